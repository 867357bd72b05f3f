/*
 * Fills a callout view: after base setup it binds the passed item, if there is one, and then runs
 * a binding step built from the fragment.
 */
package org.quasania.android.common.callout

import android.os.Bundle
import android.view.View
import d7.StepAction
import fa.CalloutItem
import gc.CalloutBinding
import org.quasania.presentationFeatures.base.PersistConstructorArgumentFragmentLegacy

class CalloutFragment :
    PersistConstructorArgumentFragmentLegacy<CalloutBinding, CalloutItem>(CalloutBinding::inflate) {

    //View
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (arguments?.get("VIEW_ITEM") as? CalloutItem)?.let {
            withBinding(StepAction(it, 14))
        }

        withBinding(StepAction(this, 15))
    }

}
