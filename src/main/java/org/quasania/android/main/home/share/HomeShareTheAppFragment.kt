/*
 * Home-screen fragment whose view is set to GONE on creation and whose ShareViewModel share live
 * data is observed through ShareStateObserver for the view's lifetime. A ShareService is resolved
 * lazily from the injection scope. A destination listener is attached to the main nav controller
 * only while the fragment is resumed.
 */
package org.quasania.android.main.home.share

import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import homeshare.ShareDestinationListener
import homeshare.ShareViewModel
import lazyinit.Lazy
import lazyinit.LazyFactory
import org.quasania.android.R
import org.quasania.presentation.features.base.BaseFragment
import org.quasania.android.databinding.FragmentHomeShareBinding
import sharestate.ShareStateObserver

class HomeShareTheAppFragment : BaseFragment<FragmentHomeShareBinding>(ShareBindingInflater) {

    @JvmField
    val viewModelLazy: Lazy =
        LazyFactory.create(3, ShareViewModelResolver(this, ShareViewModelStoreProvider(this)))

    @JvmField
    val shareServiceLazy: Lazy = LazyFactory.create(1, ShareServiceResolver(this))

    @JvmField
    val navListener: ShareDestinationListener = ShareDestinationListener(this)

    private val viewModel: ShareViewModel
        get() = viewModelLazy.value as ShareViewModel

    override fun onPause() {
        super.onPause()
        // This removal mirrors the add in onResume, so the listener is never left on the
        // controller after pause. With no activity, both calls are skipped.
        activity?.findNavController(R.id.nav_host_main_fragment)?.removeOnDestinationChangedListener(navListener)
    }

    override fun onResume() {
        super.onResume()
        activity?.findNavController(R.id.nav_host_main_fragment)?.addOnDestinationChangedListener(navListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Nothing in this class makes the view visible again.
        view.visibility = View.GONE
        viewModel.shareLiveData().observe(viewLifecycleOwner, ShareStateObserver(this, 6))
    }

    companion object {
        const val defaultIndex = 0
    }
}
