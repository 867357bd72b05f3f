/*
 * Holds the six arguments of one DebuggerScreens.toolbar call and its flags, and makes that call
 * when a composer invokes it as a two-argument function.
 */
package app.ui2

import app.interop.KeyboardController
import d2.ListAdapter
import androidx.compose.runtime.Composer
import app.store.ComposerHelpers
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import app.ui.compose5.DebuggerScreens

class ComposeCallbackLambda(private val scaffoldInsets: MutableState<*>, private val snackbarHost: Float, private val topBar: KeyboardController, private val bottomBar: ListAdapter, private val snackbar: String, private val body: Function0<*>, private val onPageReady: Int) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
  override fun invoke(p1: Any?, p2: Any?) {
    val composer = p1 as Composer
    // The second argument is unused; onPageReady, with its lowest bit set and passed through
    // updateChangedFlags, becomes the flags argument.
    DebuggerScreens.toolbar(scaffoldInsets, snackbarHost, topBar, bottomBar, snackbar, body, composer, ComposerHelpers.updateChangedFlags(onPageReady or 1))
  }
}
