/*
 * Rebuilds the rename screen's navigation arguments from a Bundle and fails fast when either
 * argument is absent or null.
 */
package app.source

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import helpers.Helpers
import java.io.Serializable
import org.quasania.presentation.common.models.rename.RenameContentFinishBehavior

data class RenameContentFragmentArgs(
    val courseId: String,
    val finishBehavior: RenameContentFinishBehavior,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RenameContentFragmentArgs {
            // Keys are checked in order, courseId first, so a bundle lacking both keys reports
            // only the missing course id.
            if (!Helpers.bundleContainsKeyOfClass(bundle, "bundle", RenameContentFragmentArgs::class.java, "courseId")) {
                throw IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue")
            }
            val courseId = bundle.getString("courseId")
                ?: throw IllegalArgumentException("Argument \"courseId\" is marked as non-null but was passed a null value.")
            // finishBehavior is tested with a plain key lookup, so a present key holding null
            // passes here and is rejected further down.
            if (!bundle.containsKey("finishBehavior")) {
                throw IllegalArgumentException("Required argument \"finishBehavior\" is missing and does not have an android:defaultValue")
            }
            // This checks the declared type, not the stored value, so it gives the same answer on
            // every call; Kotlin enums pass because Java enums are Serializable.
            if (!Parcelable::class.java.isAssignableFrom(RenameContentFinishBehavior::class.java) &&
                !Serializable::class.java.isAssignableFrom(RenameContentFinishBehavior::class.java)
            ) {
                throw UnsupportedOperationException(
                    RenameContentFinishBehavior::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
            // The cast accepts null so that the elvis can raise the null-argument message; a
            // stored value of another type throws ClassCastException instead.
            @Suppress("DEPRECATION")
            val finishBehavior = bundle.get("finishBehavior") as RenameContentFinishBehavior?
                ?: throw IllegalArgumentException("Argument \"finishBehavior\" is marked as non-null but was passed a null value.")
            return RenameContentFragmentArgs(courseId, finishBehavior)
        }
    }
}
