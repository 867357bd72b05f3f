/*
 * Shows the user's avatar screen as Compose content inside a plain fragment. UserAvatarContent is
 * driven by a UserAvatarViewModel scoped to this fragment. A separate ScreenViewModel is what the
 * fragment hands out through ViewModelHolder. Refresh is turned off here: the refresh callback
 * does nothing and the refreshing flag is always false.
 */
package org.quasania.presentationFeatures.profile.avatars

import a.FragmentViewModelHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.navArgs
import c9.ViewModelHolder
import jo.UserAvatarArgs
import jo.UserAvatarContent
import u9.ScreenViewModel

class UserAvatarFragment :
    Fragment(),
    ViewModelHolder {
    private val viewModel: ScreenViewModel by FragmentViewModelHelper.lazyViewModel(this)
    private val navArgs by navArgs<UserAvatarArgs>()
    private val lazyState: Lazy<UserAvatarViewModel>

    init {
        // The producer returns the fragment itself, so the view model lives in this fragment's
        // ViewModelStore and survives configuration changes. It is not shared with the activity.
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        lazyState =
            lazy(LazyThreadSafetyMode.NONE) {
                ViewModelProvider(ownerProducer())[UserAvatarViewModel::class.java]
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposal follows the view lifecycle, not the fragment. When the fragment goes to the
            // back stack and its view is torn down, the composition is released, and onCreateView
            // builds a fresh one later.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                UserAvatarContent(
                    viewModel = lazyState.value,
                    onRefresh = {},
                    isRefreshing = false,
                )
            }
        }
    }

    /**
     * Reading the delegate creates the ScreenViewModel on first call if the content has not
     * already done so.
     */
    override fun getViewModel(): ScreenViewModel {
        return viewModel
    }
}
