package com.ralvinia.home.viewmodels.learning

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.velralin.model.Child
import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.helpers.FeatureAccessController
import com.ralvinia.home.model.classes.DocumentSummary
import com.ralvinia.home.repositories.DownloadMediaItem
import com.ralvinia.home.repositories.DownloadMediaStatus
import com.ralvinia.home.usecases.GetCurrentUserUseCase
import com.ralvinia.home.usecases.GetParentGuardianObjectUseCase
import com.ralvinia.home.usecases.download.DiscardDownloadsUseCase
import com.ralvinia.home.usecases.download.GetDownloadQueueLiveDataUseCase
import com.ralvinia.home.usecases.download.RetryDownloadMediaItemsUseCase
import com.ralvinia.home.usecases.learning.documents.GetLearningDocumentsUseCase
import com.ralvinia.home.usecases.learning.healthevents.GetHealthEventsCountUseCase
import com.ralvinia.home.usecases.learning.parentcontent.GetLearningContentCategoriesAssetsUseCase

import kotlinx.coroutines.launch

import model.enums.EnumDocumentType
import model.learningcontent.LearningContentCategory

/**
 * ViewModel for managing the learning timeline, including loading learning documents and content categories,
 * handling download progress, and interacting with the app's state.
 *
 * @property getLearningDocumentsUseCase Use case for retrieving learning documents.
 * @property getLearningContentCategoriesAssetsUseCase Use case for retrieving learning content categories and assets.
 * @property getDownloadProgressUseCase Use case for retrieving the download progress of learning media items.
 * @property retryDownloadMediaItemsUseCase Use case for retrying failed downloads of media items.
 * @property discardFailedDownloadUseCase Use case for discarding failed download attempts.
 */
