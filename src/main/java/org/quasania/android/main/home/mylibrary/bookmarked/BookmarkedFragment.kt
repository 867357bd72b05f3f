/*
 * Shows the user's bookmarked courses in a list, connecting a view model, a list controller, a
 * filter controller and an image preloader to the view binding. onViewCreated runs a fixed series
 * of binding actions and assigns the item and filter callbacks. onDestroyView clears those
 * callbacks again, because the controllers live as long as the fragment rather than the view. The
 * navigation destination listener is registered only between onResume and onPause.
 */
package org.quasania.android.main.home.mylibrary.bookmarked

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import bindingactions.PairedBindingAction
import bookmarkactions.BookmarkedStaticActions
import bookmarks.BookmarkedItemCallbacks
import bookmarks.BookmarkedLazyValues
import bookmarks.BookmarkedViewActions
import bookmarks.BookmarkedViewModel
import databinding.FragmentBookmarkedBinding
import epoxymodels.CourseItemModel_
import epoxymodels.DependencyInitializer
import imagepreload.PreloadCallbacks
import listeners.DestinationChangedListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.android.R
import org.quasania.presentation.features.base.BaseFragment
import org.quasania.android.main.home.mylibrary.FilterListController
import org.quasania.android.main.home.mylibrary.MyLibraryListController
import preloadadapters.PreloadFunctionAdapter
import preloaders.CourseImagePreloader
import scrolling.ScrollCallbacks

class BookmarkedFragment : BaseFragment<FragmentBookmarkedBinding>(FragmentBookmarkedBinding::inflate) {

    var liveData: LiveData<*>? = null

    /**
     * Koin ties this view model to the fragment's ViewModelStore, so it outlives a recreated view.
     */
    val viewModel: BookmarkedViewModel by viewModel()
    val lazyDependency = lazy(BookmarkedLazyValues(this, 1))
    /**
     * Built once, on first access, under a lock; the explicit mode is the same as the default used
     * by the other lazy fields.
     */
    val injectedDependency = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyInitializer(this, 21))
    val listControllerLazy = lazy(BookmarkedLazyValues(this, 0))
    /**
     * Created on first access and kept for the whole fragment, across view recreations, which is
     * why its lambda must be cleared in onDestroyView.
     */
    val filterController by lazy { FilterListController() }
    val scrollListener = ScrollCallbacks(this, 9)

    val destinationChangedListener = DestinationChangedListener(this, 3)

    /**
     * Resolves listControllerLazy on first read; the cast throws a ClassCastException if the
     * initializer produced another type.
     */
    val listController: MyLibraryListController
        get() = listControllerLazy.value as MyLibraryListController

    override fun onDestroyView() {
        withBinding(BookmarkedStaticActions.CLEAR_VIEW)
        // Drops the callbacks assigned in onViewCreated so the long-lived controller holds none
        // while no view exists; the next onViewCreated assigns new ones.
        listController.clearLambdas()
        filterController.clearLambda()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume so the listener is registered only while the fragment is resumed
        // and is never added twice.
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
        withBinding(BookmarkedViewActions(this, 1))

        // Preloads the course images of list items before they are shown
        val preloadableViewIds = listOf(R.id.courseImage)
        val preloadCallback = PreloadCallbacks(this, 6)
        val preloader = CourseImagePreloader(
            BookmarkedStaticActions.VIEW_METADATA,
            BookmarkedStaticActions.VIEW_SIGNATURE,
            PreloadFunctionAdapter(preloadCallback, 2),
            preloadableViewIds,
            CourseItemModel_::class.java,
            preloadableViewIds
        )
        withBinding(PairedBindingAction(1, this, preloader))

        // Assigned on every view creation, restoring the callbacks that onDestroyView cleared.
        listController.itemSelected = BookmarkedItemCallbacks(this, 0)
        listController.onMoreOptionsClicked = BookmarkedItemCallbacks(this, 1)

        withBinding(BookmarkedViewActions(this, 2))

        filterController.onFilterClicked = BookmarkedViewActions(this, 3)

        withBinding(BookmarkedViewActions(this, 4))
    }
}
