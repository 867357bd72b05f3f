/*
 * Injectable wrapper that exposes a NavigationStateSource to whoever receives this holder.
 */
package app.analytics8

import javax.inject.Inject

class NavigationStackHolder @Inject constructor(
    val navigationStackProvider: NavigationStateSource,
)
