package org.quasania.presentation.features.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import sc.ViewBinding

abstract class BaseFragment<VB : ViewBinding>(
    private val inflateBinding: (
        LayoutInflater, ViewGroup?, Boolean,
    ) -> VB,
) : Fragment() {

    var binding: VB? = null
        private set

    fun withBinding(viewBinding: VB.() -> Unit) {
        binding?.viewBinding()
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = inflateBinding(inflater, container, false)
        return binding!!.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after the view is destroyed so the fragment holds no view past its lifetime;
        // withBinding then does nothing.
        binding = null
    }
}
