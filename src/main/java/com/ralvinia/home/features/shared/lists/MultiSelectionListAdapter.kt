/*
 * Shows a RecyclerView list of selectable items, with one optional provider-switcher row appended
 * after them. Callers push items through setListData and toggle the extra row with
 * showProviderSwitcher, and each call redraws the whole list. getItemViewType picks the row kind
 * from the position, onCreateViewHolder builds the matching holder, and onBindViewHolder hands
 * each holder to its bind method. Taps on either row kind go to one ChildSelectorClickListener; if
 * none is set, taps do nothing.
 */
package com.ralvinia.home.features.shared.lists

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.amulyakhare.textdrawable.TextDrawable
import com.bumptech.glide.request.RequestOptions
import com.ralvinia.home.R
import com.ralvinia.home.common.graphics.GlideImageUtilities
import com.ralvinia.home.features.shared.selection.children.ChildSelectorClickListener
import com.ralvinia.home.features.shared.selection.children.ChildSelectorViewType
import com.ralvinia.home.features.shared.selection.children.ProviderSwitcherViewHolder
import com.ralvinia.home.repositories.ContextRepository
import com.ralvinia.stardust.components.atoms.other.PillView
import com.ralvinia.stardust.components.atoms.texts.TextLabel
import com.ralvinia.stardust.components.molecules.items.ProviderSwitcherItemView
import com.ralvinia.stardust.extensions.setIsVisible

class MultiSelectionListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Item rows map one-to-one onto indices of this list; the switcher row has no entry here.
   */
  private var dataSet: List<MultiSelectListActivity.ListItem> = emptyList()
  private var selectionListener: ChildSelectorClickListener? = null
  private var showProviderSwitcher: Boolean = false

  fun setListData(list: List<MultiSelectListActivity.ListItem>) {
    dataSet = list
    notifyDataSetChanged()
  }

  fun setItemSelectionListener(listener: ChildSelectorClickListener) {
    selectionListener = listener
  }

  fun showProviderSwitcher(isVisible: Boolean) {
    showProviderSwitcher = isVisible
    notifyDataSetChanged()
  }

  /**
   * With 3 items and the switcher shown, the count is 4 and position 3 is the switcher row.
   */
  override fun getItemCount() = dataSet.size + getCountForProviderSwitcher()

  private fun getCountForProviderSwitcher() = if (showProviderSwitcher) 1 else 0

  // The provider switcher, when shown, is always the last row
  override fun getItemViewType(position: Int) =
    if (showProviderSwitcher && position == itemCount - 1)
      ChildSelectorViewType.VIEW_TYPE_PROVIDER_SWITCHER.value
    else
      ChildSelectorViewType.VIEW_TYPE_CHILD_SELECTION.value

  /**
   * valueOf turns the int back into the enum, and the when covers both values, so each view type
   * yields a holder.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
    when (ChildSelectorViewType.valueOf(viewType)) {
      ChildSelectorViewType.VIEW_TYPE_CHILD_SELECTION -> ViewHolder(
        LayoutInflater.from(parent.context)
          .inflate(R.layout.item_child_selection, parent, false)
      )
      ChildSelectorViewType.VIEW_TYPE_PROVIDER_SWITCHER -> ProviderSwitcherViewHolder(ProviderSwitcherItemView(parent.context))
    }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // A holder of any other type is left unbound.
    when (holder) {
      is ViewHolder -> bindItemChildView(position, holder)
      is ProviderSwitcherViewHolder -> bindItemProviderSwitcherView(holder)
    }
  }

  private fun bindItemProviderSwitcherView(holder: ProviderSwitcherViewHolder) {
    // The provider name is the current context's service list joined with ", "; with no current
    // context the name is left unchanged.
    ContextRepository().getCurrentContext()?.apply {
      holder.providerSwitcherView.setProviderName(service.joinToString { it })
    }

    holder.itemView.setOnClickListener {
      selectionListener?.onProviderSwitcherClicked()
    }
  }

  /**
   * Position indexes dataSet directly, which holds because the switcher is placed last, so every
   * position below dataSet.size is an item row.
   */
  private fun bindItemChildView(position: Int, holder: ViewHolder) {
    val item = dataSet[position]

    holder.setTitle(item.title)
    holder.setSubtitleVisibility(!item.subtitle.isNullOrEmpty())
    item.subtitle?.let { holder.setSubtitle(it) }
    // Only the first character of the title feeds the initials badge.
    val initial = GlideImageUtilities.getInitials(item.title.first().toString(), null)
    // Selected rows pass an empty URL instead of imageUrl, with a green round initials badge as
    // placeholder; unselected rows load imageUrl with an orange badge as placeholder.
    if (item.isSelected) {
      holder.setImageUrl(
        "", TextDrawable.builder().beginConfig()
          .textColor(ContextCompat.getColor(holder.itemView.context, R.color.color_cosmic_shade_0)).endConfig()
          .buildRound(
            initial,
            ContextCompat.getColor(holder.itemView.context, R.color.color_gaia_green_2)
          )
      )
    } else {
      holder.setImageUrl(
        item.imageUrl.orEmpty(), TextDrawable.builder().beginConfig()
          .textColor(ContextCompat.getColor(holder.itemView.context, R.color.color_cosmic_shade_9)).endConfig()
          .buildRound(
            initial,
            ContextCompat.getColor(holder.itemView.context, R.color.color_hull_orange_1)
          )
      )
    }
    // The lambda captures the position at bind time and reports it to the listener as an index
    // into dataSet.
    holder.setOnClickListener { selectionListener?.onItemClicked(position) }
    // The background is set in both states, so a recycled holder does not carry over the previous
    // row's selection colour.
    holder.setSelected(item.isSelected)
  }

  inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The image, pill and parent layout are nullable, so the methods that use them do nothing when
     * the layout lacks those views.
     */
    private val ivImage: AppCompatImageView? =
      itemView.findViewById(R.id.ivChildSelectionItemChildImage)
    private val tvTitle: TextLabel = itemView.findViewById(R.id.tvChildSelectionItemTitle)
    private val tvSubtitle: TextLabel = itemView.findViewById(R.id.tvChildSelectionItemSubtitle)
    private val pvUpgrade: PillView? = itemView.findViewById(R.id.pvChildSelectionItemUpgrade)
    private val tvUpgradeMessage: TextLabel = itemView.findViewById(R.id.tvChildSelectionItemMessage)
    private val clParentLayout: ConstraintLayout? = itemView.findViewById(R.id.clChildSelectionItem)

    /**
     * Runs once per holder: the upgrade pill and message are hidden, and nothing in this adapter
     * shows them again.
     */
    init {
      pvUpgrade?.visibility = View.GONE
      tvUpgradeMessage.visibility = View.GONE
      tvSubtitle.setTextColor(
        ContextCompat.getColor(
          itemView.context, R.color.color_cosmic_shade_3
        )
      )
    }

    fun setTitle(title: String) {
      tvTitle.text = title
    }

    fun setSubtitle(subtitle: String) {
      tvSubtitle.text = subtitle
    }

    fun setSubtitleVisibility(isVisible: Boolean) {
      tvSubtitle.setIsVisible(isVisible)
    }

    fun setImageUrl(url: String, placeholder: Drawable? = null) {
      ivImage?.let {
        GlideImageUtilities.loadMediaItem(
          itemView.context, it, url, placeholder, RequestOptions.circleCropTransform()
        )
      }
    }

    /**
     * Only the parent layout gets the listener, so taps elsewhere on itemView outside it are not
     * reported.
     */
    fun setOnClickListener(listener: View.OnClickListener) {
      clParentLayout?.apply {
        isClickable = true
        setOnClickListener(listener)
      }
    }

    /**
     * The two background colours are the only visual selection state; the image badge colours are
     * chosen separately in bindItemChildView.
     */
    fun setSelected(isSelected: Boolean) {
      if (isSelected) {
        clParentLayout?.setBackgroundColor(
          ContextCompat.getColor(
            itemView.context, R.color.color_cosmic_shade_8
          )
        )
      } else {
        clParentLayout?.setBackgroundColor(
          ContextCompat.getColor(
            itemView.context, R.color.transparent
          )
        )
      }
    }
  }
}
