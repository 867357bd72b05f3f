/*
 * Maps each choice of the top agenda radio group to the string that radio events report as its
 * selection.
 */
package org.quasania.android.analytics.events

enum class HomeScreenSettingsEventTopAgenda(val value: String) {
    CaldeLix("intro_course"),
    ZenmeTro("daily_meditation")
}
