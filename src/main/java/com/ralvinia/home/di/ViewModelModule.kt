package com.ralvinia.home.di

import com.ralvinia.home.common.media.MediaPreviewViewModel
import com.ralvinia.home.features.account.messages.view.MessagesViewModel
import com.ralvinia.home.features.health.dashboard.HealthDashboardFragment
import com.ralvinia.home.features.health.details.HealthEventDetailsActivity
import com.ralvinia.home.features.health.events.nutrition.NewNutritionEventActivity
import com.ralvinia.home.features.health.events.toileting.ToiletingEventViewModel
import com.ralvinia.home.features.health.medical.medication.MedicationActivity
import com.ralvinia.home.features.inbox.InboxViewModel
import com.ralvinia.home.features.shared.selection.children.EAVChildSelectionViewModel
import com.ralvinia.home.viewmodels.attendance.AttendanceViewModel
import com.ralvinia.home.viewmodels.attendanceverification.AttendanceVerificationViewModel
import com.ralvinia.home.viewmodels.commscenter.CommsHubMessageViewModel
import com.ralvinia.home.viewmodels.commscenter.CommsPostDetailsViewModel
import com.ralvinia.home.viewmodels.commscenter.CommsPreviewsListViewModel
import com.ralvinia.home.viewmodels.educomms.EduCommsViewModel
import com.ralvinia.home.viewmodels.finance.AccountSummaryViewModel
import com.ralvinia.home.viewmodels.finance.FinanceServiceViewModel
import com.ralvinia.home.viewmodels.finance.FinanceViewModel
import com.ralvinia.home.viewmodels.flutter.FlutterContactViewModel
import com.ralvinia.home.viewmodels.gallery.LearningGallerySharedViewModel
import com.ralvinia.home.viewmodels.gallery.SaveMediaViewModel
import com.ralvinia.home.viewmodels.general.ChildrenListViewModel
import com.ralvinia.home.viewmodels.general.ParentGuardianViewModel
import com.ralvinia.home.viewmodels.general.ServiceListViewModel
import com.ralvinia.home.viewmodels.general.UserViewModel
import com.ralvinia.home.viewmodels.guest.HubGuestViewModel
import com.ralvinia.home.viewmodels.health.AddNutritionViewModel
import com.ralvinia.home.viewmodels.health.HealthDashboardViewModel
import com.ralvinia.home.viewmodels.health.MedicationAuthFormViewModel
import com.ralvinia.home.viewmodels.health.MedicationListViewModel
import com.ralvinia.home.viewmodels.health.NewMedicationViewModel
import com.ralvinia.home.viewmodels.health.NutritionListViewModel
import com.ralvinia.home.viewmodels.health.SleepEventViewModel
import com.ralvinia.home.viewmodels.health.UploadNutritionPhotoViewModel
import com.ralvinia.home.viewmodels.home.HomeViewModel
import com.ralvinia.home.viewmodels.learning.LearningDocumentViewModel
import com.ralvinia.home.viewmodels.learning.LearningTimelineViewModel
import com.ralvinia.home.viewmodels.login.ForgotPasswordViewModel
import com.ralvinia.home.viewmodels.notifications.NotificationsViewModel
import com.ralvinia.home.viewmodels.parentContent.ParentContentTimelineViewModel
import com.ralvinia.home.viewmodels.parentContent.ParentContentViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin resolves definitions lazily, when something first asks for them, so their order in this
 * module does not matter.
 */
val viewModelModule = module {
    // Each viewModel block runs only when the requesting ViewModelStoreOwner has no stored
    // instance of that type. The same object then survives configuration changes until the owner
    // is finished. The block runs with a Koin Scope as receiver, so its helper can pull its
    // dependencies from the container at that moment.
    viewModel<SleepEventViewModel> { sleepEventViewModel() }

    viewModel<NewMedicationViewModel> { newMedicationViewModel() }

    viewModel<MedicationListViewModel> { medicationListViewModel() }

    viewModel<ToiletingEventViewModel> { toiletingEventViewModel() }

    viewModel<AddNutritionViewModel> { addNutritionViewModel() }

    viewModel<NutritionListViewModel> { nutritionListViewModel() }

    viewModel<UploadNutritionPhotoViewModel> { uploadNutritionPhotoViewModel() }

    // Definitions inside a scope block are keyed to this component type. They can only be resolved
    // from a scope created for a HealthEventDetailsActivity, not from the root container. They are
    // dropped when that scope closes.
    scope<HealthEventDetailsActivity> {
        healthEventDetailsActivityScope()
    }

    // A Fragment scope is separate from its host activity's scope. Scoped definitions here are not
    // shared with the activity scopes declared in this module.
    scope<HealthDashboardFragment> {
        healthDashboardFragmentScope()
    }

    // HealthDashboardViewModel is declared at module level rather than inside the fragment scope.
    // It therefore stays resolvable without a HealthDashboardFragment scope.
    viewModel<HealthDashboardViewModel> { healthDashboardViewModel() }

    scope<MedicationActivity> {
        medicationActivityScope()
    }

    scope<NewNutritionEventActivity> {
        newNutritionEventActivityScope()
    }

    viewModel<LearningDocumentViewModel> { learningDocumentViewModel() }

    viewModel<ServiceListViewModel> { serviceListViewModel() }
    viewModel<FinanceViewModel> { financeViewModel() }
    viewModel<AccountSummaryViewModel> { accountSummaryViewModel() }

    viewModel<HubGuestViewModel> { hubGuestViewModel() }
    viewModel<ParentGuardianViewModel> { parentGuardianViewModel() }

    viewModel<ForgotPasswordViewModel> { forgotPasswordViewModel() }

    viewModel<LearningGallerySharedViewModel> { learningGallerySharedViewModel() }
    viewModel<SaveMediaViewModel> { saveMediaViewModel() }
    viewModel<MessagesViewModel> { messagesViewModel() }

    viewModel<CommsPreviewsListViewModel> { commsPreviewsListViewModel() }
    viewModel<CommsPostDetailsViewModel> { commsPostDetailsViewModel() }
    viewModel<CommsHubMessageViewModel> { commsHubMessageViewModel() }

    viewModel<LearningTimelineViewModel> { learningTimelineViewModel() }
    viewModel<ParentContentTimelineViewModel> { parentContentTimelineViewModel() }
    viewModel<ParentContentViewModel> { parentContentViewModel() }

    viewModel<AttendanceViewModel> { attendanceViewModel() }
    viewModel<MedicationAuthFormViewModel> { medicationAuthFormViewModel() }
    viewModel<AttendanceVerificationViewModel> { attendanceVerificationViewModel() }
    viewModel<EAVChildSelectionViewModel> { eavChildSelectionViewModel() }
    viewModel<ChildrenListViewModel> { childrenListViewModel() }

    viewModel<FlutterContactViewModel> { flutterContactViewModel() }
    viewModel<EduCommsViewModel> { eduCommsViewModel() }
    viewModel<MediaPreviewViewModel> { mediaPreviewViewModel() }

    viewModel<NotificationsViewModel> { notificationsViewModel() }
    viewModel<InboxViewModel> { inboxViewModel() }

    viewModel<FinanceServiceViewModel> { financeServiceViewModel() }
    viewModel<UserViewModel> { userViewModel() }

    viewModel<HomeViewModel> { homeViewModel() }
}
