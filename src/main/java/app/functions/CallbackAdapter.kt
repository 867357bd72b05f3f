/*
 * Adapts a single-argument callback so one class can serve many call sites. invoke switches on
 * kind, casts the incoming key to the type that kind expects, optionally wraps or converts it into
 * an event or value, and passes the result to callback. Most branches return Unit, but kind 0
 * returns the callback's Boolean answer and kind 2 returns a new ValueFetcher without calling the
 * callback. With the hard casts, a key of the wrong type for its kind fails with
 * ClassCastException.
 */
package app.functions

import app.collection.view.FilterItem
import app.collection.view.ViewEvent
import app.faq.ui.FaqItem
import app.flow.FlowSource
import app.flow.ValueFetcher
import app.interop.InspectorInfo
import app.log.Logger2
import app.mylibrary.ui.MyLibraryViewKt
import app.navargs.NavArgFlag
import app.navargs.NavArgOne
import app.navargs.NavArgThree
import app.navargs.NavArgTwo
import app.quavevia.continuation.LazyListScope2
import app.practice.settings.SettingType
import app.gallevan.ui.ToggleOne
import app.gallevan.ui.ToggleThree
import app.gallevan.ui.ToggleTwo
import app.widget.tab.CollectionFilterSelected
import app.widget.tab.ContentSelected
import app.widget.tab.TabPositionSelected
import app.widget.tab.ThreeDotsMenuItemSelected
import core.ExhaustiveError
import di.factories.FactoryResult
import pointer.InteractionSuccess
import searchfilter.ui.FilterSelected
import searchfilter.ui.SearchFilter
import ui.pillbar.PillBarItem
import widget2.Widget

// kind selects which conversion is applied before the value reaches the callback
internal class CallbackAdapter(val callback: Function1<Any?, Any?>, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(key: Any?): Any? {
        when (kind) {
            22 -> { faq.OptionClicked(key as FaqItem).let { callback(it) }; return Unit }
            // A key that is not a Widget still reaches the callback, as null, because let runs on
            // the nullable result.
            14 -> { (key as? Widget)?.widgetModel.let { callback(it) }; return Unit }
            1 -> { app.faq.ui2.OptionClicked(key as FaqItem).let { callback(it) }; return Unit }
            17 -> {
                // The row content is added before the callback runs and the button after it, so
                // anything the callback adds to the same scope lands between them.
                LazyListScope2.addItem(key as LazyListScope2, null, MyLibraryViewKt.rowContentLambda, 3)
                callback.invoke(key)
                LazyListScope2.addItem(key, null, MyLibraryViewKt.buttonLambda, 3)
                return Unit
            }
            // Worked mapping: ordinal 0 gives NavArgOne, 6 gives NavArgTwo and 8 gives
            // NavArgThree. Ordinals 1–5, 7 and 9 give null, so the callback is skipped, and any
            // ordinal above 9 throws ExhaustiveError.
            19 -> { (when ((key as SettingType).ordinal) {
                0 -> NavArgOne; 6 -> NavArgTwo; 8 -> NavArgThree; 1, 2, 3, 4, 5, 7, 9 -> null; else -> throw ExhaustiveError(0)
            })?.let { callback(it) }; return Unit }
            3 -> { callback(key as Boolean); return Unit }
            11 -> { CollectionFilterSelected(key as FilterItem).let { callback(it) }; return Unit }
            25 -> { callback(key as Boolean); return Unit }
            // A failed interaction sends nothing; only success calls back, always with true.
            24 -> { if ((key as InteractionSuccess).isSuccess()) callback(true); return Unit }
            // The callback is sent null before the throwable is logged.
            15 -> { key as Throwable; callback(null); Logger2.error(key); return Unit }
            8 -> { callback(key as String); return Unit }
            // Unlike the hard casts elsewhere, a key that is not a TimeoutConfig raises
            // IllegalStateException, and the callback's answer is returned instead of Unit.
            0 -> { return callback((key as? TimeoutConfig ?: throw IllegalStateException("Node is not a GestureNode instance")).node) as Boolean }
            23, 18, 21 -> { callback((key as List<PillBarItem>).map(PillBarItem::value)); return Unit }
            13 -> {
                key as InspectorInfo
                key.name = "offset"
                // Here the key is the inspector itself, and the stored callback is recorded as the
                // value of the offset property.
                key.properties.add(this.callback, "offset")
                return Unit
            }
            27 -> { callback(ToggleOne(key as Boolean)); return Unit }
            28 -> { callback(ToggleTwo(key as Boolean)); return Unit }
            6 -> { callback(FilterSelected(key as SearchFilter)); return Unit }
            5 -> { callback(FilterSelected(key as SearchFilter)); return Unit }
            4 -> { callback(FilterSelected(key as SearchFilter)); return Unit }
            9 -> { callback(ContentSelected(key as ViewEvent)); return Unit }
            16 -> { callback?.invoke((key as FactoryResult).data); return Unit }
            12 -> { callback(TabPositionSelected(key as Int)); return Unit }
            20 -> { callback(NavArgFlag(key as Boolean)); return Unit }
            7 -> { callback(key as Map<*, *>); return Unit }
            10 -> { callback(ThreeDotsMenuItemSelected(key as ViewEvent)); return Unit }
            2 -> { return ValueFetcher(key as FlowSource, callback) }
            26 -> { callback(key as Int); return Unit }
            else -> { callback(ToggleThree(key as Boolean)); return Unit }
        }
    }
}
