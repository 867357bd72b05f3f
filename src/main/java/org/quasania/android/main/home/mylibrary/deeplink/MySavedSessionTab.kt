/*
 * Enumerates eight saved-session tabs; the empty companion object can host extensions.
 */
package org.quasania.android.main.home.mylibrary.deeplink

enum class MySavedSessionTab {
    Practice,
    Theory,
    Life,
    Daily,
    Moment,
    Show,
    Clips,
    Downloaded,
    ;

    companion object
}
