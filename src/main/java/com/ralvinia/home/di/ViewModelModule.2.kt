package com.ralvinia.home.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Dependencies resolve only when a view model is first requested, so a missing binding fails then,
 * not when the module loads.
 */
val viewModelModule = module {
    viewModel(
        definition = com.ralvinia.home.di.HealthDashboardViewModelFactory
    )

    // Nutrition view models live in their own scope so the screens can share them
    scope(named("nutrition"), com.ralvinia.home.di.NutritionScopeDefinition)

    // One instance per open medication scope, kept until that scope closes.
    scope(named("medication"), com.ralvinia.home.di.MedicationScopeDefinition)
    
    viewModel(
        definition = com.ralvinia.home.di.SleepEventViewModelFactory
    )
    
    viewModel(
        definition = com.ralvinia.home.di.LearningDocumentViewModelFactory
    )
    
    viewModel(
        definition = com.ralvinia.home.di.ServiceListViewModelFactory
    )

    viewModel(
        definition = com.ralvinia.home.di.ParentGuardianViewModelFactory
    )
    
    viewModel(
        definition = com.ralvinia.home.di.FinanceViewModelFactory
    )
    
    viewModel(
        definition = com.ralvinia.home.di.AccountSummaryViewModelFactory
    )
    
    viewModel(
        definition = com.ralvinia.home.di.HubGuestViewModelFactory
    )
}
