/*
 * Lists the four ways a user can arrive at the profile screen.
 */
package org.quasania.presentation.features.profile

enum class ProfileEntryPoint {
    TabBar, DeepLink, Push, InternalNavigation
}
