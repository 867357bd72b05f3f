package app.screen

import android.app.Activity
import android.view.WindowManager

/** Lets the screen turn off again: clears the keep-screen-on flag of the activity's window. */
fun Activity.disableScreenAlwaysOn() {
    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}
