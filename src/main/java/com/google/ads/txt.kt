package com.google.ads

import android.app.Activity

/**
 * Stand-in for the ads SDK's preview hook that MainActivity calls before its own setup: ads are
 * not served here, so there is no preview session to open and the call does nothing.
 */
object txt {
    @JvmStatic
    fun preview(activity: Activity) {
    }
}
