/*
 * View state carrying only the view item, with no extra data.
 */
package app.auth.state

data class OSUpdateRequired(
    override val viewItem: AuthenticationViewItem
) : AuthViewState()
