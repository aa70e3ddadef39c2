/*
 * Shows notification settings as rows, each with a label and a switch, and adds a group header
 * wherever a row's group differs from the row above it. Callers push the list and the all-enabled
 * flag, and either change rebinds every row. While the flag is false, only the first row is
 * counted. Tapping a row flips that setting's enabled field in place and then passes it, with its
 * prior value, to the registered listener. Labels come from string resources whose names are built
 * from the group name or setting key.
 */
package com.ralvinia.home.features.account.notifications.settings

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.home.R
import com.ralvinia.stardust.components.atoms.texts.KerningTextView
import com.ralvinia.stardust.components.atoms.texts.TextLabel
import java.util.Locale
import model.pushNotification.NotificationSetting

class NotificationSettingsAdapter : RecyclerView.Adapter<NotificationSettingsAdapter.NotificationSettingViewHolder>() {

	private var settingsList: List<NotificationSetting> = listOf()
	/**
	 * Starts as true, so the whole list is counted until a caller clears it.
	 */
	private var isAllNotificationsEnabled: Boolean = true
	private var checkChangeListener: ItemCheckChangedListener? = null

	interface ItemCheckChangedListener {
		/**
		 * By the time this is called, setting.enabled already holds the new value and
		 * originalState holds the old one.
		 */
		fun onItemCheckChanged(setting: NotificationSetting, originalState: Boolean)
	}

	fun setIsAllNotificationsEnabled(isAllNotificationsEnabled: Boolean) {
		this.isAllNotificationsEnabled = isAllNotificationsEnabled
		// A full refresh is needed because the item count switches between the list size and 1.
		notifyDataSetChanged()
	}

	fun setSettingsList(settingsList: List<NotificationSetting>) {
		this.settingsList = settingsList
		notifyDataSetChanged()
	}

	fun setCheckChangeListener(checkChangeListener: ItemCheckChangedListener) {
		this.checkChangeListener = checkChangeListener
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationSettingViewHolder {
		return NotificationSettingViewHolder(
			LayoutInflater.from(parent.context).inflate(
				R.layout.item_notification_settings, parent, false
			)
		)
	}

	// While all notifications are disabled only the first setting is shown
	override fun getItemCount(): Int {
		return if (isAllNotificationsEnabled) {
			settingsList.size
		} else {
			1
		}
	}

	override fun onBindViewHolder(holder: NotificationSettingViewHolder, position: Int) {
		val setting = settingsList[position]
		// The first row never gets a header.
		if (position == 0) {
			holder.grp.visibility = View.GONE
		} else {
			// Groups are compared only with the previous row, so settings of one group must sit
			// next to each other. For groups A, A, B, only position 2 shows a header.
			if (setting.type.group.ordinal == settingsList[position - 1].type.group.ordinal) {
				// Hidden explicitly because a recycled holder may still be visible from an earlier
				// binding.
				holder.grp.visibility = View.GONE
			} else {
				holder.tvHeader.text = getStringRes(
					setting.type.group.name.lowercase(Locale.getDefault()), true, holder.itemView.context
				).capitalize(Locale.getDefault())
				holder.grp.visibility = View.VISIBLE
			}

		}
		holder.tvItemNSettingsLabel.text =
			getStringRes(
				setting.type.key.lowercase(Locale.getDefault()),
				false,
				holder.itemView.context
			).capitalize(Locale.getDefault())
		holder.swItemNotificationSettings.isChecked = setting.enabled
		holder.itemView.setOnClickListener {
			// The click is handled on the whole row. The setting object is changed before the
			// listener runs.
			val originalState = setting.enabled
			setting.enabled = !originalState
			checkChangeListener?.onItemCheckChanged(setting, originalState)
		}
	}

	// Resolves "nsg_<name>" for groups or "ns_<name>" for settings, falling back to a default label
	private fun getStringRes(name: String, isGroup: Boolean, context: Context): String {
		// For example, a key of "PROMO" is lowercased by the caller and becomes "ns_promo".
		val resName = "${if (isGroup) "nsg" else "ns"}_$name"
		return try {
			// getIdentifier returns 0 for an unknown name, and getString(0) throws
			// Resources.NotFoundException, so this falls through to the default label.
			val resId = context.resources.getIdentifier(resName, "string", context.packageName)
			context.getString(resId)
		} catch (e: Resources.NotFoundException) {
			context.getString(R.string.ns_default)
		}
	}

	inner class NotificationSettingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

		val tvHeader: TextLabel = itemView.findViewById(R.id.tvItemNSettingHeader)
		/**
		 * This group holds the header views, so one visibility call shows or hides them together.
		 */
		val grp: Group = itemView.findViewById(R.id.gp1)
		val tvItemNSettingsLabel: KerningTextView = itemView.findViewById(R.id.tvItemNSettingsLabel)
		val swItemNotificationSettings: SwitchCompat = itemView.findViewById(R.id.swItemNotificationSettings)
	}
}
