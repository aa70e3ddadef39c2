/*
 * Registers the app's Android view models with Koin as a single module, so screens can get them
 * through Koin's view model lookup. Every view model entry but one passes the current Koin scope
 * (this) and the caller's parameter holder (it) to a top-level helper that builds the instance.
 * This keeps construction details out of this list. Four scope blocks group further definitions
 * under an activity or fragment type, so those definitions resolve only from a scope created for
 * that type. Nothing here takes effect until the module is loaded into a Koin application.
 */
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
import com.ralvinia.home.viewmodels.learning.StoryViewModel
import com.ralvinia.home.viewmodels.login.ForgotPasswordViewModel
import com.ralvinia.home.viewmodels.notifications.NotificationsViewModel
import com.ralvinia.home.viewmodels.parentContent.ParentContentTimelineViewModel
import com.ralvinia.home.viewmodels.parentContent.ParentContentViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Building the module only records the definitions. Each lambda body runs when Koin resolves its
 * type, so a missing dependency inside a helper fails only when a screen first asks for that view
 * model, not at startup.
 */
val viewModelModule = module {
    // The explicit type argument registers the helper's return value under exactly that class. Any
    // parametersOf values the screen supplied reach the helper unchanged through it.
    viewModel<SleepEventViewModel> { SleepEventViewModelFactory(this, it) }

    viewModel<NewMedicationViewModel> { NewMedicationViewModelFactory(this, it) }

    viewModel<MedicationListViewModel> { MedicationListViewModelDefinition(this, it) }

    viewModel<ToiletingEventViewModel> { ToiletingEventViewModelDefinition(this, it) }

    viewModel<AddNutritionViewModel> { AddNutritionViewModelProvider(this, it) }

    viewModel<NutritionListViewModel> { NutritionListViewModelProvider(this, it) }

    viewModel<UploadNutritionPhotoViewModel> { UploadNutritionPhotoViewModelProvider(this, it) }

    // The helper receives this scope block and declares its definitions inside it. Code must
    // therefore resolve them from a Koin scope tied to a HealthEventDetailsActivity, not from the
    // root scope.
    scope<HealthEventDetailsActivity> {
        HealthEventDetailsScopeDefinition(this)
    }

    // Definitions added here are bound to HealthDashboardFragment scopes and are gone once that
    // fragment's scope closes.
    scope<HealthDashboardFragment> {
        HealthEventsScopeDefinition(this)
    }

    // HealthDashboardViewModel is declared at module level, outside the HealthDashboardFragment
    // scope above, so it can be resolved from any scope.
    viewModel<HealthDashboardViewModel> { HealthDashboardViewModelFactory(this, it) }

    // This scope block follows the same pattern for MedicationActivity: only a scope created for
    // that activity can see what MedicationScopeDefinition declares.
    scope<MedicationActivity> {
        MedicationScopeDefinition(this)
    }

    // Nutrition view models live in their own scope so the screens can share them
    scope<NewNutritionEventActivity> {
        NutritionScopeDefinition(this)
    }

    viewModel<LearningDocumentViewModel> { LearningDocumentViewModelFactory(this, it) }
    // This is the only entry built inline. The type comes from the constructor call, and each
    // get() is resolved by the type of the constructor parameter at that position. The parameter
    // holder is not passed on, so caller parameters have no explicit route into StoryViewModel.
    viewModel { StoryViewModel(get(), get(), get(), get()) }

    viewModel<ServiceListViewModel> { ServiceListViewModelFactory(this, it) }
    viewModel<FinanceViewModel> { FinanceViewModelFactory(this, it) }
    viewModel<AccountSummaryViewModel> { AccountSummaryViewModelFactory(this, it) }

    viewModel<HubGuestViewModel> { HubGuestViewModelFactory(this, it) }
    viewModel<ParentGuardianViewModel> { ParentGuardianViewModelFactory(this, it) }

    viewModel<ForgotPasswordViewModel> { ForgotPasswordViewModelFactory(this, it) }

    viewModel<LearningGallerySharedViewModel> { LearningGallerySharedViewModelFactory(this, it) }
    viewModel<SaveMediaViewModel> { SaveMediaViewModelFactory(this, it) }
    // As with every viewModel entry, Koin builds a new instance on each request. The platform's
    // ViewModelStore then keeps one instance per owner across configuration changes.
    viewModel<MessagesViewModel> { MessagesViewModelFactory(this, it) }

    viewModel<CommsPreviewsListViewModel> { CommsPreviewsListViewModelFactory(this, it) }
    viewModel<CommsPostDetailsViewModel> { CommsPostDetailsViewModelFactory(this, it) }
    viewModel<CommsHubMessageViewModel> { CommsHubMessageViewModelFactory(this, it) }

    viewModel<LearningTimelineViewModel> { LearningTimelineViewModelFactory(this, it) }
    viewModel<ParentContentTimelineViewModel> { ParentContentTimelineViewModelFactory(this, it) }
    viewModel<ParentContentViewModel> { ParentContentViewModelFactory(this, it) }

    viewModel<AttendanceViewModel> { AttendanceViewModelFactory(this, it) }
    viewModel<MedicationAuthFormViewModel> { MedicationAuthFormViewModelDefinition(this, it) }
    viewModel<AttendanceVerificationViewModel> { AttendanceVerificationViewModelDefinition(this, it) }
    // The explicit type argument matters here because lookups are by class. A screen asking for
    // EAVChildSelectionViewModel gets whatever EAVChildSelectionViewModelDefinition returns for
    // the given scope and parameters.
    viewModel<EAVChildSelectionViewModel> { EAVChildSelectionViewModelDefinition(this, it) }
    viewModel<ChildrenListViewModel> { ChildrenListViewModelDefinition(this, it) }

    viewModel<FlutterContactViewModel> { FlutterContactViewModelDefinition(this, it) }
    viewModel<EduCommsViewModel> { EduCommsViewModelDefinition(this, it) }
    viewModel<MediaPreviewViewModel> { MediaPreviewViewModelDefinition(this, it) }

    viewModel<NotificationsViewModel> { NotificationsViewModelDefinition(this, it) }
    viewModel<InboxViewModel> { InboxViewModelDefinition(this, it) }

    viewModel<FinanceServiceViewModel> { FinanceServiceViewModelDefinition(this, it) }
    viewModel<UserViewModel> { UserViewModelDefinition(this, it) }

    // Resolution uses the type alone with no qualifier. A second definition of any of these
    // classes in another loaded module would collide with this one, and Koin's override setting
    // decides the outcome.
    viewModel<HomeViewModel> { HomeViewModelDefinition(this, it) }
}
