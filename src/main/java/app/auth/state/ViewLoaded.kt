/*
 * View state holding just the view item, shaped like OSUpdateRequired.
 */
package app.auth.state

data class ViewLoaded(
    override val viewItem: AuthenticationViewItem,
) : AuthViewState()
