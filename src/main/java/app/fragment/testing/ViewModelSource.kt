/*
 * A parameterless function over an activity that returns its view model store when kind is 0 and
 * its default creation extras for any other kind.
 */
package app.fragment.testing

import androidx.fragment.app.testing.EmptyFragmentActivity
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelSource(val activity: EmptyFragmentActivity, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any {
        if (kind == 0) {
            return activity.viewModelStore
        } else {
            return activity.defaultViewModelCreationExtras
        }
    }
}
