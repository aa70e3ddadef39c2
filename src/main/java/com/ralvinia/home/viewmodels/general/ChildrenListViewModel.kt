/*
 * Holds a list of children and publishes the current selection as a LiveData list: one child, an
 * empty list when a key matches nothing, or the whole list meaning all. updateChildrenList
 * replaces the list only when it differs, then selects all for several children or the only child
 * otherwise. Selection is posted, so reads of the value can lag a just-made choice.
 */
package com.ralvinia.home.viewmodels.general

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velralin.model.Child

class ChildrenListViewModel : ViewModel() {


    private var childrenList: List<Child> = listOf()

    var selectedChildren = MutableLiveData<List<Child>?>()


    fun updateChildrenList(children: List<Child>) {

        // Replace the list and set properly the selected child based on #childrenList size
        if (this.childrenList != children) {
            this.childrenList = children

            if (children.size > 1) {

                // Don't set a first child, just post all the children list
                setSelectedChild(null)

            } else {

                // With no children, firstOrNull gives null and the empty list is posted as all;
                // with one child, its fkey selects it.
                setSelectedChild(children.firstOrNull()?.fkey)
            }

        }
    }


    fun setSelectedChild(childFkey: String?) {

        if (childFkey != null) {

            val child = getChildByFkey(childFkey)

            if (child == null) {

                selectedChildren.postValue(listOf())

            } else {

                selectedChildren.postValue(listOf(child))

            }

        } else {
            // ALL
            selectedChildren.postValue(childrenList)
        }

    }


    /**
     * Yields a child only when exactly one is selected; all of several children, or an empty or
     * unset selection, gives null.
     */
    fun getSelectedChild(): Child? {

        return selectedChildren.value?.let {

            if (it.size == 1) {

                it.first()

            } else {

                null
            }


        }
    }

    fun getTotalChildrenCount(): Int {

        return childrenList.size
    }


    private fun getChildByFkey(childFkey: String): Child? {

        return childrenList.firstOrNull { it.fkey == childFkey }
    }

    fun resetSelectedChildren(){
        // Observers on the old LiveData instance receive nothing further; the new one then gets
        // the full list.
        selectedChildren = MutableLiveData()
        setSelectedChild(null)
    }

}
