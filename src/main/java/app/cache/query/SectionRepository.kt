/*
 * Stores home sections through the Room database and maps stored names back to section values.
 */
package app.cache.query

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.cache.koin.ConverterCache
import app.entity.HomeSection

class SectionRepository (val database : RoomDatabase) {
    val syncHelper: ConverterCache =  ConverterCache(19 , this)
    companion object {
        // Matching is exact and case-sensitive, and any other string throws
        // IllegalArgumentException.
        fun sectionFromName(value: String): HomeSection {
            when(value){
                "Categories" -> return HomeSection.Categories
                "TotalActivity" -> return HomeSection.TotalActivity
                "CalendarWeek" -> return HomeSection.CalendarWeek
                "TeachersCircles" -> return HomeSection.TeachersCircles
            }
            throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
        }
    }

    suspend fun saveItems (item : ArrayList<Section>)  {
        // Two separate write transactions, the second one writes the given items.
        performSuspending(database, false, true, StatementLambda(21))
        // Runs only after the first write finishes, because each call suspends until its
        // transaction completes.
        performSuspending(database, false, true, ListActionLambda(6, this, item))
    }

}
