/*
 * Bundles several single-method functional interfaces into one adapter whose integer kind, fixed
 * at construction, picks what each shared apply overload does. The one-argument apply either turns
 * a throwable into a constant result or, for kind 20, reads transport contexts from a SQLite
 * database into a list of built event sources. The two-, three- and four-argument overloads
 * forward their arguments to combiner functions and cast the results. get runs a hardware-bitmap
 * probe that ignores kind, and the companion object offers static Insets accessors, casts and a
 * binder call that reads a service version.
 */
package health.platform.callback

import android.app.ApplicationExitInfo
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.Insets
import android.os.Build
import android.os.IInterface
import android.os.Parcel
import android.os.RemoteException
import android.util.Base64
import android.util.Log
import app.work.ContentKindMapping
import bind.BindPairFunction
import com.appsflyer.share.SessionReadyListener
import app.search2.TripleCombiner
import couple.CouplePairFunction
import functions.BiMapper
import app.mapper.Mapper
import functions.QuadMapper
import functions.TriMapper
import join.JoinPairFunction
import link.LinkPairFunction
import listener.Payload
import listener.PayloadListener
import merge.MergePairFunction
import org.quasania.android.analytics.logger.AppsFlyerLoggerImpl
import pair.ItemPairFunction
import pair.ListPairFunction
import pair.StatePairFunction
import persistence.DatabaseFunction
import priority.PriorityMapping
import service.HealthDataService
import service.HealthDataServiceProxy
import state.CombinedState
import supplier.ValueSupplier
import transport.EventSource
import widgets.ComposerHolder
import widgets.DurationOptionsState
import widget2.HomeScreenWidgets
import widget2.WidgetListsCombiner
import widget2.WidgetsResult
import zip.ZipPairFunction

/**
 * Implements several single-method interfaces at once; [kind] selects what the shared
 * methods do.
 */
