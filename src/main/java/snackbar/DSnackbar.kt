package snackbar

import androidx.annotation.StringRes

/** A message a screen shows in its snackbar until it is dismissed or the screen changes. */
data class DSnackbar(@StringRes val message: Int)
