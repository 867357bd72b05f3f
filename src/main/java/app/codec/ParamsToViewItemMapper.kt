/*
 * Converts BackgroundParams one way into a PracticeCountdownViewItem, showing the remaining time
 * as whole seconds.
 */
package app.codec

import android.net.Uri
import app.mapper.Mapper
import java.util.concurrent.TimeUnit

class ParamsToViewItemMapper : Mapper<BackgroundParams, PracticeCountdownViewItem> {

    override fun map(model: BackgroundParams): PracticeCountdownViewItem {
        // The new background wins over the current one, and with neither the item gets Uri.EMPTY.
        val uri = model.newBackground ?: model.currentBackground ?: Uri.EMPTY

        // Whole seconds left, counted from the start of the current second
        val margin = maxOf(
            TimeUnit.MILLISECONDS.toSeconds(model.duration - (model.position - model.position % 1000)),
            0L
        ).toString()

        // For position 2500 and duration 10000, position rounds down to 2000, leaving text "8"; a
        // position past the duration gives "0".
        return PracticeCountdownViewItem(uri, margin, model.position, model.duration, model.isPlaying)
    }

    override fun reverseMap(viewItem: PracticeCountdownViewItem): BackgroundParams {
        throw UnsupportedOperationException("This operation is not supported")
    }

}
