/*
 * Builds the click modifier for a button from its label, optional click handler and kind, picking
 * the behaviour in a single when on kind at each composition.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.LocalAppColors
import modifiers.trackedClickable
import ripples.boundedRippleIndication
import ripples.rippleIndication

/**
 * Modificador clicável aplicado aos botões. [kind] escolhe a variante: 0 botão de link,
 * 1 clique só quando há [onClick], 2 clique com ripple.
 */
class ButtonContent(
    val label: String,
    val onClick: (() -> Unit)?,
    val kind: Int
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // Any kind other than 0 or 1 takes the bounded-ripple branch.
        return when (kind) {
            // The tracking id is the label prefixed with "LinkButton ", e.g. label Save gives id
            // "LinkButton Save".
            0 -> modifier.trackedClickable(
                id = "LinkButton ${this.label}",
                onClick = this.onClick,
                indication = rippleIndication(Float.NaN, LocalAppColors.current.linkRipple, true)
            )

            // With no handler the incoming modifier is returned untouched, so the element gets no
            // click handling at all.
            1 -> if (this.onClick != null) {
                modifier.then(
                    Modifier.trackedClickable(this.label, null, this.onClick, null, null)
                )
            } else {
                modifier
            }

            else -> modifier.trackedClickable(
                id = this.label,
                onClick = this.onClick,
                indication = boundedRippleIndication(4, 0L, true)
            )
        }
    }
}
