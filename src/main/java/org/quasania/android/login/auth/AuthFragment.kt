/*
 * Login auth screen that serves as an MVI screen. Its screen component, view model factory and
 * tracker are each built lazily on first read. A destination listener is on the nav controller
 * only while the fragment is resumed. On view creation it loads an animation and passes it to the
 * binding.
 */
package org.quasania.android.login.auth

import Tl.LiveDataObserverCallback
import Wf.NavListener
import D7.MviScreen
import U7.ScreenComponent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import bf.LegacyViewModelFactory
import e8.ServiceFactory
import gc.AuthBinding
import gh.ComponentProvider
import ig.AnimationAction
import ke.AuthAction
import ke.AuthFragmentArgs
import org.quasania.presentation.features.base.BaseFragment
import y7.lazyScreenComponent

class AuthFragment : BaseFragment<AuthBinding>(AuthBinding::inflate),
    MviScreen {

    private val viewModelLazy = (lazyScreenComponent(this))

    private val navArgs : AuthFragmentArgs by navArgs()
    private val presenterLazy =
        lazy(LazyThreadSafetyMode.NONE, LegacyViewModelFactory(this, ComponentProvider(this, 9), 14))

    private val trackerLazy =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceFactory(this, 20))

    private var liveData: MutableLiveData<Any>? = null
    private val liveDataObserver = LiveDataObserverCallback(this, 4)
    private val navListener = NavListener(this, 1)


    // MVI
    override fun screenComponent(): ScreenComponent {
        return viewModelLazy.value
    }

    // Lifecycle
    override fun onPause() {
        super.onPause()
        // Undoes what onResume registers, so the listener only sees destination changes while
        // resumed; with no live data set, the observer step does nothing.
        liveData?.removeObserver(liveDataObserver)
        findNavController().removeOnDestinationChangedListener(navListener)
    }

    override fun onResume() {
        super.onResume()
        findNavController().addOnDestinationChangedListener(navListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The checked value is empty, so this never runs.
        if ("".isNotBlank()) {
            withBinding(AuthAction(1, 5))
        }

        // requireContext does not throw here because onViewCreated runs while the fragment is
        // attached; the loaded animation goes into a binding step.
        withBinding(AnimationAction(AnimationUtils.loadAnimation(requireContext(), 2130772018), 10))
    }

}
