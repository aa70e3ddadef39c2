/*
 * Hosts the guest flow: on creation it shows the guest fragment in the container and stores the
 * back-stack index returned by FragmentHelpers in the view model. A place search runs from
 * requestLocation through the coarse-location permission check, a last-known-location lookup and
 * geocoding to a country code, and ends on a full-screen Places autocomplete screen restricted to
 * that country. The picked place, or null on error or cancel, is posted to the view model's
 * selectedPlace, which also pre-fills the next search. The device locale's country is the fallback
 * whenever permission, location or geocoding yields nothing.
 */
package com.ralvinia.home.features.account.guests

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.ralvinia.home.common.getCountryForLocation
import com.ralvinia.home.features.learning.moments.create.IPlacesQueryView
import com.ralvinia.home.features.shared.permissions.PermissionManager
import com.ralvinia.home.helpers.FragmentHelpers
import com.ralvinia.home.viewmodels.guest.HubGuestViewModel
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel

class HubGuestActivity : AppCompatActivity(), IPlacesQueryView {

    /**
     * Koin-provided view model that carries the back-stack index read by onBackPressed and the
     * selectedPlace that the search flow both reads and writes.
     */
    private val viewModel: HubGuestViewModel by viewModel()
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.ralvinia.home.R.layout.activity_hub_guest)
        showHubGuestFragment()

        // Set up after the fragment is added but before any search can run; getCurrentCountryCode
        // reads this lateinit field, which would throw if accessed before this assignment.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
    }

    private fun showHubGuestFragment() {
        val fragmentBackStackEntryIndex = FragmentHelpers(supportFragmentManager)
            .addFragment(com.ralvinia.home.R.id.flHubGuestContainer, HubGuestFragment(), true)
        // Kept so onBackPressed can later pop straight back to this entry.
        viewModel.fragmentBackStackEntryIndex = fragmentBackStackEntryIndex
    }

    override fun onBackPressed() {
        // A single remaining entry closes the activity rather than popping it.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else if (supportFragmentManager.findFragmentByTag("HubGuestConfirmationFragment") != null) {
            if (viewModel.fragmentBackStackEntryIndex > -1) {
                supportFragmentManager.let {
                    // With flags 0, every entry above the stored one is popped but that entry
                    // stays, so back returns to the guest fragment in one step; an index of -1
                    // pops nothing.
                    it.popBackStack(viewModel.fragmentBackStackEntryIndex, 0)
                }
            }
        } else {
            super.onBackPressed()
        }
    }

    fun requestLocation() {
        if (PermissionManager(this).checkPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            prepareLocation()
        } else {
            // The answer arrives in onRequestPermissionsResult under this request code.
            PermissionManager(this).requestPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), REQUEST_LOCATION_RESULT_CODE)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == REQUEST_LOCATION_RESULT_CODE) {
            // Any granted entry counts; on denial the search still opens, limited to the device
            // locale's country and with no location bias.
            if (grantResults.contains(PackageManager.PERMISSION_GRANTED)) {
                prepareLocation()
            } else {
                val countryCode = Locale.getDefault().country
                getPlacePredictions(countryCode)
            }
        }
    }

    private fun prepareLocation() {
        // A null country, whether from missing permission, no cached location, a failed lookup or
        // geocoding, falls back to the locale country and drops the location so no bias is
        // applied.
        getCurrentCountryCode { location, countryCode ->
            countryCode?.let {
                getPlacePredictions(it, location)
            } ?: run {
                val countryCodeDevice = Locale.getDefault().country
                getPlacePredictions(countryCodeDevice, null)
            }
        }
    }

    override fun getCurrentCountryCode(completion: (Location?, String?) -> Unit) {
        // Checked again because this override can be called without going through requestLocation;
        // without permission the completion still runs, with nulls.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            completion.invoke(null, null)
            return
        }

        // lastLocation gives the cached fix and can succeed with null when none exists; on every
        // path the completion is called once, from either the success or the failure listener.
        fusedLocationClient.lastLocation?.addOnSuccessListener { location: Location? ->
            if (location != null) {
                val country = Geocoder(this, Locale.getDefault()).getCountryForLocation(location)
                completion.invoke(location, country) // Execute completion with country data
            } else {
                completion.invoke(null, null)
            }
        }?.addOnFailureListener {
            completion.invoke(null, null)
        }
    }

    override fun getPlacePredictions(countryCode: String, location: Location?) {
        val placeFields = listOf(
            Place.Field.ID,
            Place.Field.NAME,
            Place.Field.ADDRESS,
            Place.Field.ADDRESS_COMPONENTS
        )
        val autocompleteIntent = Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, placeFields)

        // Example: a location at latitude 10.0, longitude 20.0 gives a box from (9.0, 19.0) to
        // (11.0, 21.0); this only biases ranking, while setCountry below restricts results.
        location?.let {
            // Define a bounding box around the current location
            val offset = 1.0  // Adjust this value to change the area size
            val southwest = LatLng(it.latitude - offset, it.longitude - offset)
            val northeast = LatLng(it.latitude + offset, it.longitude + offset)
            val bounds = RectangularBounds.newInstance(southwest, northeast)

            // Bias the autocomplete results toward the bounding box around the current location
            autocompleteIntent.setLocationBias(bounds)
        }

        // Reopening the search pre-fills the name of the previous selection.
        viewModel.selectedPlace.value?.name?.let {
            autocompleteIntent.setInitialQuery(it)
        }

        val context = this
        // The result comes back in onActivityResult under PLACES_SEARCH_RESULT_CODE.
        startActivityForResult(autocompleteIntent.setCountry(countryCode).build(context), PLACES_SEARCH_RESULT_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            PLACES_SEARCH_RESULT_CODE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        if(data != null){
                            val place = Autocomplete.getPlaceFromIntent(data)
                            // postValue delivers to selectedPlace observers asynchronously; a
                            // RESULT_OK without data leaves the earlier value untouched.
                            viewModel.selectedPlace.postValue(place)
                        }
                    }
                    // Error and cancel both clear the selection to null.
                    AutocompleteActivity.RESULT_ERROR -> {
                        viewModel.selectedPlace.postValue(null)
                    }
                    Activity.RESULT_CANCELED -> {
                        viewModel.selectedPlace.postValue(null)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The two codes must stay distinct because they route the autocomplete and permission
         * callbacks.
         */
        private const val PLACES_SEARCH_RESULT_CODE = 353
        private const val REQUEST_LOCATION_RESULT_CODE = 365
    }
}
