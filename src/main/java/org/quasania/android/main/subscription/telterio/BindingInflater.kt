/*
 * Builds the binding for TelteRioFragment by inflating the layout, attaching it to the parent only
 * on request and binding the resulting view.
 */
package org.quasania.android.main.subscription.telterio

import android.view.LayoutInflater
import android.view.ViewGroup
import mm.FragmentTelteRioBinding
import org.quasania.android.R

object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentTelteRioBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentTelteRioBinding {
        // Inflating with attach set to false returns the layout's own root, which bind needs,
        // because attaching would return the parent instead.
        val root = layoutInflater.inflate(R.layout.fragment_become_subscriber, parent, false)
        // Attaching requires a non-null parent, or the !! throws.
        if (attachToParent) parent!!.addView(root)
        return FragmentTelteRioBinding.bind(root)
    }
}
