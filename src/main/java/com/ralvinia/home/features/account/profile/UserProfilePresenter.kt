/*
 * Holds the latest parent or guardian profile and the attached view, and pushes the profile's
 * fields into that view on demand. Callers attach a view with setView, store data with
 * setParentGuardian, and then call updateView. removeView detaches the view, so later updates are
 * dropped.
 */
package com.ralvinia.home.features.account.profile

import com.velralin.model.ParentGuardian
import com.ralvinia.home.common.graphics.GlideImageUtilities

class UserProfilePresenter {

    private var view: IUserProfileView? = null
    private var parentGuardian: ParentGuardian? = null

    fun setView(view: IUserProfileView) {
        this.view = view
    }

    fun removeView() {
        view = null
    }


    fun setParentGuardian(parentGuardian: ParentGuardian) {
        this.parentGuardian = parentGuardian
    }


    /**
     * Does nothing until a profile is stored, and each view call is skipped while no view is
     * attached. Null fields are skipped, which leaves any earlier value in place. An empty or null
     * crn hides the CCS section instead: crn "" calls hideCCSDetails, while crn "12345" calls
     * setCCSDetails("12345").
     */
    fun updateView() {
        parentGuardian?.let { parentGuardian ->
            parentGuardian.fullName?.let {
                view?.setName(it)
            }


            // Initials are computed from the first and last names and sent together with the image
            // URL, which may be null.
            view?.setProfileImage(parentGuardian.image, GlideImageUtilities.getInitials(parentGuardian.firstName, parentGuardian.lastName))

            if (parentGuardian.crn.isNullOrEmpty()) {
                view?.hideCCSDetails()
            } else {
                parentGuardian.crn?.let { view?.setCCSDetails(it) }
            }

            parentGuardian.email?.let { view?.setEmail(it) }
            // The stored phone number fills the mobile field; setPhone is not called here.
            parentGuardian.phoneNo?.let { view?.setMobile(it) }

            parentGuardian.fullAddress?.let { fullAddress ->
                fullAddress.line1?.let { view?.setAddressLine1(it) }
                fullAddress.line2?.let { view?.setAddressLine2(it) }
                fullAddress.suburb?.let { view?.setSuburb(it) }
                fullAddress.postcode?.let { view?.setPostcode(it) }
                fullAddress.state?.let { view?.setState(it) }
                fullAddress.country?.let { view?.setCountry(it) }
            }
        }
    }

}
