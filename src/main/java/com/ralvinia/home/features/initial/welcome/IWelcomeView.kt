package com.ralvinia.home.features.initial.welcome

interface IWelcomeView {
    /**
     * Receives the current calendar year from WelcomePresenter.getCopyRightYear.
     */
    fun setCopyrightStatement(year: Int)
}
