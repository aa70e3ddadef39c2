package com.ralvinia.home.features.initial.welcome

import java.util.Calendar

/**
 * Presenter associated with the welcome screen that handles the
 * acquisition of information that the View [IWelcomeView] subclass
 * is then responsible for showing the user
 */
class WelcomePresenter {
    /**
     * Nullable so the presenter can outlive its view. removeView clears it.
     */
    private var view: IWelcomeView? = null

    /**
     * Sets the View that is associated with the [WelcomePresenter]
     *
     * @param view A view that is a subclass of [IWelcomeView] and
     * handles showing the user the necessary items
     */
    fun setView(view: IWelcomeView) {
        this.view = view
    }

    /**
     * Removes the given view from the [WelcomePresenter]
     */
    fun removeView() {
        this.view = null
    }

    /**
     * Gets the copyright year as it should be displayed in the application
     * and passes it to the view, if one is set.
     *
     * @return a [Int] that represents the current year
     */
    fun getCopyRightYear(): Int {
        // Uses the device's clock and default time zone. The view is notified only when one is
        // set, but the year is always returned.
        val calendar = Calendar.getInstance()
        val copyrightYear = calendar.get(Calendar.YEAR)
        view?.setCopyrightStatement(copyrightYear)
        return copyrightYear
    }
}
