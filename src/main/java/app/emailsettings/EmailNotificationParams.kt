/*
 * Input to the update use case: which showcase type, and its new state.
 */
package app.emailsettings

import app.showcase.ShowcaseType

data class Params(val type: ShowcaseType, val isEnabled: Boolean)
