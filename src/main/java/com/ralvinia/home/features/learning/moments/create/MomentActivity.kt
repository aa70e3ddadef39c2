/*
 * Runs the capture of a learning moment: it reads the moment and media input type from intent
 * extras into two view models, makes sure the needed permissions are held, then opens the camera,
 * video recorder or gallery picker and adds MomentFragment to the container. Every outside
 * activity reports back through onActivityResult by request code: 6234 for permissions, 9342 for
 * photo, 2365 for video, 9733 for gallery and PLACES_SEARCH_RESULT_CODE for places. Each branch
 * posts its URI or Place into MomentViewModel LiveData. Place search runs requestLocation, then
 * prepareLocation, getCurrentCountryCode and getPlacePredictions, which opens Places autocomplete
 * limited to a country and, when known, biased to the user's location.
 */
package com.ralvinia.home.features.learning.moments.create

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.ralvinia.home.R
import com.ralvinia.home.common.MediaUtilities
import com.ralvinia.home.common.getCountryForLocation
import com.ralvinia.home.common.media.MediaSourceType
import com.ralvinia.home.common.utilities.FileUtilities
import com.ralvinia.home.databinding.ActivityLearningMomentBinding
import com.ralvinia.home.features.shared.media.MediaInputPresenter
import com.ralvinia.home.features.shared.media.MediaInputType
import com.ralvinia.home.features.shared.media.MediaInputViewModel
import com.ralvinia.home.features.shared.permissions.PermissionManager
import com.ralvinia.home.features.shared.permissions.RequestPermissionActivity
import com.ralvinia.home.helpers.FragmentHelpers
import com.ralvinia.home.model.classes.MomentModel
import com.ralvinia.home.model.enums.EnumGeneralMimeType
import com.ralvinia.home.viewmodels.learning.MomentViewModel
import com.zhihu.matisse.Matisse
import java.util.Locale

/**
 * Carries the IPlacesQueryView contract through getCurrentCountryCode and getPlacePredictions, and
 * receives runtime permission answers for the location request through onRequestPermissionsResult.
 */
