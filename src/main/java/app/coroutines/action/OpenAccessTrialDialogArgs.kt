/*
 * Reads the one required viewItem argument from a Bundle into an immutable args object. fromBundle
 * throws a different exception for each failure: a missing key, an argument type that cannot be
 * stored in a Bundle, or a stored null.
 */
package app.coroutines.action

import android.os.Bundle
import android.os.Parcelable
import helpers.Helpers
import org.quasania.presentation.features.openAccessTrial.OpenAccessTrialViewItem
import androidx.navigation.NavArgs
import java.io.Serializable

data class OpenAccessTrialDialogArgs(val viewItem: OpenAccessTrialViewItem) : NavArgs {
    companion object {
        /**
         * JvmStatic lets Java callers write OpenAccessTrialDialogArgs.fromBundle(bundle) without
         * going through Companion.
         */
        @kotlin.jvm.JvmStatic

        fun fromBundle(bundle: Bundle): OpenAccessTrialDialogArgs {
            val containsKey: Boolean = Helpers.bundleContainsKeyOfClass(bundle, "bundle", OpenAccessTrialDialogArgs::class.java, "viewItem")
            if (!containsKey) {
                throw IllegalArgumentException("Required argument \"viewItem\" is missing and does not have an android:defaultValue")
            }
            val clazz: Class<OpenAccessTrialViewItem> = OpenAccessTrialViewItem::class.java
            // This check depends only on the class, not on the bundle, so it passes or fails the
            // same way on every call.
            if (!Parcelable::class.java.isAssignableFrom(clazz) && !Serializable::class.java.isAssignableFrom(clazz)) {
                throw UnsupportedOperationException(OpenAccessTrialViewItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A value of another type stored under "viewItem" makes this cast throw
            // ClassCastException, while a stored null reaches the check below.
            val viewItem: OpenAccessTrialViewItem? = bundle.get("viewItem") as OpenAccessTrialViewItem?
            if (viewItem == null) {
                throw IllegalArgumentException("Argument \"viewItem\" is marked as non-null but was passed a null value.")
            } else {
                return OpenAccessTrialDialogArgs(viewItem)
            }
        }
    }
}
