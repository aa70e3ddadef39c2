/*
 * Shows a multi-select list of children from the static listData, and lets MultiListPresenter
 * decide which taps change selection. The presenter refreshes the adapter through reloadListItems.
 * Callers must fill listData before starting the activity, because onCreate binds it straight
 * away. Selections are written onto those shared ListItem objects, and the result Intent carries
 * only the clear-selection flag. The provider switcher asks for confirmation and opens
 * ProviderSelectionActivity; on an OK result, listData is rebuilt from the current parent
 * guardian's children.
 */
package com.ralvinia.home.features.shared.lists

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velralin.model.Service
import com.ralvinia.home.R
import com.ralvinia.home.features.shared.selection.children.ChildSelectorClickListener
import com.ralvinia.home.features.shared.selection.provider.ProviderSelectionActivity
import com.ralvinia.home.repositories.ContextRepository

import java.io.Serializable

class MultiSelectListActivity : AppCompatActivity(), IMultiListView {

    companion object {
        /**
         * Static and mutable, so it outlives any one activity instance. onActivityResult replaces
         * it with the rebuilt list.
         */
        var listData: List<ListItem> = emptyList()
    }

    object Keys {
        const val MULTI_SELECT_LIST_REQUEST_CODE = 726
        const val LIST_TITLE = "list_title"
        /**
         * Result extra holding whether the user confirmed clearing the selection from the provider
         * switcher dialog.
         */
        const val CLEAR_EXISTING_CHILD_SELECTION_TAG = "CLEAR_EXISTING_CHILD_SELECTION"
        /**
         * Optional Boolean extra. When it is absent, the presenter keeps its default of true,
         * which allows children from different services.
         */
        const val CAN_SELECT_CHILDREN_FROM_MULTIPLE_CENTRES_TAG = "CAN_SELECT_CHILDREN_FROM_OTHER_CENTRES"
    }

    /**
     * isSelected is declared in the body rather than the constructor, so every new item starts
     * unselected.
     */
    class ListItem(
        val imageUrl: String?,
        val title: String,
        var subtitle: String? = null,
        val associatedFkey: String? = null,
        var service: Service?
    ) : Serializable { var isSelected = false }