@Suppress("ALL", "UNCHECKED_CAST")
class MultiFunctionAdapter(
    @JvmField val kind: Int
) : Mapper, DatabaseFunction, BiMapper, TriMapper, QuadMapper, ValueSupplier, PayloadListener, SessionReadyListener {
    companion object {
        @JvmStatic
        fun getLeft(receiver: Insets): Int = receiver.left
        @JvmStatic
        fun getTop(receiver: Insets): Int = receiver.top
        @JvmStatic
        fun getRight(receiver: Insets): Int = receiver.right
        @JvmStatic
        fun getBottom(receiver: Insets): Int = receiver.bottom

        /**
         * Sends transaction code 1 carrying only the interface token and reads back one int;
         * readException rethrows any exception the remote side wrote ahead of that int, and the
         * finally block recycles both parcels whether transact and the reads succeed or throw.
         */
        @JvmStatic
        @Throws(RemoteException::class)
        fun getServiceVersion(iInterface: IInterface): Int {
            val proxy = (iInterface as HealthDataService) as HealthDataServiceProxy
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            val readInt: Int
            try {
                data.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService")
                proxy.remote.transact(1, data, reply, 0)
                reply.readException()
                readInt = reply.readInt()
            } finally {
                reply.recycle()
                data.recycle()
            }
            return readInt
        }

        @JvmStatic
        fun toImageSource(value: Any): ImageDecoder.Source = value as ImageDecoder.Source
        @JvmStatic
        fun toApplicationExitInfo(value: Any): ApplicationExitInfo = value as ApplicationExitInfo
    }

    /**
     * Kind 20 is the only branch that uses p0 as data; kinds 1, 4, 8 and every other value only
     * cast p0 to Throwable, so a non-throwable argument raises ClassCastException, and then return
     * a constant result.
     */
    override fun apply(p0: Any?): Any? {
        return when (kind) {
            1 -> { p0 as Throwable; ContentKindMapping() }
            4 -> { p0 as Throwable; false }
            8 -> { p0 as Throwable; false }
            20 -> {
                // Lists every transport context that still has stored events.
                val sqLiteDatabase = p0 as SQLiteDatabase
                // Joining on events with distinct yields each context once, however many events
                // point to it, and leaves out contexts that have no events; the empty array means
                // the query has no bind parameters.
                val cursor = sqLiteDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", arrayOf<String>())
                try {
                    val arrayList = ArrayList<Any>()
                    while (cursor.moveToNext()) {
                        val builder = EventSource.newBuilder()
                        // Columns are read by position, with 1 as backend_name, 2 as priority and
                        // 3 as extras, so reordering the SELECT list shifts every one of these
                        // reads.
                        builder.J(cursor.getString(1))
                        builder.b = PriorityMapping.fromValue(cursor.getInt(2))
                        val string = cursor.getString(3)
                        // A null extras column stays null; otherwise the text is Base64-decoded
                        // with flag 0, the default mode, which throws IllegalArgumentException on
                        // malformed input.
                        builder.d = if (string == null) null else Base64.decode(string, 0)
                        arrayList.add(builder.s())
                    }
                    arrayList
                } finally {
                    // Closing in finally releases the cursor even when decoding or building an
                    // entry throws, and in that case no partial list is returned.
                    cursor.close()
                }
            }
            else -> { p0 as Throwable; ContentKindMapping() }
        }
    }

    /**
     * Ignores kind: it always forwards all four arguments and casts the result to
     * HomeScreenWidgets, so any other return type fails with ClassCastException.
     */
    override fun apply(p0: Any, p1: Any, p2: Any, p3: Any): Any? {
        return ComposerHolder.invoke(p0, p1, p2, p3) as HomeScreenWidgets
    }

    /**
     * Returns false on every API level except 34; on 34 it returns true when copying a 1x1 ALPHA_8
     * bitmap to the HARDWARE config yields null, and false when the copy succeeds.
     */
    override fun get(): Any {
        if (Build.VERSION.SDK_INT != 34) return false
        val bitmapCreateBitmap0 = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8)
        val bitmapCopy = bitmapCreateBitmap0.copy(Bitmap.Config.HARDWARE, false)
        // The source bitmap is recycled right after the copy attempt, and the copy, if any, only
        // after the result is logged, so neither outlives the call.
        bitmapCreateBitmap0.recycle()
        var z = bitmapCopy == null
        // Level 2 is Log.VERBOSE, so the result is logged only when verbose logging is enabled for
        // this tag.
        if (Log.isLoggable("GainmapWorkaroundCalc", 2)) Log.v("GainmapWorkaroundCalc", "calculateNeedsGainmapDecodeWorkaround=" + z)
        bitmapCopy?.recycle()
        return z
    }

    /**
     * Kinds 16 and 17 pick the two combiners that return CombinedState; every other kind falls
     * through to the duration-options call.
     */
    override fun apply(p0: Any, p1: Any, p2: Any): Any? {
        return when (kind) {
            16 -> TripleCombiner.invoke(p0, p1, p2) as CombinedState
            17 -> WidgetListsCombiner.invoke(p0, p1, p2) as CombinedState
            else -> DurationOptionsState.invoke(p0, p1, p2) as WidgetsResult
        }
    }

    override fun onPayload(payload: Payload?) { }

    /**
     * Kinds 7 and 9 through 15 each map to one pair function; kind 8 and every other value fall
     * through to the bind function.
     */
    override fun apply(p0: Any, p1: Any): Any? {
        return when (kind) {
            7 -> ZipPairFunction.invoke(p0, p1) as Pair<Any, Any>
            9 -> MergePairFunction.invoke(p0, p1) as Pair<Any, Any>
            10 -> JoinPairFunction.invoke(p0, p1) as Pair<Any, Any>
            11 -> StatePairFunction.invoke(p0, p1) as Pair<Any, Any>
            12 -> ItemPairFunction.invoke(p0, p1) as Pair<Any, Any>
            13 -> ListPairFunction.invoke(p0, p1) as Pair<Any, Any>
            14 -> CouplePairFunction.invoke(p0, p1) as Pair<Any, Any>
            15 -> LinkPairFunction.invoke(p0, p1) as Pair<Any, Any>
            else -> BindPairFunction.invoke(p0, p1) as Pair<Any, Any>
        }
    }

    /**
     * Ignores kind and forwards straight to the static session-ready logger.
     */
    override fun onSessionReady() { AppsFlyerLoggerImpl.logSessionReady() }

}
