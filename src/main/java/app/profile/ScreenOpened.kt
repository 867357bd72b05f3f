/*
 * Event carrying the profile entry point and an optional starting tab index.
 */
package app.profile

import org.quasania.presentation.features.profile.ProfileEntryPoint

data class ScreenOpened(
    val entryPoint: ProfileEntryPoint,
    val initialTabIndex: Int?,
) : ProfileEvent()
