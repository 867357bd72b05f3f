/*
 * Returns the fragment's arguments Bundle when invoked, and throws IllegalStateException if the
 * fragment has no arguments.
 */
package org.quasania.android.main.subscription.telterio

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke() = checkNotNull(fragment.arguments) { "Fragment $fragment has null arguments" }
}
