/*
 * Declares a Koin module that tells the dependency container how to build each repository class
 * the home app asks for. Every binding is a factory that calls a no-argument constructor, so no
 * repository receives other dependencies from the container, and every request gets a fresh
 * object. The JvmName annotation fixes the Java-visible class holding repositoryModule, so Java
 * callers reach it via RepositoryModuleKt.getRepositoryModule().
 */
@file:JvmName("RepositoryModuleKt")

package com.ralvinia.home.di

import com.ralvinia.home.repositories.AccountStatementRepository
import com.ralvinia.home.repositories.AttendanceVerificationRepository
import com.ralvinia.home.repositories.CentreReviewRepository
import com.ralvinia.home.repositories.CommsCenterRepository
import com.ralvinia.home.repositories.HealthEventRepository
import com.ralvinia.home.repositories.HubGuestRepository
import com.ralvinia.home.repositories.LearningContentRepository
import com.ralvinia.home.repositories.LearningDocumentRepository
import com.ralvinia.home.repositories.LearningDocumentsRepository
import com.ralvinia.home.repositories.LearningGalleryRepository
import com.ralvinia.home.repositories.MedicationAuthRepository
import com.ralvinia.home.repositories.MedicationRepository
import com.ralvinia.home.repositories.NotificationSettingsRepository
import com.ralvinia.home.repositories.ParentGuardianRepository
import com.ralvinia.home.repositories.ReferenceDataRepository
import com.ralvinia.home.repositories.ServiceFinancesRepository
import com.ralvinia.home.repositories.StoryRepository
import com.ralvinia.home.repositories.UserRepository

import org.koin.dsl.module

/**
 * These bindings take effect only once this module is passed to Koin at startup. Until then,
 * resolving any of these repositories fails.
 */
val repositoryModule = module {
    // A factory builds a new instance on every get or inject call, so two consumers never share
    // one repository object or any state it holds.
    factory {
        ParentGuardianRepository()
    }
    factory {
        MedicationRepository()
    }
    factory {
        HealthEventRepository()
    }
    factory {
        LearningDocumentRepository()
    }
    factory {
        AccountStatementRepository()
    }
    factory {
        ReferenceDataRepository()
    }
    factory {
        HubGuestRepository()
    }
    factory {
        ServiceFinancesRepository()
    }
    factory {
        UserRepository()
    }
    factory {
        LearningGalleryRepository()
    }
    factory {
        CommsCenterRepository()
    }
    factory {
        // LearningDocumentsRepository is a separate type from the LearningDocumentRepository
        // above, and each is resolved by its own class.
        LearningDocumentsRepository()
    }
    factory {
        LearningContentRepository()
    }
    factory {
        MedicationAuthRepository()
    }

    factory {
        CentreReviewRepository()
    }
    factory {
        AttendanceVerificationRepository()
    }
    factory {
        NotificationSettingsRepository()
    }
    factory {
        // Each binding is keyed by the class it constructs, so a new repository needs its own
        // factory entry here before it can be injected.
        StoryRepository()
    }
}
