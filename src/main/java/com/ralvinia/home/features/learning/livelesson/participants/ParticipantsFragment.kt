/*
 * Shows the participants panel of a live lesson. onViewCreated sets up the RecyclerView and
 * adapter, and onActivityCreated gets the view model scoped to the activity. onStart and onStop
 * add and remove an observer that maps each participants update into rows for the adapter. The
 * toolbar's navigation button calls toggleParticipants when the activity implements
 * ILiveLessonView.
 */
package com.ralvinia.home.features.learning.livelesson.participants

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.ralvinia.home.common.getInitials
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.databinding.ViewLiveLessonParticipantsBinding
import com.ralvinia.home.features.learning.livelesson.ILiveLessonView
import com.ralvinia.home.features.learning.livelesson.LiveLessonViewModel
import com.ralvinia.home.integrations.twilio.isHost

class ParticipantsFragment : Fragment(), ITaggedFragment {
    private var _binding: ViewLiveLessonParticipantsBinding? = null
    /**
     * This throws if it is read outside the span from onCreateView to onDestroyView.
     */
    private val binding get() = _binding!!

    override val TAG: String
        get() = ParticipantsFragment::class.java.canonicalName!!

    /**
     * This stays null when no activity is attached, and the ?. calls on it then do nothing.
     */
    private var viewModel: LiveLessonViewModel? = null
    private var adapter: ParticipantsAdapter? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ViewLiveLessonParticipantsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no activity, adapter stays null and updates are dropped.
        activity?.let {
            binding.rvParticipants.layoutManager = LinearLayoutManager(it)
            adapter = ParticipantsAdapter()
            binding.rvParticipants.adapter = adapter
        }

        setupView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.let {
            // Scoping to the activity gives this fragment the same instance that the activity gets
            // for this class.
            viewModel = ViewModelProviders.of(it).get(LiveLessonViewModel::class.java)
        }

    }

    private fun setupView() {
        binding.tbLiveLearningParticipants.attachToFragment(this)
        binding.tbLiveLearningParticipants.tbToolbar?.setNavigationOnClickListener {
            (activity as? ILiveLessonView)?.toggleParticipants()
        }
    }

    override fun onStart() {
        super.onStart()
        // onActivityCreated has already run by now, so viewModel is set if there was an activity.
        addObservers()
    }

    override fun onStop() {
        super.onStop()
        removeObservers()
    }

    private fun addObservers() {
        // The observer is tied to the view lifecycle and ignores a null list. Each identity serves
        // as both the name and the source of the initials.
        this.viewModel?.participants?.observe(viewLifecycleOwner) { participants ->

            participants?.let {

                val data = participants.map {
                    LiveLearningParticipant(
                        displayName = it.identity,
                        initials = it.identity.getInitials(),
                        isHost = it.isHost()
                    )
                }

                this.adapter?.setParticipants(data)

            }
        }

    }

    private fun removeObservers() {
        this.viewModel?.participants?.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This releases the destroyed view hierarchy.
        _binding = null
    }

}
