/*
 * Hosts a pager and an Epoxy-backed course list. The list controller forwards its row actions to
 * LifeViewModel, except membership clicks, which go to LifeNavigator. onViewCreated wires the list
 * controller, an image preloader and the page callback. onResume and onPause pair up to attach and
 * detach the page callback and the navigation destination listener, while pendingIndex keeps the
 * selected page so it can be reapplied on resume. onDestroyView drops the adapter and the
 * controller's callbacks before the view goes away.
 */
package org.quasania.android.main.packs.life

import aa.ModelPreloaders
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import bh.SessionRowModel
import bx.LifeViewModel
import com.bumptech.glide.Glide
import io.FragmentLifeBinding
import lf.koinScope
import lg.KoinComponent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.android.R
import org.quasania.presentation.features.base.BaseFragment
import ug.Scope

class LifeFragment :
    BaseFragment<FragmentLifeBinding>(FragmentLifeBinding::inflate),
    KoinComponent {
    override val scope: Scope by koinScope()

    private var liveData: LiveData<*>? = null

    private val viewModel: LifeViewModel by viewModel()

    // Last selected page, restored when the fragment resumes
    private var pendingIndex = -1

    private val navigator: LifeNavigator by inject()

    private val listController by lazy { LifeListController() }

    private val backCallback: () -> Unit = { findNavController().navigateUp() }

    private val pageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Only records the index; reapplying it is left to onResume.
                pendingIndex = position
            }
        }

    private val destinationChangedListener =
        NavController.OnDestinationChangedListener { _, _, _ -> viewModel.onDestinationChanged() }

    override fun onDestroyView() {
        // Detaching the adapter and nulling the controller's lambdas drops the references they
        // hold to this fragment and its view model once the view is gone.
        withBinding { courseRecyclerView.adapter = null }
        listController.clearLambdas()
        super.onDestroyView()
    }

    override fun onPause() {
        // Mirrors the registration in onResume; the destination listener removed below is added
        // back there too.
        withBinding { pager.unregisterOnPageChangeCallback(pageChangeCallback) }
        findNavController().removeOnDestinationChangedListener(destinationChangedListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Jumps to the saved page without animation (false); -1 means no page has been selected
        // yet, so the pager is left as it is.
        if (pendingIndex > -1) withBinding { pager.setCurrentItem(pendingIndex, false) }
        withBinding {
            // Unregistering first keeps the callback from being added a second time, since
            // onViewCreated already registered it before the first resume.
            pager.unregisterOnPageChangeCallback(pageChangeCallback)
            pager.registerOnPageChangeCallback(pageChangeCallback)
        }
        findNavController().addOnDestinationChangedListener(destinationChangedListener)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Builds the Glide request for a row's course image; the preloader's last lambda starts it
        // through the target it is given.
        val loadCourseImage = { model: SessionRowModel -> Glide.with(this).load(model.course().imageUrl) }
        // Preloads course images ahead of scrolling
        val preloader =
            ModelPreloaders.with(
                listOf(R.id.courseImage),
                SessionRowModel::class.java,
                { _: View -> null },
                { model: SessionRowModel -> model.course().imageUrl },
                { model, target, _ -> target.startRequest(loadCourseImage(model)) },
            )
        withBinding {
            courseRecyclerView.setController(listController)
            courseRecyclerView.addPreloader(preloader)
            pager.registerOnPageChangeCallback(pageChangeCallback)
        }
        // These lambdas are set only after the controller is attached; until then the controller
        // invokes them with ?.invoke, so a click finds null and does nothing.
        listController.retryClicked = { viewModel.retry() }
        listController.courseSelected = { course -> viewModel.onCourseSelected(course) }
        listController.subPackSelected = { subPack -> viewModel.onSubPackSelected(subPack) }
        listController.onReadMoreSubPackClicked = { subPack -> viewModel.onReadMoreSubPack(subPack) }
        listController.onMoreOptionsClicked = { course, position -> viewModel.onMoreOptions(course, position) }
        listController.onSeeMembershipOptionsClicked = { contentId -> navigator.openMembershipOptions(contentId) }
    }
}
