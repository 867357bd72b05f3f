/*
 * Runs one write on a ValueRepository chosen by kind, with the connection taken from the single
 * argument. Kinds 0 and 1 insert carousel items, kinds 3 and 5 insert image items, and kind 4 or
 * any other value inserts widgets, each through the dao's matching adapter. Kind 2 replaces whole
 * tabs through a sequence of separate performBlocking calls.
 */
package app.cache.query

import app.entity.WidgetWithCarouselItemsEntity
import androidx.sqlite.SQLiteConnection as SqlConnection
import helpers.Helpers
import java.util.ArrayList

internal class WidgetDeleteLambda(val dao: ValueRepository, val items: ArrayList<Any?>, val kind: Int
) : (Any?) -> Any?  {
    override operator fun invoke (p0: Any?): Any? {
        // The cast runs before the kind is checked, so an argument that is not a SQLiteConnection
        // throws even for kind 2, which does not use the connection.
        val _tmp = p0 as SqlConnection;
        when (this.kind) {
            0 -> {
                dao.carouselItemAdapter.insert(_tmp, items);
                return Unit
            }
            1 -> {
                dao.carouselItemAdapter.insert(_tmp, items);
                return Unit
            }
            2 -> {
                // Deletes the widgets of the given tabs, then writes the widgets and both item lists again.
                val _this = dao;
                val widgets = items;
                // Tabs are collected as a set so each appears only once; widgets on tabs A, A and
                // B give [A, B].
                val tabs = widgets.map { (it as WidgetWithCarouselItemsEntity).widget.tab }.toSet().toList();
                val _sql = Helpers.buildStringFromListSize(tabs,
                        Helpers.newBuilderWithList(tabs, "tabs", "DELETE FROM widget WHERE tab in ("),
                        ")", "toString(...)");
                androidx.room.util.performBlocking(_this.db, false, true, DeleteTabsLambda(_sql, tabs, _this, 1));
                val entities = widgets.mapTo(ArrayList<Any?>(widgets.size)) { (it as WidgetWithCarouselItemsEntity).widget };
                // The delete runs first, so the reinserted widgets, then their carousel items
                // (kind 0) and image items (kind 3), go into tabs that no longer hold the old
                // widgets; each step is its own performBlocking call with inTransaction true.
                androidx.room.util.performBlocking(_this.db, false, true, WidgetDeleteLambda(_this, entities, 4));
                val carouselItems = widgets.flatMapTo(ArrayList<Any?>()) { (it as WidgetWithCarouselItemsEntity).carouselItems };
                androidx.room.util.performBlocking(_this.db, false, true, WidgetDeleteLambda(_this, carouselItems, 0));
                val imageItems = widgets.flatMapTo(ArrayList<Any?>()) { (it as WidgetWithCarouselItemsEntity).imageItems };
                androidx.room.util.performBlocking(_this.db, false, true, WidgetDeleteLambda(_this, imageItems, 3));
                return Unit
            }
            3 -> {
                dao.imageItemAdapter.insert(_tmp, items);
                return Unit
            }
            4 -> {
                dao.widgetAdapter.insert(_tmp, items);
                return Unit
            }
            5 -> {
                dao.imageItemAdapter.insert(_tmp, items);
                return Unit
            }
            else -> {
                dao.widgetAdapter.insert(_tmp, items);
                return Unit
            }
        }
    }
}
