/*
 * Round-trips widget data through DataStore preferences. QuaveViaDataWriter writes a QuaveViaData
 * into empty preferences, and QuaveViaParser reads the value under WIDGET_DATA_KEY back into an
 * equal object. A stored value with an unknown state, or no value at all, parses to the default
 * QuaveViaData, whose state is Loading.
 */
package app.quavevia

import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.mutablePreferencesOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class QuaveViaDataTest {
    @Test
    fun theWidgetReadsBackThePinnedItemsItsStateWasWrittenWith() {
        val item = QuaveViaItem2(id = "pack-1", title = "Calm", artist = "Anna", deepLinkUrl = "app://pack/pack-1")
        val data = QuaveViaData(listOf(item), QuaveViaState.Loaded)

        // write is a suspend call, so runBlocking waits for the preferences it returns.
        val prefs = runBlocking { QuaveViaDataWriter(data, 0).write(emptyPreferences()) }

        assertEquals(data, QuaveViaParser.parseWidgetData(prefs[QuaveViaParser.WIDGET_DATA_KEY]))
    }

    @Test
    fun aMissingOrBrokenStoredValueShowsTheLoadingState() {
        val broken = mutablePreferencesOf(QuaveViaParser.WIDGET_DATA_KEY to "{\"state\":\"Nope\"}")

        // A JSON value with the unknown state "Nope" falls back to the default object instead of
        // throwing.
        assertEquals(QuaveViaData(), QuaveViaParser.parseWidgetData(broken[QuaveViaParser.WIDGET_DATA_KEY]))
        assertEquals(QuaveViaState.Loading, QuaveViaParser.parseWidgetData(null).state)
    }
}
