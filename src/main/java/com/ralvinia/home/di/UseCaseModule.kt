/*
 * Registers use-case definitions with the Koin dependency container so the rest of the app can
 * request them by type instead of building them itself. Every entry is a factory, so Koin runs its
 * lambda again on each request and hands out a fresh object rather than a shared one. Most lambdas
 * pass two things to a helper: the resolving Scope (this), which lets the helper look up the use
 * case's own dependencies, and the ParametersHolder (it), which carries any values the caller
 * supplied with parametersOf. The last two entries build their use cases inline from one looked-up
 * dependency each.
 */
package com.ralvinia.home.di

import com.ralvinia.home.usecases.GetAuthenticationManagerUseCase
import com.ralvinia.home.usecases.GetCountriesUseCase
import com.ralvinia.home.usecases.GetCurrentUserUseCase
import com.ralvinia.home.usecases.GetParentGuardianObjectUseCase
import com.ralvinia.home.usecases.GetServiceListWithEduCommsUseCase
import com.ralvinia.home.usecases.RefreshAuthTokenWithCookie
import com.ralvinia.home.usecases.ResetPasswordUseCase
import com.ralvinia.home.usecases.UploadPhotoUseCase
import com.ralvinia.home.usecases.attendanceverification.GetBulkAttendanceVerificationUrlUseCase
import com.ralvinia.home.usecases.attendanceverification.GetPendingAttendanceCountUseCase
import com.ralvinia.home.usecases.attendanceverification.GetUnverifiedAttendancesUrlUseCase
import com.ralvinia.home.usecases.centrereview.GetCentreReviewByServiceUseCase
import com.ralvinia.home.usecases.commscenter.CreateCommentForCommsPostUseCase
import com.ralvinia.home.usecases.commscenter.GetCommsCenterHubMessagesUseCase
import com.ralvinia.home.usecases.commscenter.GetCommsCenterPostByIdUseCase
import com.ralvinia.home.usecases.commscenter.GetCommsCenterPreviewsDataSourceFactoryUseCase
import com.ralvinia.home.usecases.commscenter.MarkHubMessageAsReadUseCase
import com.ralvinia.home.usecases.download.DeleteCachedSharedFilesUseCase
import com.ralvinia.home.usecases.download.DiscardAllDownloadsUseCase
import com.ralvinia.home.usecases.download.DiscardDownloadsForSessionUseCase
import com.ralvinia.home.usecases.download.DiscardDownloadsUseCase
import com.ralvinia.home.usecases.download.DownloadAllItemsUseCase
import com.ralvinia.home.usecases.download.GetDownloadQueueLiveDataUseCase
import com.ralvinia.home.usecases.download.GetDownloadedMediaFileNamesUseCase
import com.ralvinia.home.usecases.download.RetryDownloadMediaItemsUseCase
import com.ralvinia.home.usecases.financial.GetAccountSummaryUseCase
import com.ralvinia.home.usecases.financial.GetPayNowUrlUseCase
import com.ralvinia.home.usecases.financial.GetServiceFinancesUseCase
import com.ralvinia.home.usecases.financial.GetSetupPaymentUrlUseCase
import com.ralvinia.home.usecases.health.DeleteHealthEventUseCase
import com.ralvinia.home.usecases.health.medication.CreateMedicalEventUseCase
import com.ralvinia.home.usecases.health.medication.GetMedicationListUseCase
import com.ralvinia.home.usecases.health.medication.UpdateMedicationEventUseCase
import com.ralvinia.home.usecases.health.medicationAuth.CreateMedicationAuthUseCase
import com.ralvinia.home.usecases.health.nutrition.CreateNutritionEventUseCase
import com.ralvinia.home.usecases.health.nutrition.GetAvailableNutritionItemsUseCase
import com.ralvinia.home.usecases.health.nutrition.UpdateNutritionEventUseCase
import com.ralvinia.home.usecases.health.sleep.CreateSleepEventUseCase
import com.ralvinia.home.usecases.health.sleep.DeleteSleepEventUseCase
import com.ralvinia.home.usecases.health.toileting.CreateToiletingEventUseCase
import com.ralvinia.home.usecases.health.toileting.UpdateToiletingEventUseCase
import com.ralvinia.home.usecases.hubguest.InviteHubGuestUseCase
import com.ralvinia.home.usecases.hubguest.UpdateHubGuestAddressUseCase
import com.ralvinia.home.usecases.learning.documents.GetLearningDocumentsUseCase
import com.ralvinia.home.usecases.learning.gallery.ChangeMediaLikeStateUseCase
import com.ralvinia.home.usecases.learning.gallery.GetChildMediaDataSourceFactoryUseCase
import com.ralvinia.home.usecases.learning.gallery.SendExportMediaEmailUseCase
import com.ralvinia.home.usecases.learning.healthevents.GetHealthEventsCountUseCase
import com.ralvinia.home.usecases.learning.learningdocument.CreateLearningDocumentCommentUseCase
import com.ralvinia.home.usecases.learning.learningdocument.GetLearningDocumentByIdUseCase
import com.ralvinia.home.usecases.learning.parentcontent.GetLearningContentCategoriesAssetsUseCase
import com.ralvinia.home.usecases.learning.parentcontent.GetParentContentById
import com.ralvinia.home.usecases.learning.parentcontent.GetParentContentCategoryUseCase
import com.ralvinia.home.usecases.learning.parentcontent.GetParentContentDataSourceFactoryUseCase
import com.ralvinia.home.usecases.learning.story.CreateStoryCommentUseCase
import com.ralvinia.home.usecases.learning.story.GetStoryByIdUseCase
import com.ralvinia.home.usecases.notifications.GetHasAppNotificationsUseCase
import org.koin.dsl.module

