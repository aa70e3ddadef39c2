/*
 * Defines what a profile screen must offer so UserProfilePresenter can push a parent or guardian's
 * details into it without knowing its widgets. Each set method fills one field, and each hide
 * method removes a whole section when its data is absent. The loading pair toggles a progress
 * indicator.
 */
package com.ralvinia.home.features.account.profile

interface IUserProfileView {
    fun setAddressLine2(addressLine2: String)
    fun setProfileImage(url: String?, initials: String)
    fun setName(name: String)
    fun setEmail(email: String)
    fun setMobile(mobile: String)
    fun setSuburb(suburb: String)
    fun setPostcode(postcode: String)
    fun setState(state: String)
    fun setCountry(country: String)
    fun hideAddress()
    fun setPhone(phone: String)

    fun setWorkEmail(email: String)
    fun setWorkMobile(mobile: String)
    fun setWorkAddressLine1(addressLine1: String)
    fun setWorkAddressLine2(addressLine2: String)
    fun setWorkSuburb(suburb: String)
    fun setWorkPostcode(postcode: String)
    fun setWorkState(state: String)
    fun setWorkCountry(country: String)
    fun hideWorkInfo()
    fun setCCSDetails(crn: String)
    fun hideCCSDetails()
    fun setLanguage(language: String)
    fun setBackground(backGround: String)
    fun setSetEthnicity(ethnicity: String)
    fun hideCulture()
    fun setAddressLine1(addressLine1: String)
    fun showLoadingView()
    fun hideLoadingView()
}
