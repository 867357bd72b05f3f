package app.core4

import androidx.fragment.app.i0_2

/**
 * Carries the fragment that broke the policy along with the message.
 */
abstract class PolicyViolation(
    val fragment: i0_2,
    message: String?,
) : RuntimeException(message)
