package com.ralvinia.home.features.account.notifications

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.ralvinia.home.R
import com.ralvinia.home.common.datetime.DateTimeDisplayUtilities
import com.ralvinia.home.model.classes.account.notifications.NotificationSummary
import com.ralvinia.home.model.enums.account.notifications.EnumNotificationCategory
import com.ralvinia.home.model.enums.account.notifications.EnumNotificationSubCategory
import com.ralvinia.home.model.enums.account.notifications.NotificationReadStatus
import com.ralvinia.stardust.components.atoms.texts.TextLabel
import java.util.Date
import java.util.Locale
import org.joda.time.format.DateTimeFormat

/**
 * Binds NotificationSummary rows; the whole list is replaced on each update rather than patched.
 */
class NotificationsAdapter : RecyclerView.Adapter<NotificationsAdapter.NotificationsViewHolder>() {

    private var notificationList: List<NotificationSummary> = emptyList()
    private var clickListener: ItemClickListener? = null

    interface ItemClickListener {
        fun onNotificationClicked(notification: NotificationSummary)
    }

    inner class NotificationsViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val ivIcon: ImageView = itemView.findViewById(R.id.ivItemNotifications)
        val ivAnimatedIcon: LottieAnimationView
        val ivIndicator: View = itemView.findViewById(R.id.viewItemNotificationIndicator)
        val tvTitle: TextLabel = itemView.findViewById(R.id.tvItemNotificationTitle)
        val tvSubtitle: TextLabel = itemView.findViewById(R.id.tvItemNotificationBody)
        val tvDate: TextLabel = itemView.findViewById(R.id.tvItemNotificationDate)

        init {
           ivAnimatedIcon = itemView.findViewById(R.id.icAnimatedItemNotifications)
        }
    }

    /**
     * notifyDataSetChanged rebinds every visible row because the old and new lists are not
     * compared.
     */
    fun setNotificationList(notificationList: List<NotificationSummary>) {
        this.notificationList = notificationList
        notifyDataSetChanged()
    }

    fun setClickListener(clickListener: ItemClickListener) {
        this.clickListener = clickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationsViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_notifications, parent, false)
        return NotificationsViewHolder(view)
    }

    override fun getItemCount(): Int = notificationList.size

    override fun onBindViewHolder(holder: NotificationsViewHolder, position: Int) {
        val notification = notificationList[position]
        val context = holder.itemView.context

        holder.tvTitle.text = notification.title
        holder.tvSubtitle.text = notification.body
        // Status is a string matched against the enum name ignoring case, so "unread" also shows
        // the dot; any other value hides it.
        holder.ivIndicator.visibility =
            if (notification.status.equals(
                    NotificationReadStatus.UNREAD.name,
                    ignoreCase = true
                )
            )
                View.VISIBLE
            else
                View.GONE

        setIcon(notification, holder, context)

        // insertedAt is a UTC timestamp without zone suffix
        val date: Date = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss").withZoneUTC()
            .parseDateTime(notification.insertedAt).toDate()
        holder.tvDate.text = DateTimeDisplayUtilities.getTimeAgoFormatted(context, date)

        // The listener is read at click time, so one set after binding still applies; with none
        // set, taps do nothing.
        holder.itemView.setOnClickListener {
            clickListener?.onNotificationClicked(notification)
        }
    }

    private fun setIcon(
        notification: NotificationSummary,
        holder: NotificationsViewHolder,
        context: Context
    ) {
        // LESSON_STARTED shows a Lottie animation loaded from an asset named after the icon
        // resource plus ".json"; every other subcategory uses a drawable.
        if (notification.subCategory == EnumNotificationSubCategory.LESSON_STARTED.name) {
            val fileName = "${getNotificationIconResName(notification)}.json"
            holder.ivIcon.visibility = View.GONE
            holder.ivAnimatedIcon.visibility = View.VISIBLE
            holder.ivAnimatedIcon.setAnimation(fileName)
        } else {
            val resName = getNotificationIconResName(notification)
            val drawable = getNotificationIconDrawable(resName, context)

            if (drawable != null) {
                holder.ivIcon.visibility = View.VISIBLE
                holder.ivAnimatedIcon.visibility = View.GONE
                holder.ivIcon.setImageDrawable(drawable)
            }
        }
    }

    /**
     * For example, a MESSAGE with subCategory LESSON_STARTED gives
     * "ic_notification_edu_comms_lesson_started"; any other category gets the child_event prefix.
     */
    private fun getNotificationIconResName(notification: NotificationSummary): String {
        val prefix = if (notification.category == EnumNotificationCategory.MESSAGE.name) {
            "ic_notification_edu_comms"
        } else {
            "ic_notification_child_event"
        }

        // Locale.ROOT keeps lowercasing independent of the device locale, so resource names match
        // under every language setting.
        val suffix = notification.subCategory.lowercase(Locale.ROOT)

        return "${prefix}_$suffix"
    }

    private fun getNotificationIconDrawable(resName: String, context: Context): Drawable? {
        // getIdentifier returns 0 for an unknown name, and getDrawable(0) throws
        // NotFoundException, so the catch supplies the default icon.
        val resId = context.resources.getIdentifier(
            resName,
            "drawable",
            context.packageName
        )

        return try {
            ContextCompat.getDrawable(context, resId)
        } catch (e: Resources.NotFoundException) {
            ContextCompat.getDrawable(context, R.drawable.ic_notification_default)
        }
    }
}
