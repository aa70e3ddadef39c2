package com.ralvinia.home.features.health.details

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralvinia.home.R
import com.ralvinia.home.common.graphics.EventDisplayUtilities
import com.ralvinia.home.features.health.getContributorAtTimeFormatted
import com.ralvinia.home.features.health.getTimeFormatted
import com.ralvinia.home.model.enums.EnumEventCategory
import com.ralvinia.home.model.enums.EnumEventDetail
import com.ralvinia.home.model.mapper.setVisibility
import com.ralvinia.home.repositories.ParentGuardianRepository
import com.ralvinia.home.usecases.GetParentGuardianObjectUseCase
import com.ralvinia.sputnik.type.ChildEventCategory
import model.Contributor
import model.Event

class HealthEventsDetailsPresenter {
    private var view: IHealthEventDetailsView? = null
    private var selectedEvent: Event? = null
    private val getParentGuardianValueUseCase = GetParentGuardianObjectUseCase(ParentGuardianRepository())

    /**
     * Renders immediately, so setView must come first; calls made while no view is attached are
     * dropped, not replayed.
     */
    fun setEvent(selectedEvent: Event, context: Context) {
        this.selectedEvent = selectedEvent
        updateView(context)
    }

    fun setView(view: IHealthEventDetailsView) {
        this.view = view
    }

    /**
     * After this every view?. call in updateView is a no-op until setView is called again.
     */
    fun detachView() {
        view = null
    }

    private fun updateView(context: Context) {
        // Filled only inside the nutrition loop, and read afterwards to decide whether the
        // comments section shows, so it must be built before that decision.
        val commentList = mutableListOf<SpannableString>()

        selectedEvent?.let { event ->

            /*
            * Event details at the top
            * */
            val eventDisplayUtilities = EventDisplayUtilities(event.category, event.action)

            // An empty title is shown when no event name resolves.
            view?.setTitle(eventDisplayUtilities.getEventNameString(context.resources, context.packageName) ?: "")

            /*
            * Icon or photo
            * If there is a photo, display the photo.
            * If there isn't a photo, display the icon.
            * */
            if (event.media.isEmpty()) {
                // The second element of the icon source is resolved to a drawable id by name.
                val eventIconResId = eventDisplayUtilities.getDrawableID(context, eventDisplayUtilities.getEventIconSource().second)
                view?.setIcon(eventIconResId)
            } else {
                // Only display the first photo.
                event.media.first().url?.let { url ->
                    view?.setPhoto(url)
                }
            }

            /*
            * "Created by" row
            * */
            val contributor = event.contributors.firstOrNull { it.action == "created" }
            // Only the first "created" contributor is used; with none, setCreator is never called.
            contributor?.let {
                // Get the userRef of the contributor so we can see if they're the current user
                val contributorUserRef = it.userRef
                // Get the current authenticated ParentGuardian
                val parentGuardian = getParentGuardianValueUseCase.execute()
                // Compare the two, to see if the current user is the one creating the event.
                val isParent = contributorUserRef == parentGuardian?.userRef

                // Find out how to represent the creator of the event.
                val creator: String = if (isParent) {
                    getParentGuardianString(context, event)
                } else {
                    getContributorString(context, it, event)
                }

                view?.setCreator(
                    educator = creator
                )
            }

            /*
            * Details section
            * */

            if (event.category.equals(EnumEventCategory.NUTRITION.toString(), ignoreCase = true)) {
                val detailViews = mutableListOf<DetailItemView>()
                val details = event.details?.get(event.action.lowercase()) as? ArrayList<*> ?: arrayListOf<Any>()

                // Loop through all the nutritional items for the event.
                for (detail in details) {
                    val foodItem = detail as Map<String, Any>

                    // Create the views that display each individual item
                    val detailItemView = DetailItemView(context)

                    // Set the name view
                    val name = foodItem[EnumEventDetail.NAME.toString().lowercase()] as String
                    detailItemView.tvFoodName.text = name

                    // Set the icon.
                    // If the item's image isn't available, fall back to the Nutrition default icon "ic_eating_default".
                    val foodItemIconRequestOptions = RequestOptions()
                        .error(R.drawable.ic_eating_default)
                        .fallback(R.drawable.ic_eating_default)
                    context.let {
                        Glide.with(it)
                            .load(foodItem[EnumEventDetail.IMAGE.toString().lowercase()])
                            .apply(foodItemIconRequestOptions)
                            .into(detailItemView.ivIcon)
                    }

                    // Set the amount and unit.
                    // Would expect to get this in the form "amount": "120", "unit": "ml"
                    // However, sometimes we only get the OfferedButNotEaten key instead.
                    // If so, just display the word "Offered"
                    if (foodItem.containsKey("offered_but_not_eaten") && foodItem["offered_but_not_eaten"].toString().toBoolean()) {
                        detailItemView.tvSize.text = context.getString(R.string.nutrition_offered)
                    }
                    // If there's no offered but not eaten, then check if there's amount and unit.
                    // If we have both, then display them. If not, hide the separator.
                    else if (foodItem.containsKey("amount") && foodItem.containsKey("unit")) {
                        val amount = foodItem[EnumEventDetail.AMOUNT.toString().lowercase()].toString()
                        val unit = foodItem[EnumEventDetail.UNIT.toString().lowercase()].toString()
                        if (amount.isNotBlank() && unit.isNotBlank()) {
                            detailItemView.tvSize.text = context.getString(
                                R.string.food_amount_and_unit,
                                amount,
                                unit
                            )
                        } else {
                            // With no size text to show, the separator would sit next to nothing.
                            detailItemView.tvSeparator.setVisibility(false)
                        }
                    } else {
                        detailItemView.tvSeparator.setVisibility(false)
                    }

                    // Add the food item view to the array that will be displayed
                    detailViews.add(detailItemView)

                    // Setup the food item comment
                    val foodItemComment = foodItem[EnumEventDetail.NOTE.toString().lowercase()] as? String
                    foodItemComment?.let {
                        if (it.isNotEmpty()) {
                            val foodItemCommentString = context.getString(R.string.food_item_comment, name, foodItemComment)
                            val spannableString = SpannableString(foodItemCommentString)
                            // Bolds the first name.length characters, e.g. name "Apple" bolds
                            // indexes 0 to 5. EXCLUSIVE_INCLUSIVE makes text inserted at the
                            // span's end take the bold too.
                            spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, name.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                            commentList.add(spannableString)
                        }
                    }
                }

                view?.setFoodItemViews(detailViews)
            } else {
                // Only nutrition events have a details section; other categories hide it.
                view?.setDetailsSectionVisibility(false)
            }

            /*
            * Comments section
            * */
            view?.setCommentsVisibility(!event.note.isNullOrEmpty() || commentList.isNotEmpty())

            if (!event.note.isNullOrEmpty()) {
                view?.setEventNote(
                    event.note ?: ""
                )
            }

            if (commentList.isNotEmpty()) {
                view?.setFoodItemComments(commentList)
            }

            // Each time comes from the contributor entry with that action.
            view?.setEventCreatedAtTime(event.getContributorAtTimeFormatted("created"))
            view?.setEventUpdatedAtTime(event.getContributorAtTimeFormatted("updated"))

            /*
            * Set the bottom bar visibility
            * */

            setBottomBarVisibility(event)
        }
    }

