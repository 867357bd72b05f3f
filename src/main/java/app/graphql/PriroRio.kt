/*
 * Holds the nine priroRio fields, each nullable, named and ordered as selected in PriroRioQuery's
 * document.
 */
package app.graphql

data class PriroRio(
    val title: String?,
    val description: String?,
    val button_text: String?,
    val deeplink: String?,
    val should_dismiss_at_action: Boolean?,
    val button_dismiss_visible: Boolean?,
    val dismiss_color: String?,
    val image_mobile_url: String?,
    val image_tablet_url: String?
) {

}
