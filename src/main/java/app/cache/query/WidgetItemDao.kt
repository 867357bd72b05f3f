/*
 * Room DAO for the widget table and its carousel and bar items. Reads return a Flow of widgets
 * with their items for one tab. Writes replace the widgets of each tab named in the input within
 * one transaction. The companion converts stored strings to the ChatMode, TabType and BlockType
 * enums and TabType back to a string.
 */
package app.cache.query

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import app.entity.BlockType
import app.entity.ChatMode
import app.entity.TabType
import app.entity.WidgetBarItemEntity
import app.entity.WidgetCarouselEntity
import app.entity.WidgetEntity
import app.entity.WidgetWithItemsRelation
import kotlinx.coroutines.flow.Flow

@Dao
internal interface WidgetItemDao {

    /**
     * The annotation makes Room load each widget and its related items in one transaction, so a
     * row and its items come from the same state.
     */
    @Transaction
    @Query("SELECT * FROM widget WHERE tab = :tabType")
    fun getWidgetsWithoutTransactionWithItems(tabType: String): Flow<List<WidgetWithItemsRelation>>

    /**
     * Replaces the widgets of every tab present in [widgets] together with their items.
     */
    @Transaction
    suspend fun deleteWidgetsForTabs(widgets: List<WidgetWithItemsRelation>) {
        // Widgets from Home, Home and Explore give the tab list Home, Explore.
        val tabTypes: List<String> = widgets
            .map {
                it.widget.tab
            }
            .distinct()
        // Only the tabs present in the input are cleared; widgets of other tabs stay. An empty
        // input deletes and inserts nothing.
        deleteWidgetsWithTabs(tabTypes)
        insertWidgets(widgets.map { it.widget })
        insertCarouselItems(widgets.flatMap { it.carouselItems })
        insertBarItems(widgets.flatMap { it.barItems })
    }

    @Query("DELETE FROM widget WHERE tab in (:tabTypes)")
    suspend fun deleteWidgetsWithTabs(tabTypes: List<String>)

    @Insert
    suspend fun insertWidgets(widgets: List<WidgetEntity>)

    @Insert
    suspend fun insertCarouselItems(items: List<WidgetCarouselEntity>)

    @Insert
    suspend fun insertBarItems(items: List<WidgetBarItemEntity>)

    companion object {
        // Matching is exact and case-sensitive; any other string throws IllegalArgumentException.
        fun stringToStyle(widgetType: String) = when (widgetType) {
            "Conversations" -> ChatMode.Conversations
            "Standard" -> ChatMode.Standard
            "None" -> ChatMode.None
            "QA" -> ChatMode.QA
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $widgetType")
        }


        // The when has no else branch, so a new TabType entry fails compilation until it is mapped
        // here.
        fun tabTypeToString(tabType: TabType) = when (tabType) {
            TabType.Home -> "Home"
            TabType.Explore -> "Explore"
        }

        // Inverse of tabTypeToString; unknown strings throw IllegalArgumentException.
        fun stringToTabType(tabType: String) = when (tabType) {
            "Home" -> TabType.Home
            "Explore" -> TabType.Explore
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $tabType")
        }

        // Exact, case-sensitive match; any unlisted name throws IllegalArgumentException.
        fun stringToWidgetType(widgetType: String) = when (widgetType) {
            "UpNext" -> BlockType.UpNext
            "PinnedItems" -> BlockType.PinnedItems
            "Downloads" -> BlockType.Downloads
            "CTA" -> BlockType.CTA
            "Pack" -> BlockType.Pack
            "Carousel" -> BlockType.Carousel
            "Image" -> BlockType.Image
            "Share" -> BlockType.Share
            "Collection" -> BlockType.Collection
            "SpotlightCarousel" -> BlockType.SpotlightCarousel
            "TopAgenda" -> BlockType.TopAgenda
            "Playlist" -> BlockType.Playlist
            "ButtonBar" -> BlockType.ButtonBar
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $widgetType")
        }

    }

}