class LearningTimelineViewModel(
    private val getLearningDocumentsUseCase: GetLearningDocumentsUseCase,
    private val getLearningContentCategoriesAssetsUseCase: GetLearningContentCategoriesAssetsUseCase,
    private val getDownloadProgressUseCase : GetDownloadQueueLiveDataUseCase,
    private val retryDownloadMediaItemsUseCase: RetryDownloadMediaItemsUseCase,
    private val discardFailedDownloadUseCase: DiscardDownloadsUseCase,
    private val getParentGuardianObjectUseCase: GetParentGuardianObjectUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val getHealthEventsCountUseCase: GetHealthEventsCountUseCase
    ) : ViewModel() {

    /**
     * List of supported document types for the learning timeline.
     * Initially supports OBSERVATION, MOMENT, and LEARNING_STORY.
     * LEARNING_TABLE is added only if the feature is enabled.
     */
    val supportedDocumentTypes = mutableListOf(
        EnumDocumentType.OBSERVATION,
        EnumDocumentType.MOMENT,
        EnumDocumentType.LEARNING_STORY
    )

    /**
     * LiveData object holding a response of a list of learning documents.
     */
    val learningDocumentsLiveData = MutableLiveData<ApiResponse<List<DocumentSummary>>>()

    /**
     * LiveData object holding a response of a list of learning content categories.
     */
    val learningContentCategories =
        MutableLiveData<ApiResponse<List<LearningContentCategory>>>()

    /**
     * Mediator LiveData holding the currently selected learning content category.
     */
    val selectedCategory = MediatorLiveData<LearningContentCategory>()

    /**
     * The outer response is the overall load state. Each inner response is that child's own count
     * result, keyed by Child.
     */
    private val _childrenEventsCount = MutableLiveData<ApiResponse<Map<Child, ApiResponse<Int>>>>()
    val childrenEventsCount: LiveData<ApiResponse<Map<Child, ApiResponse<Int>>>> get() = _childrenEventsCount

    /**
     * The journey stays visible until updateJourneyPermissions posts the user's real access.
     */
    private val _isJourneyVisible = MutableLiveData<Boolean>(true)
    val isJourneyVisible: LiveData<Boolean> get() = _isJourneyVisible



    /**
     * Initializes the ViewModel and adds LEARNING_TABLE to supported document types if the feature is enabled.
     */
    init {
        // This is checked once, at construction. Later changes to the feature flag do not update
        // this list.
        if (FeatureAccessController.isLearningTableEnabled()) {
            supportedDocumentTypes.add(EnumDocumentType.LEARNING_TABLE)
        }
    }

    /**
     * Updates the journey visibility permissions based on the current user's access to the health feature.
     * If there is no current user or the feature is not enabled, the journey visibility is set to false.
     */
    fun updateJourneyPermissions() {
        val currentUser = getCurrentUserUseCase.execute()
        // No current user counts as no health access, so the journey is hidden.
        val isJourneyEnabled =
            currentUser?.let { user -> FeatureAccessController.isHealthEnabled(user) } ?: false
        // postValue lets this run off the main thread. If several posts happen before the main
        // thread handles them, only the last value is delivered.
        _isJourneyVisible.postValue(isJourneyEnabled)
    }

    /**
     * Loads learning documents for the given child and document types.
     * Posts the result to the [learningDocumentsLiveData] LiveData.
     * @param childFKey The foreign key of the child for which the learning events are to be loaded.
     * @param eventListSize Number of events to load.
     * @param supportedDocumentTypes The document types to load.
     */
    fun loadLearningEvents(eventListSize:Int, supportedDocumentTypes: List<EnumDocumentType>, childFKey: String? = null) {
        // Loading is posted before the coroutine starts, so observers see it ahead of the result.
        // Overlapping calls are not cancelled, so whichever finishes last is the value kept.
        learningDocumentsLiveData.postValue(ApiResponse.Loading)
        viewModelScope.launch {
            val result = getLearningDocumentsUseCase.execute(childFKey, eventListSize, supportedDocumentTypes)
            learningDocumentsLiveData.postValue(result)
        }
    }

    /**
     * Loads learning content categories and assets for a specific child and the specified number of assets.
     * Posts the result to the [learningContentCategories] LiveData.
     * @param childFkey The foreign key of the child for which learning content is to be loaded.
     * @param numberOfAssets The number of assets to load per category.
     */
    fun loadLearningContentCategories(childFkey: String?, numberOfAssets: Int) {
        // No Loading state is posted here. The previous value stays visible until the new result
        // arrives.
        viewModelScope.launch {
            val result =
                getLearningContentCategoriesAssetsUseCase.execute(childFkey, numberOfAssets)
            learningContentCategories.postValue(result)
        }
    }

    /**
     * Retrieves the download progress LiveData from the use case.
     * @return A MutableLiveData that contains the list of download progress items.
     */
    fun getDownloadProgressLiveData(): MutableLiveData<List<DownloadMediaItem>> {
        return getDownloadProgressUseCase.execute()
    }

    /**
     * Retries the download for failed media items.
     * @param context The context needed for the retry operation.
     */
    fun retryDownload(context: Context) {
        retryDownloadMediaItemsUseCase.execute(context)
    }

    /**
     * Discards failed download media items based on the provided status.
     * @param status The download status used to decide which failed downloads to discard.
     */
    fun discardDownloads(status: DownloadMediaStatus) {
        discardFailedDownloadUseCase.execute(status)
    }


    /**
     * Loads today's health events count for each child of the current parent guardian.
     * If a child foreign key is specified, only that child's events are loaded.
     * @param childFKey The foreign key of the child for which to load the events count. If null, loads for all children.
     */
    fun loadChildrenEventCounts(childFKey: String? = null) {
        _childrenEventsCount.postValue(ApiResponse.Loading)
        viewModelScope.launch {
            val newMap = mutableMapOf<Child, ApiResponse<Int>>()
            val parentGuardian = getParentGuardianObjectUseCase.execute()
            val children = parentGuardian?.children?.filterByFKey(childFKey)
            children?.forEach { child ->
                newMap[child] = ApiResponse.Loading
                // Counts are fetched one child at a time, so the total wait is the sum of all the
                // children's requests.
                val eventsCount = getHealthEventsCountUseCase.execute(
                    childFkey = child.fkey,
                    date = DateUtilities.getToday("yyyy-MM-dd")
                )
                newMap[child] = eventsCount
            }
            // Success is posted even if some counts failed. Each child's own ApiResponse carries
            // its failure. If there is no parent guardian, no children, or no child matching the
            // key, the result is Success with an empty map.
            _childrenEventsCount.postValue(ApiResponse.Success(newMap))
        }
    }

    /**
     * Filters the list of children by the given child foreign key.
     * If the child foreign key is null, returns the original list.
     * @param childFKey The foreign key of the child to filter by. If null, no filtering is applied.
     * @return A filtered list of children.
     */
    private fun List<Child>.filterByFKey(childFKey: String?) =
        if (childFKey == null) this else this.filter { it.fkey == childFKey }
}
