package com.ralvinia.home.viewmodels.guest

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.libraries.places.api.model.Place
import com.ralvinia.home.common.SimpleApiCallStatus
import com.ralvinia.home.common.utilities.LanguageUtilities
import com.ralvinia.home.common.validation.Validation
import com.ralvinia.home.usecases.GetCountriesUseCase
import com.ralvinia.home.usecases.hubguest.InviteHubGuestUseCase
import com.ralvinia.home.usecases.hubguest.UpdateHubGuestAddressUseCase

import kotlinx.coroutines.launch

import model.HubGuestAddress
import model.hubguest.HubGuest
import model.reference.Country

class HubGuestViewModel(
    private val getCountriesUseCase: GetCountriesUseCase,
    private val inviteHubGuestUseCase: InviteHubGuestUseCase,
    private val updateHubGuestAddressUseCase: UpdateHubGuestAddressUseCase,
) : ViewModel() {
    /**
     * Must be assigned, for example by resetViewModel, before any setter, submit method or
     * getFullAddress runs. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var hubGuest: HubGuest
    var isInEditMode: Boolean = false
    var fragmentBackStackEntryIndex: Int = -1
    var selectedPlace: MutableLiveData<Place> = MutableLiveData()

    /**
     * Filled asynchronously by getCountries, so code that reads it right after that call may still
     * see the earlier list. No observer is notified when the list changes.
     */
    var countries: List<Country>? = emptyList()
    var selectedCountry: MutableLiveData<Pair<Boolean, String>> = MutableLiveData()

    var selectedState: MutableLiveData<String> = MutableLiveData()

    var canSendInvite: MutableLiveData<Boolean> = MutableLiveData()
    var apiCallStatus: MutableLiveData<SimpleApiCallStatus> = MutableLiveData()
    fun getCountries() {
        viewModelScope.launch {
            countries = getCountriesUseCase.execute()
        }
    }

    /**
     * Each constant carries a Places address component type string. toString returns that string,
     * which extractAddressFromPlace uses as a lookup key.
     */
    enum class EnumAddressComponent(private val componentName: String) {
        STREET_NUMBER("street_number"),
        STREET_NAME("route"),
        SUBURB("locality"),
        STATE("administrative_area_level_1"),
        COUNTRY("country"),
        POST_CODE("postal_code");

        override fun toString(): String {
            return componentName
        }
    }

    fun extractAddressFromPlace(place: Place): HubGuestAddress {
        // Keyed by the first type of each component; later components with the same type win
        val requiredComponents = place.addressComponents?.asList()?.associate {
            // first() throws NoSuchElementException if a component has an empty types list. The
            // component's full name is stored, not its short name.
            it.types.first() to it.name
        }

        // Arguments are positional, so this order must match HubGuestAddress's constructor. If the
        // place has no address components, every field is null.
        return HubGuestAddress(
            requiredComponents?.get(EnumAddressComponent.STREET_NUMBER.toString()),
            requiredComponents?.get(EnumAddressComponent.STREET_NAME.toString()),
            requiredComponents?.get(EnumAddressComponent.COUNTRY.toString()),
            requiredComponents?.get(EnumAddressComponent.SUBURB.toString()),
            requiredComponents?.get(EnumAddressComponent.STATE.toString()),
            requiredComponents?.get(EnumAddressComponent.POST_CODE.toString())
        )
    }

    fun setEmailToHubGuest(email: String?) {
        hubGuest.email = email
        validateHubGuest()
    }

    fun setFirstNameToHubGuest(firstName: String?) {
        hubGuest.firstName = firstName
        validateHubGuest()
    }

    fun setLastNameToHubGuest(lastName: String?) {
        hubGuest.lastName = lastName
        validateHubGuest()
    }

    fun setAddressToHubGuest(address: HubGuestAddress?) {
        hubGuest.address = address
        validateHubGuest()
    }

    fun setAddressLine1ToHubGuest(addressLine1: String?) {
        // When address is null, the value is silently dropped, but validation still runs. The same
        // applies to the other address setters below.
        hubGuest.address?.address_line1 = addressLine1
        validateHubGuest()
    }

    fun setAddressLine2ToHubGuest(addressLine2: String?) {
        hubGuest.address?.address_line2 = addressLine2
    }

    fun setSuburbToHubGuest(suburb: String?) {
        hubGuest.address?.suburb = suburb
        validateHubGuest()
    }

    fun setPostcodeToHubGuest(postcode: String?) {
        hubGuest.address?.postcode = postcode
        validateHubGuest()
    }

    fun setStateToHubGuest(state: String?) {
        hubGuest.address?.state = state
        validateHubGuest()
    }

    fun setCountryToHubGuest(country: String?) {
        hubGuest.address?.country = country
        validateHubGuest()
    }

    /**
     * A new Validation is built for each check. The && chain stops at the first failing check.
     */
    private fun validateHubGuest() {
        val isValid = Validation().validateEmail(hubGuest.email).valid
                && Validation().validateFieldIsNotEmpty(hubGuest.firstName).valid
                && Validation().validateFieldIsNotEmpty(hubGuest.lastName).valid
                && Validation().validateFieldIsNotEmpty(hubGuest.address?.address_line1).valid
                && Validation().validateFieldIsNotEmpty(hubGuest.address?.suburb).valid
                && Validation().validateFieldIsNotEmpty(hubGuest.address?.postcode).valid
                && Validation().validateFieldIsNotEmpty(hubGuest.address?.state).valid
                && Validation().validateFieldIsNotEmpty(hubGuest.address?.country).valid

        // postValue delivers the result on the main thread later, so several quick edits may reach
        // observers as just the last value.
        canSendInvite.postValue(isValid)
    }

    fun sendInvite(providerID: Long) {
        LanguageUtilities.safeLet(
            hubGuest.email,
            hubGuest.firstName,
            hubGuest.lastName,
            hubGuest.address
        ) { email, firstName, lastName, address ->
            apiCallStatus.postValue(SimpleApiCallStatus.IN_PROGRESS)
            viewModelScope.launch {
                val result =
                    inviteHubGuestUseCase.execute(providerID, email, firstName, lastName, address)
                // Only a null result counts as failure. Any non-null result is reported as
                // success.
                if (result != null) {
                    apiCallStatus.postValue(SimpleApiCallStatus.SUCCESS)
                } else {
                    apiCallStatus.postValue(SimpleApiCallStatus.FAILED)
                }
            }
        }
    }

    fun updateHubGuestAddress(providerID: Long) {
        // Needs the guest's id, which only a guest that already exists on the server would carry.
        LanguageUtilities.safeLet(hubGuest.id, hubGuest.address) { hubGuestID, address ->
            apiCallStatus.postValue(SimpleApiCallStatus.IN_PROGRESS)
            viewModelScope.launch {
                val result =
                    updateHubGuestAddressUseCase.execute(providerID, hubGuestID, address)
                if (result != null) {
                    apiCallStatus.postValue(SimpleApiCallStatus.SUCCESS)
                } else {
                    apiCallStatus.postValue(SimpleApiCallStatus.FAILED)
                }
            }
        }
    }

    /**
     * Replaces every LiveData with a new instance, so observers attached to the old ones get no
     * further updates and must observe again. fragmentBackStackEntryIndex is left unchanged.
     */
    fun resetViewModel() {
        selectedPlace = MutableLiveData()
        countries = emptyList()
        selectedCountry = MutableLiveData()
        selectedState = MutableLiveData()
        canSendInvite = MutableLiveData()
        apiCallStatus = MutableLiveData()
        hubGuest = HubGuest()
        isInEditMode = false
    }

    fun getFullAddress(): String {
        return hubGuest.address?.let {
            "${it.address_line1} ${it.address_line2 ?: ""}, ${it.suburb}, ${it.postcode}, ${it.state}, ${it.country} "
        } ?: ""
    }
}
