/*
 * Holds the navigation arguments for the authentication screen and rebuilds them from an Android
 * Bundle. The static fromBundle method reads each key on its own. A key that is present supplies
 * its stored value, and a key that is absent falls back to a fixed default, so callers may pass
 * any subset of keys. Every field except the paging flag is a nullable string, and the result is
 * an immutable value object compared by content.
 */
package app.auth.state

import android.os.Bundle
import androidx.navigation.NavArgs
import helpers.Helpers

/**
 * The eleven optional strings and one flag form a data class, so instances with equal fields are
 * equal, and copy can replace single values.
 */
data class AuthenticationFragmentArgs(
    val inviteToken: String?,
    val courseHash: String?,
    val isPagingEnabled: Boolean,
    val subscriptionOfferId: String?,
    val packHash: String?,
    val playbackState: String?,
    val courseShareHash: String?,
    val momentToken: String?,
    val authorId: String?,
    val playbackPosition: String?,
    val playbackEndTime: String?,
    val playbackBehaviour: String?
) : NavArgs {

    @Suppress("unchecked_cast")
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthenticationFragmentArgs {
            val inviteToken: String?

            inviteToken = if (Helpers.bundleContainsKeyOfClass(bundle, "bundle",
                    AuthenticationFragmentArgs::class.java, "inviteToken")) {
                bundle.getString("inviteToken")
            } else {
                "null"
            }

            val courseHash: String?

            courseHash = if (bundle.containsKey("courseHash")) {
                // getString yields null when the key exists but maps to null or to a non-string
                // value, so a present key can still produce null here.
                bundle.getString("courseHash")
            } else {
                "null"
            }

            // Bundle.getBoolean would give false for a missing key, so this explicit check is what
            // makes the default true; for example, an empty bundle gives isPagingEnabled = true.
            val isPagingEnabled = if (bundle.containsKey("isPagingEnabled")) {
                bundle.getBoolean("isPagingEnabled")
            } else {
                true
            }

            val subscriptionOfferId: String?

            subscriptionOfferId = if (bundle.containsKey("subscriptionOfferId")) {
                bundle.getString("subscriptionOfferId")
            } else {
                "null"
            }

            val packHash: String?

            packHash = if (bundle.containsKey("packHash")) {
                bundle.getString("packHash")
            } else {
                "null"
            }

            val playbackState: String?

            playbackState = if (bundle.containsKey("playbackState")) {
                bundle.getString("playbackState")
            } else {
                "null"
            }

            val courseShareHash: String?

            courseShareHash = if (bundle.containsKey("courseShareHash")) {
                bundle.getString("courseShareHash")
            } else {
                "null"
            }

            val momentToken: String?

            momentToken = if (bundle.containsKey("momentToken")) {
                bundle.getString("momentToken")
            } else {
                "null"
            }

            val authorId: String?

            authorId = if (bundle.containsKey("authorId")) {
                bundle.getString("authorId")
            } else {
                "null"
            }

            val playbackPosition: String?

            playbackPosition = if (bundle.containsKey("playbackPosition")) {
                bundle.getString("playbackPosition")
            } else {
                "null"
            }

            val playbackEndTime: String?

            playbackEndTime = if (bundle.containsKey("playbackEndTime")) {
                bundle.getString("playbackEndTime")
            } else {
                "null"
            }

            val playbackBehaviour: String?

            playbackBehaviour = if (bundle.containsKey("playbackBehaviour")) {
                bundle.getString("playbackBehaviour")
            } else {
                "null"
            }

            // Named arguments tie each local to its field, so reordering the constructor
            // parameters cannot swap values between the many same-typed strings.
            return AuthenticationFragmentArgs(
                inviteToken = inviteToken,
                courseHash = courseHash,
                isPagingEnabled = isPagingEnabled,
                subscriptionOfferId = subscriptionOfferId,
                packHash = packHash,
                playbackState = playbackState,
                courseShareHash = courseShareHash,
                momentToken = momentToken,
                authorId = authorId,
                playbackPosition = playbackPosition,
                playbackEndTime = playbackEndTime,
                playbackBehaviour = playbackBehaviour
            )
        }
    }
}
