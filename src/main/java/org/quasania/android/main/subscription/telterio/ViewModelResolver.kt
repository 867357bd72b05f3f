/*
 * Creates the TelteRioViewModel for the component by passing it, the class and the store lookup to
 * s1_2.n.
 */
package org.quasania.android.main.subscription.telterio

import android.content.ComponentCallbacks
import cv.TelteRioViewModel
import qf.a_2
import com.google.android.gms.internal.cast.s1_2

class ViewModelResolver(
    private val c: ComponentCallbacks,
    private val storeLookup: () -> a_2
) : () -> TelteRioViewModel {

    override fun invoke(): TelteRioViewModel {
        return s1_2.n(c, null, TelteRioViewModel::class, storeLookup, null)
    }
}
