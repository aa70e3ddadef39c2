/*
 * Keeps a set of checked child ids for a LinearLayout and keeps its ICheckableView children in
 * step with it. Attributes read at construction choose single selection, where checking one item
 * clears the rest, and required selection, where the last checked item cannot be unchecked. After
 * inflation, onFinishInflate routes each child's toggles through setCheckedInternal. That method
 * rebuilds the set, pushes it back to the children when needed, and then the external listener is
 * told. The set is also saved to and restored from instance state.
 */
package com.ralvinia.stardust.components.molecules

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.ralvinia.stardust.R
import com.ralvinia.stardust.components.atoms.other.CheckableTextView

abstract class CheckableListLayout(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Only toggles from children reach this listener; setCheckedButtonIds does not call it.
     */
    private var onCheckedItemChangeListener: OnCheckedItemChangeListener? = null
    private var isSingleSelection: Boolean = false
    private var isSelectionRequired: Boolean = false
    /**
     * Holds the ids of the children's itemView, and is replaced with a new set rather than changed
     * in place.
     */
    private var checkedIds: Set<Int> = HashSet<Int>()

    /**
     * XML children are added after construction, so the call made here only stores the ids, and
     * onFinishInflate applies them.
     */
    init {
        setCustomAttributes(attrs)
    }

    private fun setCustomAttributes(attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CheckableListLayout)
        isSelectionRequired = a.getBoolean(R.styleable.CheckableListLayout_selectionRequired, false)
        isSingleSelection = a.getBoolean(R.styleable.CheckableListLayout_singleSelection, false)

        // With no checkedButton attribute the -1 default is dropped, so checkedIds starts empty.
        setCheckedButtonIds(
            setOf(
                a.getResourceId(
                    R.styleable.CheckableListLayout_checkedButton,
                    -1
                )
            ).filter { it != -1 }.toSet()
        )
        a.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        (0 until childCount).forEach { i ->
            (getChildAt(i) as? ICheckableView)?.run {
                val parent = this.itemView
                val button = this.checkableView as? CheckableTextView
                button?.let {
                    with(it) {
                        setOnCheckedChangeListener(object :
                            CheckableTextView.OnCheckedChangeListener {
                            override fun onCheckedChanged(
                                textView: CheckableTextView,
                                isChecked: Boolean,
                            ) {
                                // The set is updated before the listener runs, so
                                // getCheckedButtonIds already shows the new state inside the
                                // callback.
                                setCheckedInternal(parent, isChecked)
                                onCheckedItemChangeListener?.onCheckedItemChanged(
                                    parent,
                                    isChecked
                                )
                            }
                        })
                    }

                }
            }
        }

        // The children are synced only when some id is checked; single() throws for an empty set
        // or one with several ids, and the catch turns that into false.
        if ((isSingleSelection && try {
                checkedIds.single() != -1
            } catch (err: RuntimeException) {
                false
            }) || checkedIds.isNotEmpty()
        ) {
            updateCheckedStates()
        }
    }

    /**
     * Example: in single mode with {A} checked, checking B clears the copy to {B}, and
     * updateCheckedStates unchecks A. With selection required and {A} checked, unchecking A is
     * refused because the size is 1, so the set stays {A}.
     */
    private fun setCheckedInternal(view: View, isChecked: Boolean) {
        val id = view.id
        val newCheckedIds = HashSet(checkedIds)
        if (isChecked && !newCheckedIds.contains(id)) {
            if (isSingleSelection && newCheckedIds.isNotEmpty()) {
                newCheckedIds.clear()
            }
            newCheckedIds.add(id)
        } else if (!isChecked && newCheckedIds.contains(id) && (!isSelectionRequired || newCheckedIds.size > 1)) {
            newCheckedIds.remove(id)
        }

        checkedIds = HashSet(newCheckedIds)

        // Single mode pushes the new set back to the children, which unchecks the others. A
        // refused uncheck is also pushed back, so the child shows checked again.
        if (isSingleSelection || (!isChecked && checkedIds.contains(id))) {
            updateCheckedStates()
        }
    }

    /**
     * Each child is set from its itemView id, not the id of its checkable view; any id missing
     * from the set unchecks that child.
     */
    private fun updateCheckedStates() {
        (0 until childCount).forEach { i ->
            (getChildAt(i) as? ICheckableView)?.run {
                checkableView.setChecked(checkedIds.contains(itemView.id))
            }
        }
    }

    fun setOnCheckedItemChangeListener(listener: OnCheckedItemChangeListener) {
        onCheckedItemChangeListener = listener
    }

    fun getCheckedButtonIds(): Set<Int> {
        return checkedIds
    }

    /**
     * Replaces the set as given, without applying the single or required rules.
     */
    fun setCheckedButtonIds(checkedIds: Set<Int>) {
        this.checkedIds = checkedIds
        updateCheckedStates()
    }

    /**
     * Returns -1 in multi selection even when items are checked; in single mode it returns the
     * first id the iterator yields.
     */
    fun getCheckedButtonId(): Int {
        return if (isSingleSelection && checkedIds.isNotEmpty()) {
            checkedIds.iterator().next()
        } else {
            -1
        }
    }

    /**
     * Only the clickable flag of the direct children is changed.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        (0 until childCount).forEach { i ->
            getChildAt(i).isClickable = enabled
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val ss = SavedState(superState)
        ss.checkedIds = checkedIds
        return ss
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // Any state that is not a SavedState makes this cast throw ClassCastException.
        val ss = state as SavedState
        super.onRestoreInstanceState(ss.superState)
        // The restored set replaces the current one directly; it is not pushed to the children
        // here.
        checkedIds = ss.checkedIds
        requestLayout()
    }

    class SavedState : BaseSavedState {
        var checkedIds: Set<Int> = HashSet<Int>()

        constructor(superState: Parcelable?) : super(superState)

        private constructor(`in`: Parcel) : super(`in`) {
            // Reads back the single value written by writeToParcel, and keeps only the Int
            // elements; the two methods must stay in step.
            checkedIds = (`in`.readValue(null) as Set<*>).filterIsInstance<Int>().toSet()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeValue(checkedIds)
        }

        override fun toString(): String {
            return ("CheckableListLayout.SavedState{"
                    + Integer.toHexString(System.identityHashCode(this))
                    + " checked=" + checkedIds.toString() + "}")
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The framework uses CREATOR to rebuild SavedState from a parcel.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(parcel)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls<SavedState>(size)
            }
        }
    }

    interface OnCheckedItemChangeListener {
        fun onCheckedItemChanged(view: View, isChecked: Boolean)
    }
}
