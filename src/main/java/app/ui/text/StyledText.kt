/*
 * Immutable text-styling value whose equality and hash cover the text, its spans, both brushes and
 * every numeric style field, so two instances with identical settings count as the same.
 */
package app.ui.text

import androidx.compose.ui.graphics.Brush

class StyledText(
    val text: String, val spans: List<Any>, val maxLines: Int,
    val brush: Brush?, val fontSize: Float, val shadowBrush: Brush?,
    val letterSpacing: Float, val lineHeight: Float, val fontWeight: Int,
    val fontStyle: Int, val textIndent: Float, val baselineShift: Float,
    val paragraphSpacing: Float, val decorationThickness: Float
) : TextNodeBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means a subclass instance never equals a StyledText, even when every
        // field matches.
        if (other == null || javaClass != other.javaClass) return false

        other as StyledText

        // The Float fields use Kotlin's == on Float values, and spans is compared by List
        // equality, which checks elements in order.
        return text == other.text
                && brush == other.brush
                && fontSize == other.fontSize
                && shadowBrush == other.shadowBrush
                && letterSpacing == other.letterSpacing
                && lineHeight == other.lineHeight
                && fontWeight == other.fontWeight
                && fontStyle == other.fontStyle
                && textIndent == other.textIndent
                && baselineShift == other.baselineShift
                && paragraphSpacing == other.paragraphSpacing
                && decorationThickness == other.decorationThickness
                && maxLines == other.maxLines
                && spans == other.spans
    }

    override fun hashCode(): Int {
        // The hash combines the same fields that equals compares, each step computing result = 31
        // * result + fieldHash. A null brush or shadowBrush contributes 0.
        var result = text.hashCode()
        result = 31 * result + spans.hashCode()
        result = 31 * result + (brush?.hashCode() ?: 0)
        result = 31 * result + fontSize.hashCode()
        result = 31 * result + (shadowBrush?.hashCode() ?: 0)
        result = 31 * result + letterSpacing.hashCode()
        result = 31 * result + lineHeight.hashCode()
        result = 31 * result + fontWeight.hashCode()
        result = 31 * result + fontStyle.hashCode()
        result = 31 * result + textIndent.hashCode()
        result = 31 * result + baselineShift.hashCode()
        result = 31 * result + paragraphSpacing.hashCode()
        result = 31 * result + decorationThickness.hashCode()
        result = 31 * result + maxLines.hashCode()
        return result
    }
}
