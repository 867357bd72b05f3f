/*
 * Hosts the share-app screen: its view starts hidden, a close callback is applied through the
 * binding, and a destination listener is registered only between onResume and onPause.
 * observeShareSource moves one shared observer onto a source LiveData scoped to a back stack
 * entry. handleCloseAfterSuccess consumes a one-shot flag in that entry's saved state to record an
 * email share and post a close event.
 */
package org.quasania.android.main.shareapp

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import bindings.ShareAppBinding
import callbacks.HandleCloseCallback
import format.TimeFormatter
import navigation.DestinationListener
import observers.DataObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.android.analytics.ShareAppSource
import org.quasania.android.analytics.events.ShareApp
import org.quasania.presentationFeatures.base.PersistConstructorArgumentFragment
import sharing.ShareAppEvent
import sharing.ShareAppFragmentArgs
import sharing.ShareAppViewModel
import utils.postEvent

class ShareAppFragment :
    PersistConstructorArgumentFragment<ShareAppBinding, Boolean>({ inflater, container, attachToParent ->
        ShareAppBinding.inflate(inflater, container, attachToParent)
    }) {

    private val args by navArgs<ShareAppFragmentArgs>()
    private val viewModel: ShareAppViewModel by viewModel()

    private var liveData: MutableLiveData<*>? = null
    private val dataObserver = DataObserver(this, 14)

    private val destinationListener = DestinationListener(this, 6)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hidden as soon as the view exists; nothing in this class sets it back to visible.
        view.visibility = View.GONE

        withBinding(HandleCloseCallback(this, 26))
    }

    fun handleCloseAfterSuccess() {
        val backStackEntry = findNavController().currentBackStackEntry ?: return
        // A missing or false flag skips everything; a true flag is reset to false before tracking
        // and posting, so a second call on the same entry does nothing.
        backStackEntry.savedStateHandle.get<Boolean>("CLOSE_AFTER_SUCCESS")
            ?.let { isCloseSet ->
                if (isCloseSet) {
                    backStackEntry.savedStateHandle.set("CLOSE_AFTER_SUCCESS", false)
                    viewModel.trackShare(ShareApp.Method.EMAIL)
                    viewModel.closeEvent.postEvent(ShareAppEvent.Close)
                }
            }
    }

    fun observeShareSource(backStackEntry: NavBackStackEntry?) {
        if (backStackEntry != null) {
            // Detach from any previous source first, so the single dataObserver is never attached
            // to two LiveData at once.
            liveData?.removeObserver(dataObserver)

            // A missing or non-Boolean argument counts as false, which falls through to
            // args.source.
            val isEmbeddedInHome = arguments?.get("IS_EMBEDDED_IN_HOME") as? Boolean ?: false
            liveData = viewModel.sourceLiveData(
                if (isEmbeddedInHome) {
                    ShareAppSource.HOMESCREEN_FOOTER
                } else {
                    args.source
                }
            )
            // Scoped to the back stack entry's lifecycle rather than the fragment's view.
            liveData?.observe(backStackEntry, dataObserver)
        } else {
            // A null entry only detaches; the old liveData reference is kept, and the next
            // non-null call removes from it again harmlessly.
            liveData?.removeObserver(dataObserver)
        }
    }

    override fun onPause() {
        // Paired with onResume, so the listener is added once per resume and is never attached
        // while the fragment is paused.
        findNavController().removeOnDestinationChangedListener(destinationListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        findNavController().addOnDestinationChangedListener(destinationListener)
    }

    companion object {
        private val timeFormatter = TimeFormatter(7)
    }
}