class MomentActivity : AppCompatActivity(), IPlacesQueryView,
    ActivityCompat.OnRequestPermissionsResultCallback {
    private lateinit var binding: ActivityLearningMomentBinding
    private lateinit var mediaInputViewModel: MediaInputViewModel
    private lateinit var momentViewModel: MomentViewModel
    /**
     * Created and attached in setupPresenters and detached in onDestroy, so it is tied to this
     * activity's lifetime.
     */
    private lateinit var mediaInputPresenter: MediaInputPresenter

    /**
     * Passed to PermissionManager.requestPermissions for coarse location; the answer arrives in
     * onRequestPermissionsResult under this code.
     */
    private val REQUEST_LOCATION_RESULT_CODE = 265
    /**
     * Request code for the Places autocomplete screen, matched in onActivityResult.
     */
    private val PLACES_SEARCH_RESULT_CODE = 253

    /**
     * Assigned at the end of onCreate and read only by getCurrentCountryCode, so location lookups
     * must not run before onCreate finishes.
     */
    lateinit var fusedLocationClient: FusedLocationProviderClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLearningMomentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.tbMomentToolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Order matters: loadArguments writes into the view models created just before it, and
        // checkPermissions branches on the inputType that loadArguments sets.
        setupPresenters()
        setupViewModels()
        loadArguments()
        // Skipped after recreation so that the permission request, the capture screen and the
        // fragment are not launched again over the restored state.
        if (savedInstanceState == null) {
            checkPermissions()
        }

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
    }

    private fun setupPresenters() {
        mediaInputPresenter = MediaInputPresenter()
        mediaInputPresenter.attachToActivity(this)
    }

    private fun setupViewModels() {
        mediaInputViewModel =
            ViewModelProviders.of(this).get(MediaInputViewModel::class.java)
        momentViewModel = ViewModelProviders.of(this).get(MomentViewModel::class.java)
    }

    private fun loadArguments() {
        // A missing extra, or one of another type, gives a new empty MomentModel; postValue
        // delivers it later on the main thread, not right away.
        val moment = intent.getSerializableExtra(MOMENT_KEY) as? MomentModel ?: MomentModel()
        momentViewModel.momentModel.postValue(moment)

        val inputType =
            intent.getSerializableExtra(MEDIA_INPUT_TYPE_KEY) as? MediaInputType
        // With no usable extra, the flow falls back to photo capture.
        mediaInputViewModel.inputType = inputType ?: MediaInputType.PHOTO
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow behaves like back; the call still falls through to super.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    private fun checkPermissions() {
        val permissionManager = PermissionManager(this)

        // Photo needs only the camera. Video needs camera, microphone and media read access.
        // Gallery needs media read access plus legacy write access on older releases. Any other
        // input type does nothing, so no capture starts and no fragment is added.
        when (mediaInputViewModel.inputType) {
            MediaInputType.PHOTO -> {
                if (permissionManager.checkPermissionGranted(Manifest.permission.CAMERA)) {
                    setupView()
                } else {
                    requestPermissions(
                        R.string.description_camera_access, arrayOf(Manifest.permission.CAMERA)
                    )
                }
            }

            MediaInputType.VIDEO -> {
                val isPermissionGranted = permissionManager.checkPermissionGranted(
                    Manifest.permission.CAMERA
                ) &&
                        permissionManager.checkPermissionGranted(Manifest.permission.RECORD_AUDIO) &&
                        permissionManager.checkMediaStoragePermissions()

                if (isPermissionGranted) {
                    setupView()
                } else {
                    // The read-media permissions from PermissionManager are added to the end of
                    // the camera and microphone pair, and all of them are asked for in one
                    // request.
                    val permissions = arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO
                    ) + permissionManager.getReadMediaPermissions()

                    requestPermissions(
                        R.string.description_video_access, permissions
                    )
                }
            }

            MediaInputType.GALLERY -> {
                if (permissionManager.checkMediaStoragePermissions() &&
                    isWritePermissionGranted(permissionManager)
                ) {
                    setupView()
                } else {
                    val permissions = getPermissionsForGallery(permissionManager)
                    requestPermissions(
                        R.string.description_gallery_access, permissions
                    )
                }
            }

            else -> {
                // Intentionally left empty.
            }
        }
    }

    /**
     * On Android 13 (TIRAMISU) or later this returns true without checking; below it,
     * WRITE_EXTERNAL_STORAGE must be granted.
     */
    private fun isWritePermissionGranted(permissionManager: PermissionManager) =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
            permissionManager.checkPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * For example, below Android 13 the result is the read-media permissions followed by
     * WRITE_EXTERNAL_STORAGE; on 13 or later it is the read-media permissions alone.
     */
    private fun getPermissionsForGallery(permissionManager: PermissionManager) =
        permissionManager.getReadMediaPermissions()
            .let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it
                } else {
                    it + Manifest.permission.WRITE_EXTERNAL_STORAGE
                }
            }

    /**
     * Hands the request to RequestPermissionActivity with a readable explanation under
     * "request_description" and the permission names under "request_types". Its result comes back
     * with request code 6234, and onActivityResult treats result code 2533 as granted.
     */
    private fun requestPermissions(descriptionResId: Int, permissions: Array<String>) {
        val intent = Intent(this, RequestPermissionActivity::class.java)
        intent.putExtra(
            "request_description",
            resources.getString(descriptionResId)
        )
        intent.putExtra("request_types", permissions)
        startActivityForResult(intent, 6234)
    }

    /**
     * Launches the capture or picker screen first, then adds MomentFragment to the container
     * beneath it, so the fragment is present when the capture result returns.
     */
    private fun setupView() {
        showViewForMediaInputType(mediaInputViewModel.inputType)

        val fragmentHelpers = FragmentHelpers(this.supportFragmentManager)
        fragmentHelpers.addFragment(R.id.containerLayout, MomentFragment())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 6234: permission request, 2533: permissions granted
        if (requestCode == 6234) {
            // Any result other than 2533, including a plain back press in the permission screen,
            // closes this activity.
            if (resultCode == 2533) {
                setupView()
            } else {
                finish()
            }
        } else if (requestCode == 9342) {
            // Photo taken with the camera
            if (resultCode == RESULT_OK) {
                // The camera writes into the file URI stored in showViewForMediaInputType before
                // launch, so the URI comes from the view model and not from the result intent.
                val uri = mediaInputViewModel.capturedMediaUri
                if (uri != null) {
                    momentViewModel.thumbnailUri.postValue(uri)

                    // The file path is handed to the presenter's media scan; a URI with no path
                    // skips the scan but still keeps its thumbnail.
                    uri.path?.let {
                        mediaInputPresenter.sendMediaScan(it)
                    }
                }
            } else {
                finish()
            }
        } else if (requestCode == 2365) {
            // Video recorded with the camera
            if (resultCode == RESULT_OK) {
                // The recorded video's URI comes from the result intent; if data is missing,
                // capturedMediaUri becomes null and no thumbnail is posted.
                mediaInputViewModel.capturedMediaUri = data?.data
                mediaInputViewModel.mediaSourceType = MediaSourceType.VIDEO_CAMERA

                val uri = mediaInputViewModel.capturedMediaUri
                if (uri != null) {
                    momentViewModel.thumbnailUri.postValue(uri)
                }
            } else {
                finish()
            }
        } else if (requestCode == 9733) {
            // Media picked from the gallery
            if (resultCode == RESULT_OK) {
                // Only the first selected item is used, even if the picker returned more than one.
                val result = Matisse.obtainResult(data)?.first()
                if (result != null) {
                    val mimeType = MediaUtilities.getMimeType(this, result)
                    // An unknown MIME type is passed as an empty string, so neither the Video
                    // branch nor the Image branch below can match.
                    val mediaType = MediaUtilities.getMediaMIMEType(mimeType ?: "")

                    // A video judged too long by the presenter closes the activity. A video within
                    // the limit is marked VIDEO_GALLERY and an image PHOTO_GALLERY. Other types
                    // keep whatever mediaSourceType was already set.
                    if (mediaType == EnumGeneralMimeType.Video &&
                        mediaInputPresenter.isVideoTooLong(result)
                    ) {
                        finish()
                    } else if (mediaType == EnumGeneralMimeType.Video &&
                        !mediaInputPresenter.isVideoTooLong(result)
                    ) {
                        mediaInputViewModel.mediaSourceType = MediaSourceType.VIDEO_GALLERY
                    } else if (mediaType == EnumGeneralMimeType.Image) {
                        mediaInputViewModel.mediaSourceType = MediaSourceType.PHOTO_GALLERY
                    }

                    mediaInputViewModel.capturedMediaUri = result
                    momentViewModel.thumbnailUri.postValue(result)
                } else {
                    finish()
                }
            } else {
                finish()
            }
        } else if (requestCode == PLACES_SEARCH_RESULT_CODE) {
            // OK with data posts the chosen Place; cancel and error both clear the place to null.
            // An OK result with null data, or any other result code, leaves the place unchanged.
            when (resultCode) {
                RESULT_OK -> {
                    if (data != null) {
                        val place: Place = Autocomplete.getPlaceFromIntent(data)
                        momentViewModel.place.postValue(place)
                    }
                }

                Activity.RESULT_CANCELED -> {
                    momentViewModel.place.postValue(null)
                }

                AutocompleteActivity.RESULT_ERROR -> {
                    if (data != null) {
                        Autocomplete.getStatusFromIntent(data)
                    }

                    momentViewModel.place.postValue(null)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            REQUEST_LOCATION_RESULT_CODE -> {
                // Only one permission is requested under this code, so "contains GRANTED" means it
                // was granted. An empty grantResults, as from an interrupted request, takes the
                // fallback path.
                val isPermissionGranted = grantResults.contains(PackageManager.PERMISSION_GRANTED)
                if (isPermissionGranted) {
                    prepareLocation()
                } else {
                    // Without location access, the device locale's country limits the search and
                    // no location bias is applied.
                    val deviceCode = Locale.getDefault().country
                    getPlacePredictions(deviceCode, null)
                }
            }
        }
    }

    /* -------------------------------------- Media Capturing ------------------------------------ */

    private fun showViewForMediaInputType(inputType: MediaInputType) {
        // Photo makes a temporary image file in external storage and records it as the capture
        // target before opening the camera. If the file can't be created, nothing is launched.
        // Video uses request code 2365 and gallery uses 9733, matching the branches in
        // onActivityResult.
        when (inputType) {
            MediaInputType.PHOTO -> {
                val file =
                    FileUtilities.createTemporaryImageFile(
                        this,
                        FileUtilities.DirectoryType.External
                    )
                file?.let {
                    mediaInputViewModel.capturedMediaUri = file
                    mediaInputViewModel.mediaSourceType = MediaSourceType.PHOTO_CAMERA
                    mediaInputPresenter.showImageCapture(file, 9342)
                }
            }

            MediaInputType.VIDEO -> {
                mediaInputPresenter.showVideoCapture(2365, 30)
            }

            MediaInputType.GALLERY -> {
                mediaInputPresenter.showImageGallery(9733)
            }

            else -> {
            }
        }
    }

    /* --------------------------------- Location and Country Query ------------------------------ */

    /**
     * This function will ask for location permissions and then fetch the location.
     */
    fun requestLocation() {
        // If coarse location is missing, the flow pauses for the system dialog and resumes in
        // onRequestPermissionsResult; otherwise it goes straight to prepareLocation.
        val isPermissionGranted = PermissionManager(this)
            .checkPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)

        if (!isPermissionGranted) {
            val permissionManager = PermissionManager(this)
            permissionManager.requestPermissions(
                arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), REQUEST_LOCATION_RESULT_CODE
            )
        } else {
            prepareLocation()
        }
    }

    /**
     * This function will prepare the location of the current user and query the places api
     * using the location as bias.
     */
    fun prepareLocation() {
        // A null country code covers several cases: no permission, no cached location, a failed
        // lookup, or a geocoder that finds no country. All of them search within the device
        // locale's country without a location bias.
        getCurrentCountryCode { location, countryCode ->
            if (countryCode != null) {
                getPlacePredictions(countryCode, location)
            } else {
                val deviceCode = Locale.getDefault().country
                getPlacePredictions(deviceCode, null)
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun getCurrentCountryCode(completion: (location: Location?, String?) -> Unit) {
        // Checked again here because this override can be called directly; without the permission,
        // completion runs at once with two nulls.
        val result =
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)

        if (result == PackageManager.PERMISSION_GRANTED) {
            // The last known location can be null when the device has no cached fix. Each path,
            // including failure, calls completion exactly once.
            fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                if (location != null) {
                    val geocoder = Geocoder(this, Locale.getDefault())
                    // The country comes from the getCountryForLocation extension on Geocoder, and
                    // a null from it falls back in prepareLocation.
                    completion.invoke(location, geocoder.getCountryForLocation(location))
                } else {
                    completion.invoke(null, null)
                }
            }.addOnFailureListener { exception ->
                completion.invoke(null, null)
            }
        } else {
            completion.invoke(null, null)
        }
    }

    /**
     * Only the place ID and name are requested, so the Place posted back in onActivityResult
     * carries just those fields. The search is always limited to countryCode.
     */
    override fun getPlacePredictions(countryCode: String, location: Location?) {
        // Set the fields to specify which types of place data to
        // return after the user has made a selection.
        val fields = listOf(Place.Field.ID, Place.Field.NAME)

        // Start the autocomplete intent.
        val intent =
            Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
                .apply {
                    // The bias box spans one degree each way; for a location at 52.5, 13.4 it runs
                    // from corner 51.5, 12.4 to corner 53.5, 14.4. Results outside it can still
                    // appear, because this biases the search and does not restrict it.
                    if (location != null) {
                        // Bias the results to one degree around the location.
                        val bounds = RectangularBounds.newInstance(
                            LatLng(location.latitude - 1, location.longitude - 1),
                            LatLng(location.latitude + 1, location.longitude + 1)
                        )
                        setLocationBias(bounds)
                    }

                    // When a place was already chosen, its name pre-fills the search box so the
                    // user starts from the earlier choice.
                    val currentLocation = (momentViewModel.place.value as? Place)
                    currentLocation?.name?.let {
                        setInitialQuery(it)
                    }
                }
                .setCountry(countryCode)
                .build(this)

        // The selection, cancellation or error comes back in the PLACES_SEARCH_RESULT_CODE branch
        // of onActivityResult.
        startActivityForResult(intent, PLACES_SEARCH_RESULT_CODE)
    }

    /* ------------------------------------------------------------------------------------------ */

    override fun onDestroy() {
        super.onDestroy()
        // Releases the presenter's hold on this activity, which was set up in setupPresenters.
        mediaInputPresenter.detachActivity()
    }

    companion object {
        /**
         * The extra under this key must be a Serializable MomentModel; otherwise loadArguments
         * starts an empty moment.
         */
        const val MOMENT_KEY = "moment"

        /**
         * The extra under this key must be a Serializable MediaInputType; otherwise photo capture
         * is assumed.
         */
        const val MEDIA_INPUT_TYPE_KEY = "media_input_type"
    }
}
