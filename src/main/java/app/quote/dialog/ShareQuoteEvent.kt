/*
 * Quote dialog event that carries a nullable bitmap with x, y, height and width values, and its
 * toString prints all five.
 */
package app.quote.dialog

import android.graphics.Bitmap

data class ShareQuoteEvent(
    val bitmap: Bitmap?,
    val x: Int,
    val y: Int,
    val height: Int,
    val width: Int
) : QuoteDialogEvent() {
    override fun toString(): String {
        return "ShareQuote(bitmap=$bitmap, x=$x, y=$y, height=$height, width=$width)"
    }
}