    private fun setBottomBarVisibility(event: Event) {
        val isEditableEvent = EnumEventCategory.getEditableEventCategories().contains(
            ChildEventCategory.safeValueOf(event.category)
        )

        val createdBy = event.contributors.firstOrNull { it.action == "created" }
        // Without a "created" contributor nobody counts as the creator, so the bar stays hidden.
        val isCurrentMember: Boolean = if (createdBy != null) {
            val userRef = createdBy.userRef
            // Get the current authenticated ParentGuardian
            val parentGuardian = getParentGuardianValueUseCase.execute()
            userRef == parentGuardian?.userRef
        } else {
            false
        }

        // The creator who is the current user gets edit and delete only for editable categories,
        // delete alone otherwise; everyone else gets no bar.
        if (isCurrentMember && isEditableEvent) {
            view?.setBottomBarVisibility(BottomBarVisibility.VISIBLE)
        } else if (isCurrentMember) {
            view?.setBottomBarVisibility(BottomBarVisibility.DELETE_ONLY)
        } else {
            view?.setBottomBarVisibility(BottomBarVisibility.GONE)
        }
    }

    private fun getParentGuardianString(context: Context, event: Event): String {
        return context.getString(R.string.event_details_you, getEventConvertedTime(event))
    }

    private fun getContributorString(context: Context, contributor: Contributor, event: Event): String {
        return context.getString(
            R.string.event_details_contributor,
            contributor.userType?.replaceFirstChar { it.titlecase() },
            contributor.firstName?.replaceFirstChar { it.titlecase() },
            getEventConvertedTime(event)
        )
    }

    /**
     * Formats the event's time with the "h:mm a" pattern, e.g. "10:00 AM"
     */
    private fun getEventConvertedTime(event: Event): String {
        return event.getTimeFormatted("h:mm a")
    }
}
