/*
 * Abstract unchecked exception that carries a Fragment alongside its message.
 */
package app.core4

import androidx.fragment.app.Fragment

abstract class PolicyViolation(
    val fragment: Fragment,
    message: String?,
) : RuntimeException(message)
