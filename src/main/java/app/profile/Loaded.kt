/*
 * State that the profile view model posts: the profile, tab index and scroll id.
 */
package app.profile

import app.flow3.ComposableScope

data class Loaded(
    val viewItem: ProfileViewItem,
    val selectedTabIndex: Int,
    val scrollEventId: Int,
) : ComposableScope
