/*
 * Hosts the lessons list: it connects TheoriesListController to the recycler view, feeds it each
 * state from TheoryViewModel and passes every row click back to the view model. Events from the
 * view model go to TheoryNavigator, and destination changes are reported to the view model only
 * between onResume and onPause. The first visible row is saved in onPause and restored on resume,
 * either at once or after the next model build when the rows are not there yet. When the view is
 * destroyed, the adapter is detached and the controller's callbacks are cleared.
 */
package org.quasania.android.main.packs.lessons

import aa.modelPreloader
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import bh.SessionRowModel
import cg.glideRequests
import com.airbnb.epoxy.DiffResult
import com.airbnb.epoxy.OnModelBuildFinishedListener
import io.TheoryBinding
import org.koin.android.ext.android.inject
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope
import org.quasania.android.R
import org.quasania.presentation.features.base.BaseFragment
import yw.TheoryEvents
import yw.TheoryNavigator
import yw.TheoryViewModel

class TheoryFragment :
    BaseFragment<TheoryBinding>(TheoryBinding::inflate),
    AndroidScopeComponent {

    override val scope: Scope by fragmentScope()
    private var stateLiveData: LiveData<*>? = null
    /**
     * -1 means no scroll is pending; onPause sets it, and onResume or the next finished build
     * consumes it.
     */
    private var savedPosition = -1
    private val viewModel: TheoryViewModel by viewModel()
    private val navigator: TheoryNavigator by inject()
    private val eventListener = Observer<TheoryEvents> { event ->
        navigator.navigate(this, event)
    }
    /**
     * Lazy because requireContext works only once the fragment is attached; the one controller
     * then lasts as long as the fragment, across view recreation.
     */
    private val controller by lazy {
        TheoriesListController(requireContext())
    }
    private val modelBuildListener = object : OnModelBuildFinishedListener {
        override fun onModelBuildFinished(result: DiffResult) {
            // After the first rebuild that follows a save, the list scrolls back to the saved row
            // once. Without this, new data arriving after resume would leave the list at the top.
            if (savedPosition > -1) {
                withBinding { recyclerView.scrollToPosition(savedPosition) }
                savedPosition = -1
            }
        }
    }
    private val navigationCallback =
        NavController.OnDestinationChangedListener { _, destination, _ ->
            viewModel.onDestinationChanged(destination.id)
        }

    override fun onDestroyView() {
        // The controller outlives the view, so its adapter is detached from the old recycler view
        // before the view goes away.
        withBinding { recyclerView.adapter = null }
        controller.clearLambdas()
        super.onDestroyView()
    }

    override fun onPause() {
        withBinding {
            // Only a LinearLayoutManager can report the first visible row; with any other manager,
            // or with an empty list where the call returns -1, nothing is restored.
            savedPosition =
                (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: -1
        }
        findNavController().removeOnDestinationChangedListener(navigationCallback)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // For example, a saved position of 12 with 20 rows already present scrolls now and is
        // cleared; with no rows yet, the value waits for the model build listener.
        if (savedPosition > -1) withBinding {
            recyclerView.scrollToPosition(savedPosition)
            // A list that already holds the saved row is restored here, so no later rebuild scrolls back.
            if (controller.adapter.itemCount > savedPosition) savedPosition = -1
        }
        findNavController().addOnDestinationChangedListener(navigationCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val imageRequest = { model: SessionRowModel ->
            glideRequests(requireContext()).load(model.course().imagePath)
        }
        // Preloads the course images of the session rows while scrolling
        val preloader = modelPreloader(
            listOf(R.id.courseImage),
            SessionRowModel::class.java,
            { model: SessionRowModel -> model.course().imagePath },
            { imageView: View -> imageView.width },
            { model: SessionRowModel, _: Any? -> imageRequest(model) }
        )
        withBinding {
            recyclerView.setController(controller)
            recyclerView.addOnScrollListener(preloader)
            controller.addModelBuildListener(modelBuildListener)
            // Each state replaces the controller's packs and selected id, which cancels any
            // pending build and queues a new one.
            stateLiveData = viewModel.state.also { state ->
                state.observe(viewLifecycleOwner) { controller.setPacks(it.packs, it.packId) }
            }
            viewModel.events.observe(viewLifecycleOwner, eventListener)
        }
        // onDestroyView clears these callbacks, so each new view assigns them again here.
        controller.retryClicked = {
            viewModel.retry()
        }
        controller.lessonSelected = {
            viewModel.onLessonSelected(it)
        }
        controller.subPackSelected = {
            viewModel.onSubPackSelected(it)
        }
        controller.onReadMoreSubPackClicked = {
            viewModel.onReadMoreClicked(it)
        }
        // The position is the adapter position, so it also counts sub-pack and membership rows.
        controller.onMoreOptionsClicked = { session, position ->
            viewModel.onMoreOptionsClicked(session, position)
        }
        controller.onSeeMembershipOptionsClicked = { contentId ->
            viewModel.onSeeMembershipOptionsClicked(contentId)
        }
    }
}
