/*
 * Room DAO for tab_widgetentity rows selected by their tab column, supporting removal, moving a
 * row to another parent, and a full reset in one transaction.
 */
package app.cache.query

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.entity.PrileRaEntity

@Dao
interface WidgetTabDao {

    @Query("""
        DELETE FROM tab_widgetentity WHERE tab = :parentId
    """)
    fun removeByParentId(parentId: String)

    @Transaction
    suspend fun moveWidgets(fromTabId: String, toTabId: String) {
        // LIMIT 1 yields at most one row; when none exists the move returns without changes.
        val tabEntity = getTab(fromTabId).firstOrNull() ?: return
        deleteTab(fromTabId)
        // REPLACE overwrites any row with the same key instead of failing.
        insertTab(tabEntity.copy(parentId = toTabId))
    }

    @Query("""
        SELECT * FROM tab_widgetentity WHERE tab = :tabType LIMIT 1
    """)
    suspend fun getTab(tabType: String): List<PrileRaEntity>

    @Query("""
        DELETE FROM tab_widgetentity WHERE tab = :tabType
    """)
    suspend fun deleteTab(tabType: String)


    @Query("""
        DELETE FROM tab_widgetentity
    """)
    suspend fun clearTabs()

    @Transaction
    suspend fun resetTabs(tabs: List<PrileRaEntity>) {
        // Clearing before inserting inside the transaction makes the table hold exactly the given
        // tabs once it commits.
        clearTabs()
        insertTabs(tabs)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTab(tabEntity: PrileRaEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTabs(tabs: List<PrileRaEntity>)
}
