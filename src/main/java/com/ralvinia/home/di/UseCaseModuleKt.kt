package com.ralvinia.home.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin module for Home use cases.
 */
val useCaseModule: Module = module(
    createdAtStart = false
) {
    // Each factory runs its object again on every resolve, so callers never share a use case
    // instance. Definitions are looked up lazily, so a missing repository only fails when that use
    // case is requested.
    factory { CreateSleepEventUseCaseFactory(this, it) }
    factory { GetMedicationListUseCaseFactory(this, it) }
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
}