/**
 * The Module is only a description: its definitions become resolvable after it is handed to Koin's
 * module loading. No lambda here runs until a request arrives, because Koin evaluates each one
 * lazily at resolution time. A dependency that is not registered in any loaded module therefore
 * shows up as a resolution exception only when a caller first asks for the affected use case, not
 * when this module is built.
 */
val useCaseModule = module {

    // The type each entry is bound to is whatever the called helper returns, because Koin infers
    // it from the lambda's result. Passing it forwards the caller's values: for example, get<T> {
    // parametersOf(someId) } lets the helper read someId from the holder, while a plain get<T>()
    // gives it an empty holder.
    factory { CreateSleepEventUseCaseFactory(this, it) }
    factory { GetMedicationListUseCaseFactory(this, it) }
    factory { CreateMedicalEventUseCaseDefinition(this, it) }
    factory { GetParentGuardianObjectUseCaseDefinition(this, it) }
    // Entry order does not affect resolution, because Koin looks definitions up by type and not by
    // position. The list can be regrouped freely, but two entries whose helpers return the same
    // type would map to the same key.
    factory { createToiletingEventUseCaseFactory(this, it) }
    factory { updateToiletingEventUseCaseFactory(this, it) }
    factory { UpdateMedicationEventUseCaseFactory(this, it) }
    factory { DeleteHealthEventUseCaseFactory(this, it) }
    factory { DeleteSleepEventUseCaseFactory(this, it) }
    factory { GetAvailableNutritionItemsUseCaseFactory(this, it) }
    factory { CreateNutritionEventUseCaseFactory(this, it) }
    factory { UploadPhotoUseCaseFactory(this, it) }
    factory { UpdateNutritionEventUseCaseFactory(this, it) }
    factory { GetLearningDocumentByIdUseCaseFactory(this, it) }
    factory { GetAuthenticationManagerUseCaseFactory(this, it) }
    factory { CreateLearningDocumentCommentUseCaseFactory(this, it) }
    factory { GetAccountSummaryUseCaseFactory(this, it) }
    factory { GetPayNowUrlUseCaseFactory(this, it) }
    factory { GetCountriesUseCaseFactory(this, it) }
    factory { InviteHubGuestUseCaseFactory(this, it) }
    factory { UpdateHubGuestAddressUseCaseFactory(this, it) }
    factory { GetServiceFinancesUseCaseFactory(this, it) }
    factory { GetSetupPaymentUrlUseCaseFactory(this, it) }
    factory { ResetPasswordUseCaseFactory(this, it) }
    // Because each request builds a new instance, two callers resolving this entry never share
    // state held inside the use case itself. Any sharing can only come from the dependencies the
    // helper looks up through the scope.
    factory { GetChildMediaDataSourceFactoryUseCaseDefinition(this, it) }
    factory { GetDownloadQueueLiveDataUseCaseDefinition(this, it) }
    factory { RetryDownloadMediaItemsUseCaseDefinition(this, it) }
    factory { DiscardDownloadsUseCaseDefinition(this, it) }
    factory { SendExportMediaEmailUseCaseDefinition(this, it) }
    factory { ChangeMediaLikeStateUseCaseDefinition(this, it) }
    factory { GetDownloadedMediaFileNamesUseCaseDefinition(this, it) }
    factory { DownloadAllItemsUseCaseDefinition(this, it) }
    factory { DiscardDownloadsForSessionUseCaseDefinition(this, it) }
    factory { DiscardAllDownloadsUseCaseDefinition(this, it) }
    factory { DeleteCachedSharedFilesUseCaseDefinition(this, it) }
    // These entries follow the same pattern. Both the scope and the parameters are forwarded
    // unchanged, so what each helper needs from the caller is decided inside the helper and not
    // here.
    factory { GetCommsCenterPreviewsDataSourceFactoryUseCaseDefinition(this, it) }
    factory { GetCommsCenterPostByIdUseCaseDefinition(this, it) }
    factory { CreateCommentForCommsPostUseCaseDefinition(this, it) }
    factory { GetCommsCenterHubMessagesUseCaseDefinition(this, it) }
    factory { MarkHubMessageAsReadUseCaseDefinition(this, it) }
    factory { getLearningDocumentsUseCaseFactory(this, it) }
    factory { getParentContentCategoryUseCaseFactory(this, it) }
    factory { getParentContentDataSourceFactoryUseCaseFactory(this, it) }
    factory { getParentContentByIdFactory(this, it) }
    factory { getLearningContentCategoriesAssetsUseCaseFactory(this, it) }
    factory { createMedicationAuthUseCaseFactory(this, it) }
    factory { getCentreReviewByServiceUseCaseFactory(this, it) }
    factory { getPendingAttendanceCountUseCaseFactory(this, it) }
    factory { getBulkAttendanceVerificationUrlUseCaseFactory(this, it) }
    factory { getUnverifiedAttendancesUrlUseCaseFactory(this, it) }
    factory { refreshAuthTokenWithCookieFactory(this, it) }
    factory { getServiceListWithEduCommsUseCaseFactory(this, it) }
    factory { getCurrentUserUseCaseFactory(this, it) }
    factory { getHasAppNotificationsUseCaseFactory(this, it) }
    factory { getHealthEventsCountUseCaseFactory(this, it) }
    // Unlike the helper-based entries, this constructs the use case directly. get() asks the same
    // container for the single constructor argument, and its type is inferred from the constructor
    // parameter, so that type must have its own definition in a loaded module. This lambda does
    // not use the parameters holder.
    factory { GetStoryByIdUseCase(get()) }
    // Built the same way as the entry above. Each request gets a new use case and resolves its
    // argument again; that argument is a new object too unless its own definition is a single, in
    // which case all instances share it.
    factory { CreateStoryCommentUseCase(get()) }
}
