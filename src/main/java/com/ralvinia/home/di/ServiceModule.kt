/*
 * Registers a Koin module that builds CreatePhotoNutritionEventService and
 * CreateMedicationAuthService. Each service gets GetParentGuardianObjectUseCase,
 * UploadPhotoUseCase and its own create use case, all resolved from the container.
 */
package com.ralvinia.home.di

import com.ralvinia.home.usecases.GetParentGuardianObjectUseCase
import com.ralvinia.home.usecases.UploadPhotoUseCase
import com.ralvinia.home.usecases.health.medicationAuth.CreateMedicationAuthService
import com.ralvinia.home.usecases.health.medicationAuth.CreateMedicationAuthUseCase
import com.ralvinia.home.usecases.health.nutrition.CreateNutritionEventUseCase
import com.ralvinia.home.usecases.health.nutrition.CreatePhotoNutritionEventService

import org.koin.dsl.module

val serviceModule = module {
    // A factory rather than a single, so every injection gets a new service instance.
    factory {
        CreatePhotoNutritionEventService(
            get<GetParentGuardianObjectUseCase>(),
            get<UploadPhotoUseCase>(),
            get<CreateNutritionEventUseCase>()
        )
    }

    factory {
        CreateMedicationAuthService(
            get<GetParentGuardianObjectUseCase>(),
            get<UploadPhotoUseCase>(),
            get<CreateMedicationAuthUseCase>()
        )
    }
}
