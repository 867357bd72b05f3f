/*
 * Runs one write for a background audio category as a Callable, so it can be handed to an
 * executor. The data model's id and index and the timestamp go to one of two update blocks chosen
 * by mode. That block runs through Room's performBlocking on the content list item's database,
 * with flags for a writable connection inside a transaction.
 */
package app.cache2

import app.backgroundaudio2.BackgroundAudioCategoryDataModel
import app.cache.query.BackgroundAudioStore
import app.cache.query.CategoryUpdater
import java.util.concurrent.Callable
import androidx.glance.appwidget.protobuf.a1_2

// Writes a background audio category in a database transaction; the mode selects the update block.
public final class CategoryCallTask(
    public val contentLists: ContentLists,
    public val dataModel: BackgroundAudioCategoryDataModel,
    public val timestamp: Long,
    public val mode: Int
) : Callable<Any> {
    public override fun call(): Any {
        when (mode) {
            // Mode 0 builds a CategoryUpdater with a fixed third argument of 2. Every other mode
            // value, not just 1, falls to the else branch, which also passes the list item itself
            // to BackgroundAudioStore.
            0 -> {
                val listItem = contentLists.listItem
                val dataModel = this.dataModel
                val str = dataModel.id
                val index = dataModel.index
                androidx.room.util.performBlocking(listItem.database, false, true, CategoryUpdater(str, index, 2, timestamp))
            }
            else -> {
                val listItem2 = contentLists.listItem
                val dataModel2 = this.dataModel
                val str2 = dataModel2.id
                val index2 = dataModel2.index
                androidx.room.util.performBlocking(listItem2.database, false, true, BackgroundAudioStore(listItem2, str2, index2, timestamp))
            }
        }
        // The Callable's result is always Unit, whichever branch ran.
        return Unit
    }
}
