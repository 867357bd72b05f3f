/*
 * Hosts the retreat agenda list: it feeds the view model's agenda into the list controller and
 * turns taps on courses, the live meeting row and the ask-questions action into view model calls.
 * A live-meeting tap subscribes to a room-token stream kept in `liveData`. The observer opens the
 * meeting on the first token and then detaches itself. A navigation listener, registered only
 * between onResume and onPause, also detaches that stream whenever the destination changes.
 */
package org.quasania.android.main.home.retreat.agenda

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import databinding.FragmentRetreatAgendaBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.presentation.features.base.BaseFragment

class RetreatAgendaFragment :
    BaseFragment<FragmentRetreatAgendaBinding>(FragmentRetreatAgendaBinding::inflate) {
    /**
     * Holds the most recent room-token stream so the observer, the destination listener and the
     * next tap can detach from it; only removeObservers is called through this reference.
     */
    var liveData: LiveData<*>? = null

    private val viewModel: RetreatAgendaViewModel by viewModel()

    /**
     * Created on first use in onViewCreated and kept for the fragment's lifetime, so the same
     * controller outlives each view; onDestroyView detaches it from the recycler view.
     */
    private val listController by lazy { RetreatAgendaListController() }

    // Opens the live meeting once its room token arrives and stops observing it
    private val roomTokenObserver = Observer<String> { roomToken ->
        liveData?.removeObservers(viewLifecycleOwner)
        viewModel.openLiveMeeting(roomToken)
    }

    /**
     * Runs on every destination change of the nav controller, so a token that arrives after
     * leaving this screen is no longer delivered to roomTokenObserver.
     */
    private val destinationChangedListener =
        NavController.OnDestinationChangedListener { _, _, _ ->
            liveData?.removeObservers(viewLifecycleOwner)
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        views {
            recyclerView.setController(listController)

            // Observing with viewLifecycleOwner ends updates when the view is destroyed; each
            // emission replaces the controller's data and rebuilds the list.
            viewModel.agenda.observe(viewLifecycleOwner) { agenda ->
                listController.setAgendaCourses(agenda)
            }
        }

        // The callbacks are read only when a row is clicked, so assigning them after the
        // controller is attached still covers every click.
        listController.courseSelected = { course ->
            viewModel.selectCourse(course)
        }

        // Each tap requests a fresh token stream; the previous one is detached before being
        // overwritten, so only the latest stream is observed.
        listController.liveMeetingSelected = { agendaViewItem ->
            liveData?.removeObservers(viewLifecycleOwner)
            liveData = viewModel.roomToken(agendaViewItem).also {
                it.observe(viewLifecycleOwner, roomTokenObserver)
            }
        }

        listController.askQuestionsSelected = { agendaViewItem ->
            viewModel.askQuestions(agendaViewItem)
        }

        // Consume back presses while this screen is shown
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                }
            },
        )
    }

    override fun onDestroyView() {
        // The controller lives longer than the view, so clearing the adapter keeps the old
        // recycler view from holding on to it.
        views { recyclerView.adapter = null }
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        findNavController().removeOnDestinationChangedListener(destinationChangedListener)
    }

    override fun onResume() {
        super.onResume()
        // Adding here and removing in onPause keeps exactly one registration while the fragment is
        // resumed.
        findNavController().addOnDestinationChangedListener(destinationChangedListener)
    }
}
