/*
 * Reads the confirmation-code screen's navigation arguments from a Bundle: email is required and
 * non-null, userId is optional and null when absent, and source falls back to Onboarding when its
 * key is missing.
 */
package app.confirmationcode

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.quasania.presentation.features.confirmationcode.ConfirmationCodeSource

data class ConfirmationCodeFragmentArgs(
    val email: String,
    val userId: String?,
    val source: ConfirmationCodeSource = ConfirmationCodeSource.Onboarding
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmationCodeFragmentArgs {
            // Sets the class loader so a Parcelable or Serializable source value can be
            // unmarshalled with this app's classes.
            bundle.setClassLoader(ConfirmationCodeFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("email")) {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            val email: String? = bundle.getString("email")
            if (email == null) {
                throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            }

            // A present key holding null also yields null, since userId is nullable.
            val userId = if (bundle.containsKey("userId")) {
                bundle.getString("userId")
            } else {
                null
            }

            val source = if (bundle.containsKey("source")) {
                // Checked only when the key is present; a present key with a null value throws
                // instead of defaulting.
                if (!Parcelable::class.java.isAssignableFrom(ConfirmationCodeSource::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ConfirmationCodeSource::class.java)
                ) {
                    throw UnsupportedOperationException(ConfirmationCodeSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                bundle.get("source") as ConfirmationCodeSource?
                    ?: throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
            } else {
                ConfirmationCodeSource.Onboarding
            }

            return ConfirmationCodeFragmentArgs(email = email, userId = userId, source = source)
        }
    }
}
