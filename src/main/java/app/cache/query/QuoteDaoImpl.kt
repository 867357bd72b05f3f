/*
 * Implements ContentRepository over db for quotes, which are read together with the author,
 * course, pack_course and pack tables. Observers pass all five table names to
 * QualifierFactory.tableFlow along with a query object built with its own number. The flowable
 * methods wrap the same kind of flow for Helpers.toObservable. The companion turns stored strings
 * back into the LinkTarget and Alignment enums. Writes run through performSuspending or
 * performBlocking as write transactions, except updateQuotes, which uses a1_2.T0.
 */
package app.cache.query

import calendar.CalendarDate
import app.entity.Alignment
import app.entity.LinkTarget
import app.ui.compose7.QualifierFactory
import app.quote.DateRangeQuery
import app.callback.SwitchCallback
import app.course.download.ConnectionCallable
import transaction.TransactionLambda
import helpers.Helpers
import java.util.ArrayList

internal class QuoteDaoImpl(db: ub.u_2) : ContentRepository {
    val db: ub.u_2
    val quoteAdapter: ConverterCache

    init {
        this.db = db;
        this.quoteAdapter = ConverterCache(6, this)
    }

    public override suspend fun updateQuotes(quotes: List<Any?>) {
        // The list is cast to ArrayList, so a caller passing another List type gets a
        // ClassCastException before the TransactionLambda of kind 16 runs.
        androidx.glance.appwidget.protobuf.a1_2.T0(TransactionLambda(16, this, quotes as ArrayList<Any?>, null),
                db);
    }

    public override suspend fun clearQuotes() {
        // DailyAudioAdapter2 kind 12 runs inside a write transaction and is built without this
        // dao, unlike the read kinds 10 and 11.
        androidx.room.util.performSuspending(db,
                false,
                true,
                DailyAudioAdapter2(12));
    }

    public override fun observeQuotes(): wb.j_2<Any?> {
        return QualifierFactory.tableFlow(db, false, arrayOf("quote", "author", "course", "pack_course", "pack"), DailyAudioAdapter2(10, this));
    }

    public override fun observeQuote(id: String): wb.j_2<Any?> {
        // Uses the same five tables as observeQuotes, with the requested id carried in a
        // DatabaseQueryTask of kind 7; quoteFlowable uses kind 8 for the same id.
        return QualifierFactory.tableFlow(db, false, arrayOf("quote", "author", "course", "pack_course", "pack"), DatabaseQueryTask(7, this, id));
    }

    public override fun quotesFlowable(): fw.g_2<Any?> {
        return Helpers.toObservable(SwitchCallback(0,
                db.n(),
                FlowTransform(QualifierFactory.tableFlow(db, false, arrayOf("quote", "author", "course", "pack_course", "pack"), DailyAudioAdapter2(11, this)),
                        29)),
                "toFlowable(...)");
    }

    public override fun quoteFlowable(id: String): fw.g_2<Any?> {
        return Helpers.toObservable(SwitchCallback(0,
                db.n(),
                FlowTransform(QualifierFactory.tableFlow(db, false, arrayOf("quote", "author", "course", "pack_course", "pack"), DatabaseQueryTask(8, this, id)),
                        29)),
                "toFlowable(...)");
    }

    /**
     * Both dates travel unchanged in a DateRangeQuery, kind 9 here and kind 10 in
     * observeQuotesBetween.
     */
    public override fun quotesBetweenFlowable(startDate: CalendarDate, endDate: CalendarDate): fw.g_2<Any?> {
        return Helpers.toObservable(SwitchCallback(0,
                db.n(),
                FlowTransform(QualifierFactory.tableFlow(db, false, arrayOf("quote", "author", "course", "pack_course", "pack"), DateRangeQuery(this, startDate, endDate, 9)),
                        29)),
                "toFlowable(...)");
    }

    public override fun observeQuotesBetween(startDate: CalendarDate, endDate: CalendarDate): wb.j_2<Any?> {
        return QualifierFactory.tableFlow(db, false, arrayOf("quote", "author", "course", "pack_course", "pack"), DateRangeQuery(this, startDate, endDate, 10));
    }

    public override suspend fun saveQuoteList(quotes: List<Any?>) {
        androidx.room.util.performSuspending(db,
                false,
                true,
                ConnectionCallable(29,
                        this,
                        quotes));
    }

    companion object {
        /**
         * Exact, case-sensitive match on the three names; any other string throws an
         * IllegalArgumentException that names the value.
         */
        public fun toLinkTarget(value: String): LinkTarget {
            return when (value) {
                "InAppInternal" -> LinkTarget.InAppInternal

                "External" -> LinkTarget.External

                "InAppExternal" -> LinkTarget.InAppExternal

                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
            };
        }

        /**
         * Accepts the nine names exactly as written, such as "TopLeft"; "topLeft" throws
         * IllegalArgumentException.
         */
        public fun toAlignment(value: String): Alignment {
            return when (value) {
                "CenterLeft" -> Alignment.CenterLeft
                "CenterRight" -> Alignment.CenterRight
                "TopRight" -> Alignment.TopRight
                "CenterCenter" -> Alignment.CenterCenter
                "BottomLeft" -> Alignment.BottomLeft
                "TopLeft" -> Alignment.TopLeft
                "BottomRight" -> Alignment.BottomRight
                "TopCenter" -> Alignment.TopCenter
                "BottomCenter" -> Alignment.BottomCenter
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
            };
        }
    }

    /**
     * Blocking counterpart of saveQuoteList, which holds the calling thread through the write
     * transaction run by SaveQuotesLambda kind 0.
     */
    public override fun saveQuotes(quotes: ArrayList<Any?>) {
        androidx.room.util.performBlocking(db, false, true, SaveQuotesLambda(this, quotes, 0));
    }
}
