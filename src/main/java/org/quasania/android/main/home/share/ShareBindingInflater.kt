/*
 * Inflates the share layout and wraps it in its generated binding, in the three-argument form that
 * BaseFragment takes.
 */
package org.quasania.android.main.home.share

import android.view.LayoutInflater
import android.view.ViewGroup
import org.quasania.android.R
import org.quasania.android.databinding.FragmentHomeShareBinding

object ShareBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomeShareBinding {

    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentHomeShareBinding {
        // The container gives layout params only. A true attachToParent with a null container
        // makes the !! throw.
        val view = inflater.inflate(R.layout.fragment_home_share, container, false)
        if (attachToParent) {
            container!!.addView(view)
        }
        return FragmentHomeShareBinding.bind(view)
    }
}
