/*
 * Shows one incident as a RecyclerView list, with a presenter holding the record. onCreate makes
 * the presenter, onViewCreated attaches this view and builds the adapter, and onActivityCreated
 * reads the incident from the activity's view model and hands it to the presenter, which calls
 * updateDataSet to fill the adapter. The adapter must exist before setIncident runs, or the update
 * is silently dropped. Tapped media open in a preview screen.
 */
package com.ralvinia.home.features.health.medical.incident

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.common.media.MediaPreviewActivity
import com.ralvinia.home.databinding.FragmentIncidentBinding
import com.ralvinia.home.viewmodels.health.IncidentViewModel
import model.Media
import model.incident.IncidentRecord

class IncidentFragment : Fragment(), ITaggedFragment, IIncidentView, IncidentSummaryClickListener {

    override val TAG: String = "IncidentFragment"

    private var _binding: FragmentIncidentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private var adapter: IncidentAdapter? = null

    private var presenter: IncidentPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter = IncidentPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentIncidentBinding.inflate(inflater, container, false)
        this.setHasOptionsMenu(true)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter?.attachView(this)

        this.setupView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.let {
            // Scoped to the activity, so this returns the instance IncidentActivity filled in.
            val incident = ViewModelProviders.of(it).get(IncidentViewModel::class.java).incident
            incident?.let { record ->
                presenter?.setIncident(record)
            }
        }
    }

    private fun setupView() {
        adapter = IncidentAdapter(this)
        binding.rvIncident.adapter = adapter
        binding.rvIncident.layoutManager = LinearLayoutManager(activity)
    }

    override fun updateDataSet(incident: IncidentRecord) {
        adapter?.setupIncident(incident)
    }

    /**
     * Passes only non-signature media to the preview, along with the id to show first; nothing
     * happens while no incident is set.
     */
    override fun onMediaPreviewClicked(selectedMediaId: Int) {
        presenter?.let {
            val items = it.getNonSignatureMediaItems() ?: return@let
            val intent = Intent(activity, MediaPreviewActivity::class.java)
            // The presenter builds an ArrayList, so this cast holds.
            MediaPreviewActivity.mediaList = items as ArrayList<Media>
            intent.putExtra(MediaPreviewActivity.KEY_SELECTED_MEDIA_ITEM_ID, selectedMediaId)
            startActivity(intent)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detached before the binding is cleared, so presenter updates never reach a destroyed
        // view.
        presenter?.removeView()
        _binding = null
    }
}
