/*
 * Shows the guest pass welcome screen as a BlurBaseBottomSheetDialogFragment.
 * GuestPassWelcomeViewModel is created lazily from a provider scoped to this fragment.
 * onCreateView resolves the NavController up front and passes it, with the fragment, to
 * GuestPassWelcomeScreen.
 */
package org.quasania.presentationFeatures.guestpasswelcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import org.quasania.presentationFeatures.base.BlurBaseBottomSheetDialogFragment

class GuestPassWelcomeFragment : BlurBaseBottomSheetDialogFragment() {

    val viewModelDelegate = a.a_2.o(this)
    val lazyService: Lazy<GuestPassWelcomeViewModel>

    /**
     * The owner producer returns this fragment, so the view model lives in the fragment's own
     * ViewModelStore. It survives configuration changes but not removal of the fragment.
     */
    init {
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        // NONE skips locking, so the first read of lazyService must come from a single thread.
        lazyService = lazy(LazyThreadSafetyMode.NONE) {
            ViewModelProvider(ownerProducer())[GuestPassWelcomeViewModel::class.java]
        }
    }

    override fun c(): u9.a_2 = viewModelDelegate.value

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // findNavController is called once, outside setContent, so recomposition reuses the same
        // controller. It throws if this fragment is not hosted by a NavController.
        val navController = findNavController()
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                GuestPassWelcomeScreen(
                    fragment = this@GuestPassWelcomeFragment,
                    navController = navController
                )
            }
        }
    }
}