    /**
     * Only ever set to true, in the dialog's positive button. It is sent back on both cancel and
     * confirm.
     */
    private var isExistingChildSelectionCleared = false
    private var presenter = MultiListPresenter()
    private var listAdapter = MultiSelectionListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_multi_select_list)

        setSupportActionBar(findViewById(R.id.tbToolbar))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        intent.getStringExtra(Keys.LIST_TITLE)?.let { title = it }

        // This if has no braces, so it guards only the presenter call two lines down.
        if (intent.hasExtra(Keys.CAN_SELECT_CHILDREN_FROM_MULTIPLE_CENTRES_TAG))

            presenter.setCanSelectChildrenFromMultipleServices(intent.getBooleanExtra(Keys.CAN_SELECT_CHILDREN_FROM_MULTIPLE_CENTRES_TAG, true))

        // The view must be attached before setDataList, because the presenter's setDataList calls
        // view?.reloadListItems and would skip the refresh without a view.
        presenter.attachView(this)

        findViewById<RecyclerView>(R.id.rvMultiListRecyclerView)?.adapter = listAdapter
        findViewById<RecyclerView>(R.id.rvMultiListRecyclerView)?.layoutManager = LinearLayoutManager(this)

        //Initiliaze list adapter and pass through a boolean stating wether we should look for other contexts
        // and allow the user to swap between them
        listAdapter.showProviderSwitcher(ContextRepository.hasMultipleProviderContexts)

        //Load data
        setDataList(listData)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // inflate view
        menuInflater.inflate(R.menu.menu_multi_select_options, menu)

        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.let {
            it.findItem(R.id.miConfirm)?.apply {
                // Confirm is enabled only with at least one selected item. Each tap calls
                // invalidateOptionsMenu, so this check reruns after every selection change.
                isEnabled = presenter.getSelectedItems().isNotEmpty()

                // The icon is tinted orange when enabled and grey when disabled. SRC_IN makes the
                // tint replace the icon's own colours.
                icon = DrawableCompat.wrap(icon).apply {
                    if (isEnabled) DrawableCompat.setTint(
                        this,
                        ContextCompat.getColor(this@MultiSelectListActivity, R.color.color_hull_orange_6)
                    )
                    else DrawableCompat.setTint(
                        this,
                        ContextCompat.getColor(this@MultiSelectListActivity, R.color.color_cosmic_shade_3)
                    )
                    DrawableCompat.setTintMode(this, PorterDuff.Mode.SRC_IN)
                }
            }
        }

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        val resultIntent = Intent()

        // The flag is added before the item is known, so back navigation and confirm return it
        // alike.
        resultIntent.putExtra(Keys.CLEAR_EXISTING_CHILD_SELECTION_TAG, isExistingChildSelectionCleared)

        when (item?.itemId) {
            android.R.id.home -> {
                setResult(Activity.RESULT_CANCELED, resultIntent)
                finish()
            }
            R.id.miConfirm -> {
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    //
    // Private Functions
    //

    private fun setDataList(items: List<ListItem>) {
        // update presenter
        presenter.setDataList(items, this)

        // The adapter and presenter share the same list instance, so toggles the presenter makes
        // appear after notifyDataSetChanged.
        listAdapter.setListData(items)
        listAdapter.setItemSelectionListener(object : ChildSelectorClickListener {
            override fun onItemClicked(position: Int, hasShowAllChildrenOptionEnabled: Boolean) {
                // The presenter toggles the item under its service rules and reloads the list.
                // Invalidating the menu then refreshes the confirm button's enabled state.
                presenter.selectItem(position, this@MultiSelectListActivity)
                invalidateOptionsMenu()
            }

            override fun onProviderSwitcherClicked() {
                // show confirmation dialog
                showSelectionClearanceConfirmationDialog()
            }
        })
    }

    private fun showSelectionClearanceConfirmationDialog() {
        val dialogBuilder = AlertDialog.Builder(this)

        dialogBuilder
            .setTitle(getString(R.string.switch_provider_dialog_title))
            .create()

        dialogBuilder.setMessage(getString(R.string.switch_provider_dialog_message))
        dialogBuilder.setPositiveButton(
            getString(R.string.clear)
        ) { dialog, _ ->
            isExistingChildSelectionCleared = true

            //Must clear current set of selected children
            val providerSelectionIntent = Intent(this, ProviderSelectionActivity::class.java)
            // This request code must match the check in onActivityResult.
            startActivityForResult(providerSelectionIntent, 7834)

            dialog.dismiss()
        }
        dialogBuilder.setNegativeButton(
            getString(R.string.cancel)
        ) { dialog, _ -> dialog.dismiss() }

        val dialog = dialogBuilder.create()
        // Button colours are applied in the show listener because AlertDialog creates its buttons
        // only when shown.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(this, R.color.color_hull_orange_8))
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(this, R.color.color_hull_orange_8))
        }
        dialog.show()
    }

    //
    // View Functions
    //

    override fun reloadListItems() {
        listAdapter.notifyDataSetChanged()
    }

    //
    // Override functions
    //

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Other requests and cancelled provider selection leave the list untouched.
        if (requestCode != 7834 || resultCode != Activity.RESULT_OK) return
        // The list is rebuilt only when a current context exists. Arguments map positionally:
        // image becomes imageUrl (null turns to empty), title is fullName or else firstName,
        // subtitle is the service name, and associatedFkey is the child's fkey. For example,
        // fullName null and firstName "Ana" gives the title "Ana".
        ContextRepository().getCurrentContext()?.run {
            //Now we need to let our presenter manipulate our "listData list" with new data.
            listData = presenter.getParentGuardianChildByPermission().map {
                ListItem(
                    it.image.orEmpty(),
                    it.fullName ?: it.firstName.orEmpty(),
                    it.service?.name,
                    it.fkey,
                    it.service
                )
            }

            // Rebinding re-sends the new list to the presenter and adapter. Because every rebuilt
            // item starts unselected, invalidating the menu disables confirm.
            setDataList(listData)
            invalidateOptionsMenu()
        }
    }
}
