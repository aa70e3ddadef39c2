/*
 * Runs the screen for composing a moment: a caption, tagged children, a location and a media
 * thumbnail, which are then uploaded. User actions go to MomentPresenter, which calls back into
 * this fragment through the IMomentView methods to draw the results. Shared state lives in the
 * activity-scoped MomentViewModel, which holds the caption, thumbnail URI, selected children,
 * service, place and image labels. Observers added in onStart and removed in onStop push that
 * state to the presenter. The create menu action checks the input, builds a moment from the
 * captured media and hands it to MomentUpload, passing this fragment as the IMomentUploadView.
 */
package com.ralvinia.home.features.learning.moments.create

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.request.RequestOptions
import com.google.android.libraries.places.api.Places
import com.velralin.model.Child
import com.velralin.model.Service
import com.ralvinia.home.R
import com.ralvinia.home.common.getServiceChildrenFromChildrenList
import com.ralvinia.home.common.hasMultipleServices
import com.ralvinia.home.common.firebase.ImageLabeler
import com.ralvinia.home.common.firebase.events.AnalyticEventAction
import com.ralvinia.home.common.firebase.events.AnalyticEventCategory
import com.ralvinia.home.common.firebase.events.AnalyticsEventLogger
import com.ralvinia.home.common.graphics.GlideImageUtilities
import com.ralvinia.home.common.media.MediaPreviewActivity
import com.ralvinia.home.common.media.MediaSourceType
import com.ralvinia.home.common.observers.IDataObserver
import com.ralvinia.home.common.utilities.safeToast
import com.ralvinia.home.databinding.FragmentMomentDetailBinding
import com.ralvinia.home.features.learning.moments.IMomentUploadView
import com.ralvinia.home.features.learning.moments.MomentUpload
import com.ralvinia.home.features.shared.media.MediaInputViewModel
import com.ralvinia.home.features.shared.selection.children.ChildSelectionFragment
import com.ralvinia.home.features.shared.selection.children.IChildSelectionListener
import com.ralvinia.home.features.shared.selection.service.IServiceSelectionBackNavigationClickListener
import com.ralvinia.home.features.shared.selection.service.ServiceSelectionFragment
import com.ralvinia.home.model.classes.MediaModel
import com.ralvinia.home.model.classes.MomentModel
import com.ralvinia.home.model.mapper.MediaMapper
import com.ralvinia.home.repositories.ContextRepository
import com.ralvinia.home.repositories.MomentsUploadRepository
import com.ralvinia.home.repositories.ParentGuardianRepository
import com.ralvinia.home.viewmodels.general.ServiceListViewModel
import com.ralvinia.home.viewmodels.learning.MomentViewModel
import com.ralvinia.stardust.components.molecules.items.ImageTextListItemView
import model.Media
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MomentFragment : Fragment(), IMomentView, IDataObserver, IMomentUploadView, IChildSelectionListener {

    /**
     * Assigned in setupView from the activity scope, so it is the same instance that other parts
     * of the activity get. It must be set before any listener, observer or menu action reads it.
     */
    internal lateinit var momentViewModel: MomentViewModel
    /**
     * Koin's sharedViewModel scopes this to the activity, so a service list set here is visible to
     * the ServiceSelectionFragment shown from setSelectedChild.
     */
    private val serviceListViewModel: ServiceListViewModel by sharedViewModel()
    private var _binding: FragmentMomentDetailBinding? = null

    private lateinit var imageLabeler: ImageLabeler

    private var presenter: MomentPresenter = MomentPresenter()
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without this call onCreateOptionsMenu is not invoked, and the create action that starts
        // the upload would never appear.
        setHasOptionsMenu(true)
        _binding = FragmentMomentDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    override fun onStart() {
        super.onStart()
        addDataObservers()
    }

    override fun onStop() {
        super.onStop()
        removeDataObservers()
    }

    private fun setupView() {
        // The presenter keeps this fragment as both its drawing target and its upload callback
        // until detachView in onDestroyView.
        presenter.attachView(this)
        presenter.momentUploadView = this
        activity?.let { activity ->
            momentViewModel =
                ViewModelProviders.of(activity).get(MomentViewModel::class.java)

            // The Places SDK has to be initialized before any Places client is used, such as by
            // the location request that etLocation triggers.
            Places.initialize(
                activity.applicationContext, activity.resources.getString(R.string.google_api_key)
            )

            imageLabeler = ImageLabeler(activity)
        }

        // set Caption
        binding.mliCaption.setTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // do nothing
            }

            override fun afterTextChanged(s: Editable?) {
                // The view model keeps the raw value, which may be null, for uploadMoment; the
                // presenter always receives a string, empty when the text is null.
                momentViewModel.caption = s?.toString()
                presenter.updateCaption(s?.toString().orEmpty())
            }
        })

        // set listener for selected tag
        binding.shTags.setOnClickListener {
            showChildrenSelectionList()
        }
        binding.llMomentTags.setOnClickListener {
            showChildrenSelectionList()
        }
        // pre-select the tag if only one is available
        if (presenter.getParentGuardianChildByPermission().size == 1) {
            setSelectedChild(listOf(presenter.getParentGuardianChildByPermission().first()).first())
        }

        // open the thumbnail in the media preview
        binding.ivMediaThumbnail.setOnClickListener {
            // Does nothing until a thumbnail URI exists. The item is built with id 1, and
            // showMediaGallery marks the first item's id as selected, so the preview opens on this
            // image.
            momentViewModel.thumbnailUri.value?.let { uri ->
                activity?.let { safeActivity ->
                    val mediaItem = MediaMapper.createFromUri(
                        context = safeActivity,
                        uri = uri,
                        id = 1
                    )
                    showMediaGallery(listOf(mediaItem))
                }
            }
        }

        // set handler for location edit text
        binding.etLocation.setOnClickListener {
            (activity as? MomentActivity)?.requestLocation()
        }
    }

    /**
     * Registers with the fragment as lifecycle owner, and only while attached to an activity.
     * removeDataObservers must undo each observe call made here.
     */
    override fun addDataObservers() {
        activity?.let { safeActivity ->
            momentViewModel.thumbnailUri.observe(this) { uri ->
                uri?.let {
                    presenter.setMediaThumbnail(it)
                    // Labelling runs asynchronously after the thumbnail is shown. On an exception
                    // or null labels, imageLabels keeps whatever value it had before.
                    if (imageLabeler.shouldPerformLabelling(fileUri = it)) {
                        imageLabeler.prepare(it)?.let { image ->
                            imageLabeler.labelImage(image) { labels, exception ->
                                if (exception == null && labels != null) {
                                    momentViewModel.imageLabels = labels.map { label -> label.text }
                                }
                            }
                        }
                    }
                }
            }

            momentViewModel.selectedChildren.observe(this) { selectedChildren ->
                selectedChildren?.let {
                    presenter.setSelectedChildren(it)
                }
            }

            // Passes the place on even when it is null, so the presenter decides how an empty
            // place is shown.
            momentViewModel.place.observe(this) { place ->
                presenter.setPlaceResult(place)
            }
        }
    }

    override fun removeDataObservers() {
        // removeObservers(owner) drops every observer tied to this fragment on that LiveData,
        // which matches the one observer per field added above.
        momentViewModel.thumbnailUri.removeObservers(this)
        momentViewModel.selectedChildren.removeObservers(this)
        momentViewModel.place.removeObservers(this)
    }

    override fun setCaption(description: String) {
        binding.mliCaption.setText(description)
    }

    override fun setTaggedChildren(children: List<Child>) {
        activity?.let { safeActivity ->
            binding.llMomentTags.removeAllViews()
            children.forEach { child ->
                val imageTextListItem = ImageTextListItemView(safeActivity)
                // Loads the child's image, with initials built from the first and last names as
                // the fallback when there is no image.
                GlideImageUtilities.loadProfileImage(
                    safeActivity,
                    imageTextListItem.ivItemImage,
                    child.image,
                    GlideImageUtilities.getInitials(child.firstName, child.lastName)
                )
                imageTextListItem.tvItemTitle.text =
                    "${child.firstName} ${child.lastName}"
                binding.llMomentTags.addView(imageTextListItem)
            }
        }
    }

    override fun setLocation(location: String) {
        binding.etLocation.setText(location, TextView.BufferType.EDITABLE)
    }

    override fun setThumbnail(uri: Uri) {
        // The error and fallback drawables, and the placeholder below, all use the same icon, so a
        // failed or missing URI still shows a round placeholder.
        val options = RequestOptions()
            .circleCrop()
            .error(R.drawable.ic_ralvinia)
            .fallback(R.drawable.ic_ralvinia)
        activity?.let { safeActivity ->
            GlideImageUtilities.loadMediaItem(
                context = safeActivity,
                imageView = binding.ivMediaThumbnail,
                uri = uri,
                placeholderDrawable = ContextCompat.getDrawable(safeActivity, R.drawable.ic_ralvinia),
                requestOptions = options
            )
        }
    }

    override fun showChildrenSelectionList() {
        // If the parent guardian is not loaded yet, children is null and showFragment becomes
        // false.
        val parentGuardian = ParentGuardianRepository().getParentGuardian().value
        val children = parentGuardian?.children
        val showFragment =
            children?.any { child -> child.hasMultipleServices() } ?: false
        // The picker opens if any of three things holds: there are several provider contexts, more
        // than one child is permitted, or some child has several services. When none holds, a tap
        // on the tags does nothing, since setupView already picked the single child.
        if (ContextRepository.hasMultipleProviderContexts || presenter.getParentGuardianChildByPermission().size > 1 || showFragment) {
            activity?.let { safeActivity ->
                ChildSelectionFragment.newInstance(
                    listener = this,
                    selectedChildFkey = momentViewModel.selectedChildren.value?.firstOrNull()?.fkey,
                    shouldShowAllChildrenOption = false,
                    shouldDisableInactiveChildren = true
                ).show(safeActivity.supportFragmentManager, "ChildSelectionFragment")
            }
        }
    }

    override fun showMediaGallery(mediaList: List<Media>) {
        activity?.let { activity ->
            val mediaPreviewIntent = Intent(activity, MediaPreviewActivity::class.java)
            // The list goes through a static field on MediaPreviewActivity, not through the
            // intent, so it must be set before startActivity.
            MediaPreviewActivity.mediaList = ArrayList(mediaList)
            val selectedMediaItem = mediaList.firstOrNull()
            // With an empty list no selected id is added, but the preview is still started.
            selectedMediaItem?.let { media ->
                mediaPreviewIntent.putExtra(
                    MediaPreviewActivity.KEY_SELECTED_MEDIA_ITEM_ID,
                    media.id
                )
            }
            activity.startActivity(mediaPreviewIntent)
        }
    }

    override fun setMediaItems(mediaItems: List<MediaModel>) {

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_moment, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_create_moment -> {
                // The presenter checks the moment against the selected children. On failure a
                // toast is shown and no upload starts.
                if (presenter.isMomentValid(momentViewModel.selectedChildren.value)) {
                    activity?.let {
                        AnalyticsEventLogger(it).logAction(
                            AnalyticEventCategory("learning", "moment"),
                            AnalyticEventAction("add", "end")
                        )
                        val momentInputModel =
                            ViewModelProviders.of(it).get(MediaInputViewModel::class.java)
                        // If no media was captured, nothing is uploaded and no message appears. A
                        // missing source type is treated as PHOTO_GALLERY.
                        momentInputModel.capturedMediaUri?.let { uri ->
                            uploadMoment(
                                uri,
                                momentInputModel.mediaSourceType ?: MediaSourceType.PHOTO_GALLERY
                            )
                        }
                    }
                } else {
                    showValidationMessage()
                }
            }
        }
        // Returns the superclass result even after handling the create action.
        return super.onOptionsItemSelected(item)
    }

    private fun uploadMoment(mediaUri: Uri, mediaSourceType: MediaSourceType) {
        activity?.let { safeActivity ->
            val momentVM =
                ViewModelProviders.of(safeActivity).get(MomentViewModel::class.java)
            val media = MediaMapper.createFromUri(safeActivity, mediaUri, 0)
            val momentDescription = momentVM.caption
            // The location is only the place's name, and it is null when no place was chosen.
            val location = momentVM.place.value?.name
            val tags = momentVM.selectedChildren.value.orEmpty()
            val serviceConfigurationKey = momentVM.selectedService.value?.fkey
            // Without a selected service, the upload is skipped with no feedback to the user.
            if (serviceConfigurationKey != null) {
                val moment = presenter.createMoment(
                    listOf(media), momentDescription.orEmpty(),
                    location, tags, mediaSourceType, serviceConfigurationKey
                )

                // This fragment is passed as the callback, which is where the two repository
                // methods below come from.
                MomentUpload().createMoment(safeActivity,moment, this)
            }
        }
    }

    override fun updateMomentUploadRepository(moment: MomentModel) {
        // Each call creates a new MomentsUploadRepository and updates the stored moment through
        // it.
        MomentsUploadRepository().updateItem(moment)
    }

    override fun addItemToMomentUploadRepository(moment: MomentModel) {
        // After the moment is queued as pending, the screen closes through the activity's back
        // handling.
        MomentsUploadRepository().addPendingItem(moment)
        activity?.onBackPressed()
    }

    override fun showValidationMessage() {
        safeToast(resources.getString(R.string.moment_validation_message))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching first keeps the presenter from calling view methods that would read the
        // binding after it is cleared.
        presenter.detachView()
        _binding = null
    }

    override fun setSelectedChild(selectedChild: Child?) {
        // A null child is ignored, which leaves the current selection as it is.
        selectedChild?.let {
            if (it.hasMultipleServices()) {
                // The service list holds only this child's service entries, so the picker offers
                // only that child's services.
                serviceListViewModel.setServiceList(
                    listOf(it).getServiceChildrenFromChildrenList()
                )
                ServiceSelectionFragment.newInstance(
                    object : IServiceSelectionBackNavigationClickListener {
                        override fun onServiceSelected(service: Service) {
                            // The child and service are stored only once a service is picked.
                            // Backing out returns to the child list and changes nothing.
                            momentViewModel.selectedChildren.postValue(listOf(selectedChild))
                            momentViewModel.selectedService.postValue(service)
                        }

                        override fun onBackClicked() {
                            showChildrenSelectionList()
                        }
                    },
                    true, false
                ).show(parentFragmentManager, "")
            } else {
                // postValue delivers on the main thread later, so the selectedChildren observer
                // calls presenter.setSelectedChildren after this method returns. A child whose
                // services list is null gets a null service, and uploadMoment will then skip the
                // upload.
                momentViewModel.selectedChildren.postValue(listOf(it))
                momentViewModel.selectedService.postValue(it.services?.first())
            }
        }
    }
}
