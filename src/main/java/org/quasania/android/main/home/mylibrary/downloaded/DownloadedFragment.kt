/*
 * Shows the user's downloaded courses with the same structure as the bookmarked list. A view
 * model, a list controller, a filter controller and an image preloader are connected to the
 * binding in onViewCreated, and their callbacks are cleared in onDestroyView. Each view creation
 * also places a manage-downloads callout fragment into its own container. The navigation
 * destination listener is registered only between onResume and onPause.
 */
package org.quasania.android.main.home.mylibrary.downloaded

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import bindingactions.PairedBindingAction
import callouts.CalloutId
import databinding.FragmentDownloadedBinding
import downloads.DownloadedItemCallbacks
import downloads.DownloadedLazyValues
import downloads.DownloadedStaticActions
import downloads.DownloadedViewActions
import downloads.DownloadedViewModel
import epoxymodels.CourseItemModel_
import epoxymodels.DependencyInitializer
import imagepreload.PreloadCallbacks
import listeners.DestinationChangedListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.android.R
import org.quasania.presentation.features.base.BaseFragment
import org.quasania.android.common.callout.CalloutFragment
import org.quasania.android.main.home.mylibrary.FilterListController
import org.quasania.android.main.home.mylibrary.MyLibraryListController
import preloadadapters.PreloadFunctionAdapter
import preloaders.CourseImagePreloader
import scrolling.ScrollCallbacks

class DownloadedFragment : BaseFragment<FragmentDownloadedBinding>(FragmentDownloadedBinding::inflate) {

    var liveData: LiveData<*>? = null

    val listControllerLazy = lazy(DownloadedLazyValues(this, 0))

    /**
     * Created on first access and kept across view recreations, so its lambda is cleared in
     * onDestroyView and set again in onViewCreated.
     */
    val filterController by lazy { FilterListController() }
    val viewModel: DownloadedViewModel by viewModel()
    val lazyDependency = lazy(DownloadedLazyValues(this, 2))

    /**
     * Created once with the fragment instance, so every view creation places this same callout
     * instance; the cast throws if newInstance returns another type.
     */
    val calloutFragment =
        CalloutFragment.newInstance(CalloutId.ManageDownloads.viewItem) as CalloutFragment

    /**
     * Initialized at most once, on first access, under a lock.
     */
    val injectedDependency = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyInitializer(this, 22))
    val scrollListener = ScrollCallbacks(this, 10)

    val destinationChangedListener = DestinationChangedListener(this, 5)

    /**
     * Resolves listControllerLazy on first read; a ClassCastException follows if the initializer
     * yields another type.
     */
    val listController: MyLibraryListController
        get() = listControllerLazy.value as MyLibraryListController

    override fun onDestroyView() {
        withBinding(DownloadedStaticActions.CLEAR_VIEW)
        // Clears callbacks assigned in onViewCreated, because the controllers outlive the view;
        // the next view gets new ones.
        listController.clearLambdas()
        filterController.clearLambda()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Removed on pause and added on resume, so the listener is never registered twice.
        findNavController().removeOnDestinationChangedListener(destinationChangedListener)
    }

    override fun onResume() {
        super.onResume()
        findNavController().addOnDestinationChangedListener(destinationChangedListener)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        with(childFragmentManager.beginTransaction()) {
            replace(R.id.fragmentCallout, calloutFragment)
            // Allows the commit after state has been saved, at the cost of the change possibly
            // being lost on restore.
            commitAllowingStateLoss()
        }

        // Preloads the course images of list items before they are shown
        val preloadableViewIds = listOf(R.id.courseImage)
        val preloadCallback = PreloadCallbacks(this, 7)
        val preloader = CourseImagePreloader(
            DownloadedStaticActions.VIEW_METADATA,
            DownloadedStaticActions.VIEW_SIGNATURE,
            PreloadFunctionAdapter(preloadCallback, 3),
            preloadableViewIds,
            CourseItemModel_::class.java,
            preloadableViewIds
        )
        withBinding(PairedBindingAction(7, this, preloader))

        // Reassigned on every view creation, after the preloader's binding action has run.
        listController.itemSelected = DownloadedItemCallbacks(this, 0)
        listController.onMoreOptionsClicked = DownloadedItemCallbacks(this, 1)

        withBinding(DownloadedViewActions(this, 3))

        filterController.onFilterClicked = DownloadedViewActions(this, 4)

        withBinding(DownloadedViewActions(this, 5))
        withBinding(DownloadedViewActions(this, 1))
    }
}
