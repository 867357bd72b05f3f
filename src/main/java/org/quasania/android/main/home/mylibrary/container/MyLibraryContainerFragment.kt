/*
 * Hosts the three My Library tabs. On each view creation it places the saved, history and
 * downloaded fragments into their containers. It then settles the selected tab from the navigation
 * arguments or from the state the view model already holds. The tab state flows through
 * currentTabLiveData, whose distinct changes reach ContainerCallbacks. The tab and navigation
 * listeners are attached in onResume and detached in onPause.
 */
package org.quasania.android.main.home.mylibrary.container

import android.os.Bundle
import android.view.View
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import databinding.FragmentMyLibraryContainerBinding
import librarycontainer.AttachTabListener
import librarycontainer.ContainerCallbacks
import librarycontainer.DetachTabListener
import librarycontainer.MyLibraryContainerFragmentArgs
import librarycontainer.MyLibraryContainerViewModel
import librarycontainer.TabSelectedListener
import librarycontainer.TabsState
import listeners.DestinationChangedListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.android.R
import org.quasania.presentation.features.base.BaseFragment
import org.quasania.android.main.home.mylibrary.bookmarked.BookmarkedFragment
import org.quasania.android.main.home.mylibrary.downloaded.DownloadedFragment
import org.quasania.android.main.home.mylibrary.playbackhistory.PlaybackHistoryFragment

class MyLibraryContainerFragment :
    BaseFragment<FragmentMyLibraryContainerBinding>(FragmentMyLibraryContainerBinding::inflate) {

    /**
     * Reads the fragment's arguments on first access; navArgs throws an IllegalStateException if
     * no arguments were set.
     */
    val navArgs by navArgs<MyLibraryContainerFragmentArgs>()
    val viewModel: MyLibraryContainerViewModel by viewModel()

    val navigationListener = TabSelectedListener(this)
    val destinationChangedListener = DestinationChangedListener(this, 4)

    override fun onPause() {
        super.onPause()
        withBinding(DetachTabListener(this))
        findNavController().removeOnDestinationChangedListener(destinationChangedListener)
    }

    override fun onResume() {
        super.onResume()
        withBinding(AttachTabListener(this))
        findNavController().addOnDestinationChangedListener(destinationChangedListener)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // New child instances are made each time the view is created, replacing whatever the child
        // manager held in these containers.
        val fragment0 = BookmarkedFragment()
        val fragment1 = PlaybackHistoryFragment()
        val fragment2 = DownloadedFragment()

        with(childFragmentManager.beginTransaction()) {
            replace(R.id.fragmentSaved, fragment0)
            replace(R.id.fragmentHistory, fragment1)
            replace(R.id.fragmentDownloaded, fragment2)
            // Commits even if the state was already saved, in which case the change can be lost
            // when the state is restored.
            commitAllowingStateLoss()
        }

        val tabsViewModel = viewModel
        val selectedTab = navArgs.tab
        // Runs on every view creation, including when currentTabLiveData already holds a state.
        tabsViewModel.selectTab(selectedTab)

        // Starts from the tab given in the arguments, or keeps the tab that was selected before
        val tabsLiveData = tabsViewModel.currentTabLiveData
        // With no state yet, the new state lists all tabs in enum order with the argument's tab
        // selected. Otherwise, a fresh state is built around the earlier selectedTab. A value that
        // is not a TabsState, or one with a null selectedTab, is left unchanged.
        if (tabsLiveData.value == null) {
            tabsLiveData.value = TabsState(MyLibraryTab.values().toList(), selectedTab)
        } else {
            (tabsLiveData.value as? TabsState)?.selectedTab?.let { tab ->
                tabsLiveData.value = TabsState(MyLibraryTab.values().toList(), tab)
            }
        }

        val onTabsChanged = ContainerCallbacks(this, 0)
        // The first value is always delivered; later values pass only when they differ from the
        // previous one. Observing with viewLifecycleOwner ends the observer with the view, so a
        // recreated view does not add a second one.
        tabsLiveData.distinctUntilChanged()
            .observe(viewLifecycleOwner) { onTabsChanged(it) }
        withBinding(ContainerCallbacks(this, 1))
    }
}
