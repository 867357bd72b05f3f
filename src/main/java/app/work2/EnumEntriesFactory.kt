/*
 * Gathers helpers that call into one another along a few chains. Message delivery handling starts
 * in exportDeliveryMetricsToBigQuery. It logs an analytics event through isDeliveryIntent and
 * logEventToAnalytics, then, gated by isBigQueryExportEnabled, builds a delivery record from the
 * intent extras and sends it. Most composables here fold the composer's change reports for their
 * arguments into a dirty bitmask with a three-bit slot per argument, run their body only when some
 * slot differs from its unchanged pattern, and give their arguments back to the scope returned by
 * endRestartGroup. They nest as CarouselCard to ItemList to RenderItem, CarouselWidget to
 * CarouselItem to ContentVariant, SessionsSummary or EpisodeItem, and PlaylistScreen to
 * PlaylistContent, and their remembered values and replace groups are positional, so their order
 * must stay as written. The rest validate header text, pick protobuf types by flag bits, compare
 * and hash bundles, and convert values.
 */
package app.work2

import app.store.ComposeHelpers

import androidx.compose.ui.unit.Density
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import app.functions.a3_2
import app.dispatch2.j0_2
import app.interop.t0_2
import app.interop.z1_2
import app.playlist.l0_2
import app.playlist.o0_2
import app.playlist.r0_2
import app.playlist.v0_2
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.hardware.display.DisplayManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.glance.appwidget.protobuf.a1_2
import androidx.work.impl.WorkDatabase
import bm.d2_2
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import app.favorites.a6_2
import g0.a2_2
import g0.d1_2
import g0.f2_2
import g0.i1_2
import g0.w1_2
import app.di5.q5_2
import gz.q0_2
import gz.y0_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.lambdas.h1_2
import org.quasania.android.R
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import kotlin.coroutines.CoroutineContext

/**
 * Builds the work database before anything else, because the trackers, the processor and the
 * schedulers created afterwards all take it. The same application context, configuration, task
 * executor and database then go into v_2. A boolean resource chooses the builder: one made with a
 * null name and builder.i set, or one named "androidx.work.workdb" with builder.h set from o_2.
 * Either way the serial executor becomes builder.f, and a b_2 built from configuration.d is added
 * to builder.d.
 */
fun createWorkManager(context: Context, configuration: dd.c_2): v_2 {
    val taskExecutor = nd.a(configuration.c)
    val applicationContext = context.applicationContext
    val serialExecutor = taskExecutor.a
    val clock = configuration.d
    val useTestConfiguration = context.resources.getBoolean(R.bool.workmanager_test_configuration)
    val builder: ub.s_2
    if (useTestConfiguration) {
        // the test configuration builds the database without a file name
        builder = ub.s_2(applicationContext, WorkDatabase::class.java, null)
        builder.i = true
    } else {
        builder = ub.w_2.d(applicationContext, WorkDatabase::class.java, "androidx.work.workdb")
        builder.h = o_2(applicationContext)
    }
    builder.f = serialExecutor
    builder.d.add(b_2(clock))
    // The e_2 constants and g_2 instances are handed to builder.a in exactly this sequence. The
    // number pairs given to g_2 rise from (2, 3) through (5, 6) and (10, 11) to (21, 22), and one
    // g_2 gets only the context.
    builder.a(e_2.h)
    builder.a(g_2(applicationContext, 2, 3))
    builder.a(e_2.i)
    builder.a(e_2.j)
    builder.a(g_2(applicationContext, 5, 6))
    builder.a(e_2.k)
    builder.a(e_2.l)
    builder.a(e_2.m_2)
    builder.a(g_2(applicationContext))
    builder.a(g_2(applicationContext, 10, 11))
    builder.a(e_2.d)
    builder.a(e_2.e)
    builder.a(e_2.f)
    builder.a(e_2.g)
    builder.a(g_2(applicationContext, 21, 22))
    builder.p = false
    builder.q_3 = true
    builder.r = true
    val database = builder.b() as WorkDatabase
    val trackers = jd.k_2(context.applicationContext, taskExecutor)
    val processor = f_2(context.applicationContext, configuration, taskExecutor, database)
    val schedulersCreator = w_2.a
    // The value from schedulersCreator.e is cast to List<*>. Any other return type fails here with
    // ClassCastException before v_2 is built.
    val schedulers = schedulersCreator.e(context, configuration, taskExecutor, database, trackers, processor) as List<*>
    return v_2(context.applicationContext, configuration, taskExecutor, database, schedulers, processor, trackers)
}

/**
 * Checks three sources in order of precedence. If fr.h_2.d() throws IllegalStateException, the
 * result is false, and the log message ties this to direct boot. Next, the stored preference
 * "export_to_big_query" wins whenever it exists, whatever its value. Only without that preference
 * is the manifest metadata key read. A missing package manager, missing metadata, a missing key or
 * NameNotFoundException all end in false.
 */
fun isBigQueryExportEnabled(): Boolean {
    // This first d() call is only a probe and its result is thrown away; the app is fetched again
    // after the try.
    try {
        fr.h_2.d()
    } catch (e: IllegalStateException) {
        Log.i(
            "FirebaseMessaging",
            "FirebaseApp has not being initialized. Device might be in direct boot mode. Skip exporting delivery metrics to Big Query"
        )
        return false
    }
    val app = fr.h_2.d()
    app.b()
    val applicationContext = app.a_2
    val sharedPreferences = applicationContext.getSharedPreferences("com.google.firebase.messaging", 0)
    if (sharedPreferences.contains("export_to_big_query")) {
        return sharedPreferences.getBoolean("export_to_big_query", false)
    }
    try {
        val packageManager = applicationContext.packageManager
        if (packageManager != null) {
            // Flag 128 is PackageManager.GET_META_DATA. Without it applicationInfo.metaData comes
            // back null and the manifest key could never be found.
            val applicationInfo = packageManager.getApplicationInfo(applicationContext.packageName, 128)
            if (applicationInfo != null) {
                val metaData = applicationInfo.metaData
                if (metaData != null && metaData.containsKey("delivery_metrics_exported_to_big_query_enabled")) {
                    return applicationInfo.metaData.getBoolean("delivery_metrics_exported_to_big_query_enabled", false)
                }
            }
        }
    } catch (e: PackageManager.NameNotFoundException) {
        // falls back to disabled
    }
    return false
}

/**
 * Looks only at the default display, id 0. It returns true when that display reports isHdr and its
 * HDR capabilities list type 1, which is Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION in the
 * Android SDK. A missing display service, no default display, a non-HDR display or null
 * capabilities all give false.
 */
fun isDolbyVisionSupported(context: Context): Boolean {
    val displayManager = context.getSystemService("display") as DisplayManager?
    val display = displayManager?.getDisplay(0)
    if (display != null && display.isHdr) {
        val hdrCapabilities = display.hdrCapabilities ?: return false
        for (hdrType in hdrCapabilities.supportedHdrTypes) {
            if (hdrType == 1) {
                return true
            }
        }
    }
    return false
}

/**
 * Hands the array straight to ox.b_2; nothing else is done here.
 */
fun <T : Enum<*>> createEnumEntries(entries: Array<T>): ox.b_2<T> = ox.b_2(entries)

// Collects the modules together with everything they include, depth first.
fun allTransitiveDependencies(modules: List<n30.b_2>): LinkedHashSet<n30.b_2> {
    // The result keeps first-visit order of a depth-first walk. Example: modules [A, B] with A.e =
    // [C] and B.e = [C]. The stack starts as [B, A]. A is popped and added, and C is pushed,
    // popped and added next. Then B is added, and its C is already in the set. The result is A, C,
    // B.
    val set = LinkedHashSet<n30.b_2>()
    // Reversing before pushing makes removeLast hand out the first listed module first. The
    // asReversed call below does the same for each module's dependencies.
    val stack = ArrayDeque(modules.reversed())
    while (stack.isNotEmpty()) {
        val next = stack.removeLast()
        // A module can be pushed twice when two parents reach it before it is visited. add
        // returning false drops the second copy, and the same test ends a walk around a dependency
        // cycle.
        if (!set.add(next)) continue
        for (dependency in next.e.asReversed()) {
            // This test only keeps the stack small; the add test above is what keeps duplicates
            // out of the result.
            if (dependency !in set) {
                stack.addLast(dependency)
            }
        }
    }
    return set
}

/**
 * Builds an ez.o_2 from one of two signature shapes. A kz.e_2 passes its b and c to vd.d_2.m. A
 * kz.d_2 joins b and c with a hash sign, so b "x" and c "y" give "x#y". Any other subtype of t4.a
 * throws ix.p_2(0).
 */
fun t4.a.toMemberSignature(): ez.o_2 {
    return when (val signature = this) {
        is kz.e_2 -> ez.o_2(vd.d_2.m(signature.b, signature.c))
        is kz.d_2 -> ez.o_2(signature.b + "#" + signature.c)
        else -> throw ix.p_2(0)
    }
}

/**
 * Throws IllegalStateException through check when the bitmap is recycled. Otherwise it returns
 * allocationByteCount. If reading that throws, it estimates width times height times bytes per
 * pixel: 1 for ALPHA_8, 2 for RGB_565 and ARGB_4444, 8 for RGBA_F16, and 4 for any other config,
 * null included. For example, a 100 x 50 RGB_565 bitmap gives 100 * 50 * 2 = 10000.
 */
fun Bitmap.getBitmapSizeInBytes(): Int {
    check(!isRecycled) { "Cannot obtain size for recycled bitmap: $this [${width} x ${height}] + $config" }
    return try {
        allocationByteCount
    } catch (e: Exception) {
        width * height * when (config) {
            Bitmap.Config.ALPHA_8 -> 1
            Bitmap.Config.RGB_565,
            Bitmap.Config.ARGB_4444 -> 2
            Bitmap.Config.RGBA_F16 -> 8
            else -> 4
        }
    }
}

/**
 * Drops cancellations silently; java.util.concurrent.CancellationException is the type Kotlin
 * coroutines use for cancellation on the JVM. Every other exception goes to l20.g_2.Y.
 */
fun CoroutineContext.reportUncaughtException(exception: Throwable) {
    if (exception is CancellationException) return
    try {
        l20.g_2.Y(exception)
    } catch (e: Throwable) {
        // If l20.g_2.Y itself throws, the new throwable is attached to the first exception as
        // suppressed. That first exception then goes to r00.d0_2.v together with this context, so
        // neither failure is lost.
        exception.addSuppressed(e)
        r00.d0_2.v(this, exception)
    }
}

/**
 * @throws IllegalArgumentException
 */
fun checkHeaderName(name: String) {
    // An empty name is rejected before the loop. Every other character must lie between '!' (0x21)
    // and '~' (0x7e), so space, tab, other control characters, DEL and anything outside ASCII
    // throw at the first offending index.
    if (name.length <= 0) {
        throw IllegalArgumentException("name is empty")
    }
    for (i in 0 until name.length) {
        val c = name[i]
        if (c in '!' until '\u007f') {
            continue
        }
        // The hex code is padded to two digits only when it is shorter. A tab (9) prints as 0x09
        // and a space as 0x20, while a code such as 0x3000 keeps all four digits. A tab at index 1
        // of a name gives "Unexpected char 0x09 at 1 in header name: …".
        val hex = c.code.toString(16)
        throw IllegalArgumentException(
            "Unexpected char 0x" + (if (hex.length < 2) "0$hex" else hex) + " at " + i + " in header name: " + name
        )
    }
}

/**
 * @throws IllegalArgumentException
 */
fun checkHeaderValue(value: String, name: String) {
    // Accepts tab plus the printable range 0x20 to 0x7e, so unlike names, values may hold spaces,
    // and an empty value passes. The first character outside that set throws
    // IllegalArgumentException giving its hex code, its index and the header name.
    for (i in 0 until value.length) {
        val c = value[i]
        if (c != '\t' && (' ' > c || c >= '\u007f')) {
            val hex = c.code.toString(16)
            val exceptionMessage = StringBuilder("Unexpected char 0x")
                .append(if (hex.length < 2) "0$hex" else hex).append(" at ").append(i).append(" in ").append(name)
                .append(" value").append(if (b20.e_2.k(name)) "" else ": $value")
            throw IllegalArgumentException(exceptionMessage.toString())
        }
    }
}

// Returns true if the class passes the descriptor check and its class id is in the allowed set.
fun isAllowlistedClass(classDescriptor: my.f_2): Boolean {
    // oz.d_2.l must accept the descriptor before any class id is looked up. When sz.d_2.f returns
    // null, the membership test is made with null.
    if (oz.d_2.l(classDescriptor)) {
        val classId = sz.d_2.f(classDescriptor)
        if (classId?.f() in jy.d_2.b) {
            return true
        }
    }
    return false
}

/**
 * Runs two independent steps on the same intent. First, a delivery intent is logged as the "_nr"
 * analytics event. Second, a non-null intent whose action is not the direct-boot receive gets a
 * delivery record, but only when isBigQueryExportEnabled returns true. That record, a kt.d_2, is
 * built from the extras and app options and sent through the "FCM_CLIENT_EVENT_LOGGING" transport.
 */
fun exportDeliveryMetricsToBigQuery(intent: Intent?) {
    if (isDeliveryIntent(intent)) {
        // isDeliveryIntent returns false for a null intent, so this !! is reached only with a
        // non-null intent.
        logEventToAnalytics(intent!!.extras, "_nr")
    }
    if (intent != null && "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" != intent.action && isBigQueryExportEnabled()) {
        // The transport factory is read from FirebaseMessaging.n at send time. When it is null,
        // the method logs and returns before any extras are read; the analytics event above has
        // already been logged by then.
        val transportFactory = FirebaseMessaging.n.get() as em.f_2?
        if (transportFactory == null) {
            Log.e("FirebaseMessaging", "TransportFactory is null. Skip exporting message delivery metrics to Big Query")
            return
        }
        val input: kt.d_2? = if (intent == null) {
            null
        } else {
            val extras = intent.extras ?: Bundle.EMPTY
            val ttlValue = extras.get("google.ttl")
            // An Int TTL is used as it is, and a String TTL is parsed. "3600" gives 3600, while
            // "abc" logs a warning and gives 0, as does a missing extra or one of any other type.
            val ttl = when (ttlValue) {
                is Int -> ttlValue
                is String -> try {
                    Integer.parseInt(ttlValue)
                } catch (e: NumberFormatException) {
                    Log.w("FirebaseMessaging", "Invalid TTL: $ttlValue")
                    0
                }
                else -> 0
            }
            var to = extras.getString("google.to")
            // An empty or missing "google.to" is filled by waiting on the task from et.d_2.c();
            // Tasks.await blocks the calling thread until that task finishes. An
            // ExecutionException or InterruptedException becomes a RuntimeException that leaves
            // this method, because the catch further down covers only the send.
            if (TextUtils.isEmpty(to)) {
                try {
                    val app = fr.h_2.d()
                    to = Tasks.await((app.c(et.e_2::class.java) as et.d_2).c()) as String?
                } catch (e: ExecutionException) {
                    throw RuntimeException(e)
                } catch (e: InterruptedException) {
                    throw RuntimeException(e)
                }
            }
            val app = fr.h_2.d()
            app.b()
            val packageName = app.a_2.packageName
            // The same android.support.v4.media.c_2.f test picks "display" or "data" in
            // logEventToAnalytics, so the record and the analytics event agree on the message
            // type.
            val messageType = if (android.support.v4.media.c_2.f(extras))
                kt.b_2.DISPLAY_NOTIFICATION
            else
                kt.b_2.DATA_MESSAGE
            var deliveredPriority = extras.getString("google.delivered_priority")
            val priority: Int
            // A missing "google.delivered_priority" together with "google.priority_reduced" equal
            // to "1" gives 2. Otherwise the delivered value is mapped, or "google.priority" when
            // that is missing too: "high" becomes 1, "normal" becomes 2, and anything else, null
            // included, becomes 0.
            if (deliveredPriority == null && "1" == extras.getString("google.priority_reduced")) {
                priority = 2
            } else {
                if (deliveredPriority == null) {
                    deliveredPriority = extras.getString("google.priority")
                }
                priority = when (deliveredPriority) {
                    "high" -> 1
                    "normal" -> 2
                    else -> 0
                }
            }
            // The priority is mapped again for the record: 2 becomes 5, 1 becomes 10, and 0 stays
            // 0. For example, "google.priority" = "high" with no delivered priority gives priority
            // 1 and event priority 10.
            val eventPriority = when (priority) {
                2 -> 5
                1 -> 10
                else -> 0
            }
            // These string fields fall back to "" rather than null. The message id tries
            // "google.message_id", then "message_id". The topic keeps "from" only when it starts
            // with "/topics/", so "/topics/news" is kept and a plain sender id becomes "". The to
            // value above can still be null.
            val messageId = extras.getString("google.message_id") ?: extras.getString("message_id") ?: ""
            val from = extras.getString("from")
            val topic = (if (from != null && from.startsWith("/topics/")) from else null) ?: ""
            val collapseKey = extras.getString("collapse_key") ?: ""
            val analyticsLabel = extras.getString("google.c.a.m_l") ?: ""
            val composerLabel = extras.getString("google.c.a.c_l") ?: ""
            // The number comes from the first source that parses: the "google.c.sender.id" extra,
            // then options.e, then options.b. A key that is present but holds null still makes
            // Long.parseLong throw NumberFormatException, so it is logged and the next source is
            // tried.
            val senderNumber: Long = run {
                if (extras.containsKey("google.c.sender.id")) {
                    try {
                        return@run java.lang.Long.parseLong(extras.getString("google.c.sender.id"))
                    } catch (e: NumberFormatException) {
                        Log.w("FirebaseMessaging", "error parsing project number", e)
                    }
                }
                val defaultApp = fr.h_2.d()
                val options = defaultApp.c
                defaultApp.b()
                val gcmSenderId = options.e
                if (gcmSenderId != null) {
                    try {
                        return@run java.lang.Long.parseLong(gcmSenderId)
                    } catch (e: NumberFormatException) {
                        Log.w("FirebaseMessaging", "error parsing sender ID", e)
                    }
                }
                defaultApp.b()
                val appId = options.b
                // An app id starting with "1:" is split on colons and its second part is parsed,
                // so "1:12345:android:abc" yields 12345. An empty or missing second part gives 0.
                // Any other app id is parsed whole, and a parse failure gives 0.
                if (!appId.startsWith("1:")) {
                    try {
                        java.lang.Long.parseLong(appId)
                    } catch (e: NumberFormatException) {
                        Log.w("FirebaseMessaging", "error parsing app ID", e)
                        0L
                    }
                } else {
                    // the project number is the second part of the app id
                    val parts = appId.split(":")
                    if (parts.size >= 2) {
                        val projectPart = parts[1]
                        if (projectPart.isNotEmpty()) {
                            try {
                                java.lang.Long.parseLong(projectPart)
                            } catch (e: NumberFormatException) {
                                Log.w("FirebaseMessaging", "error parsing app ID", e)
                                0L
                            }
                        } else {
                            0L
                        }
                    } else {
                        0L
                    }
                }
            }
            // Zero and negative results both become 0, so a sender id extra of "-5" is recorded as
            // 0.
            val projectNumber = if (senderNumber > 0L) senderNumber else 0L
            kt.d_2(projectNumber, messageId, to, messageType, packageName, collapseKey, eventPriority, ttl, topic, analyticsLabel, composerLabel)
        }
        if (input != null) {
            try {
                // The product id is read from the intent with a fixed default and wrapped in
                // em.b_2. The event is encoded as "proto" and passed to the transport's F together
                // with gv0.a(12). A RuntimeException from getting the transport or sending is
                // logged and swallowed.
                val productId = intent.getIntExtra("google.product_id", 111881503)
                val code = em.b_2(productId)
                val encoding = em.c_2("proto")
                val transformer = com.google.firebase.messaging.p_2(1)
                val transport: j0_2 = (transportFactory as hm.o_2).a("FCM_CLIENT_EVENT_LOGGING", encoding, transformer)
                transport.F(em.a(null, kt.e_2(input), em.d_2.DEFAULT, code), gv0.a(12))
            } catch (e: RuntimeException) {
                Log.w("FirebaseMessaging", "Failed to send big query analytics payload.", e)
            }
        }
    }
}

/**
 * True only for a non-null intent whose action is not the direct-boot receive and whose extras
 * hold the string "1" under "google.c.a.e". No extras, no key, or any other value, "true"
 * included, gives false.
 */
fun isDeliveryIntent(intent: Intent?): Boolean {
    if (intent == null || "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" == intent.action) return false
    val extras = intent.extras ?: return false
    return "1" == extras.getString("google.c.a.e")
}

/**
 * Only logs an error when fr.h_2.d() throws IllegalStateException. Otherwise it copies selected
 * campaign extras into a fresh Bundle under shorter parameter names. The bundle is sent as event
 * key with origin "fcm" through jr.c_2, or a warning is logged when that component is absent. Null
 * extras count as an empty bundle, so the event is still sent, carrying at most "_nmc".
 */
fun logEventToAnalytics(extras: Bundle?, key: String) {
    try {
        fr.h_2.d()
    } catch (e: IllegalStateException) {
        Log.e("FirebaseMessaging", "Default FirebaseApp has not been initialized. Skip logging event to GA.")
        return
    }
    val postScionAnalytics = extras ?: Bundle()
    val params = Bundle()
    val messageId = postScionAnalytics.getString("google.c.a.c_id")
    // The campaign id and name are copied whenever they are present, even when empty. Label and
    // channel below are skipped for empty strings as well as for null.
    if (messageId != null) params.putString("_nmid", messageId)
    val messageName = postScionAnalytics.getString("google.c.a.c_l")
    if (messageName != null) params.putString("_nmn", messageName)
    val messageLabel = postScionAnalytics.getString("google.c.a.m_l")
    if (!TextUtils.isEmpty(messageLabel)) params.putString("label", messageLabel)
    val messageChannel = postScionAnalytics.getString("google.c.a.m_c")
    if (!TextUtils.isEmpty(messageChannel)) params.putString("message_channel", messageChannel)
    val from = postScionAnalytics.getString("from")
    if (from != null && from.startsWith("/topics/")) params.putString("_nt", from)
    val composerLabel = postScionAnalytics.getString("google.c.a.ts")
    // "google.c.a.ts" must fit an Int. A value such as "2147483648", one past Int.MAX_VALUE,
    // throws NumberFormatException, is logged, and leaves "_nmt" out. "google.c.a.udt" is parsed
    // the same way into "_ndt".
    if (composerLabel != null) {
        try {
            params.putInt("_nmt", composerLabel.toInt())
        } catch (e: NumberFormatException) {
            Log.w("FirebaseMessaging", "Error while parsing timestamp in GCM event", e)
        }
    }
    val analyticsUseDeviceTimeString = if (postScionAnalytics.containsKey("google.c.a.udt")) postScionAnalytics.getString("google.c.a.udt") else null
    if (analyticsUseDeviceTimeString != null) {
        try {
            params.putInt("_ndt", analyticsUseDeviceTimeString.toInt())
        } catch (e: NumberFormatException) {
            Log.w("FirebaseMessaging", "Error while parsing use_device_time in GCM event", e)
        }
    }
    val messageTypeString = if (android.support.v4.media.c_2.f(postScionAnalytics)) "display" else "data"
    // "_nmc" is attached only for the keys "_nr" and "_nf"; any other key is logged without the
    // message type.
    if ("_nr" == key || "_nf" == key) params.putString("_nmc", messageTypeString)
    if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) Log.d("FirebaseMessaging", "Logging to scion event=$key scionPayload=$params")
    val analm = fr.h_2.d().c(jr.b_2::class.java) as jr.b_2?
    if (analm != null) {
        (analm as jr.c_2).a("fcm", key, params)
    } else {
        Log.w("FirebaseMessaging", "Unable to log event: analytics library is missing")
    }
}

/**
 * Bit 0x100 of flags returns m, and bit 0x200 passes n to typeTable.a; when both bits are set the
 * first test wins. Flags 0x300 give m, 0x200 gives typeTable.a(n), and 0 gives null.
 */
fun q0_2.getExpandedType(typeTable: a20.q_2): q0_2? {
    val flags = c
    return when {
        (flags and 0x100) == 256 -> m
        (flags and 0x200) == 512 -> typeTable.a(n)
        else -> null
    }
}

/**
 * Bit 0x20 returns j, bit 0x40 resolves k through typeTable.a, and neither bit gives null, so an
 * absent receiver is not an error here.
 */
fun gz.y_2.getReceiverType(typeTable: a20.q_2): q0_2? {
    val flags = c
    return when {
        (flags and 0x20) == 32 -> j
        (flags and 0x40) == 64 -> typeTable.a(k)
        else -> null
    }
}

/**
 * Unlike the receiver, a missing return type is an error. Bit 8 returns g, bit 0x10 resolves h
 * through typeTable.a, and flags with neither bit throw IllegalStateException. Flags 0x18 return g
 * because bit 8 is tested first.
 */
fun gz.y_2.getReturnType(typeTable: a20.q_2): q0_2 {
    val flags = c
    return when {
        (flags and 8) == 8 -> g
        (flags and 0x10) == 16 -> typeTable.a(h)
        else -> throw IllegalStateException("No returnType in ProtoBuf.Function")
    }
}

/**
 * Uses the same bits and fields as the function variant; only the exception text differs.
 */
fun gz.g0_2.getReturnType(typeTable: a20.q_2): q0_2 {
    val flags = c
    return when {
        (flags and 8) == 8 -> g
        (flags and 0x10) == 16 -> typeTable.a(h)
        else -> throw IllegalStateException("No returnType in ProtoBuf.Property")
    }
}

/**
 * Bit 4 returns f and bit 8 resolves g through typeTable.a. Flags 12 take the first branch, and
 * flags without either bit throw IllegalStateException.
 */
fun y0_2.getType(typeTable: a20.q_2): q0_2 {
    val flags = c
    return when {
        (flags and 4) == 4 -> f
        (flags and 8) == 8 -> typeTable.a(g)
        else -> throw IllegalStateException("No type in ProtoBuf.ValueParameter")
    }
}

/**
 * The caller's lambda edits a fresh nz.k_2 first. a_2 is set to true afterwards, so whatever the
 * lambda gave it is overwritten before the options are wrapped in nz.g_2.
 */
fun buildOptions(changeOptions: (nz.k_2) -> Unit): nz.g_2 {
    val options = nz.k_2()
    changeOptions(options)
    options.a_2 = true
    return nz.g_2(options)
}

// Maps a zero-based index to the values 1..3, falling back to 1.
fun Int.isFirstOrSecond(): Int {
    // Examples: 0 gives 1, 1 gives 2 and 2 gives 3; 3, 5 and -1 match nothing and give 1, the same
    // result as 0.
    val values = intArrayOf(1, 2, 3)
    for (value in values) {
        if (value - 1 == this) {
            return value
        }
    }
    return 1
}

/**
 * Draws one hk0.a as a card by forwarding about twenty fields of item.a to vs0.e_2.c, together
 * with a remembered click lambda and a flag from a1_2.K0 that is read only when content.j is true.
 * Slots in changed and dirty: item at bits 1-3, onClick at 4-6, accessibilityString at 7-9.
 */
fun RenderItem(item: hk0.a, onClick: Function1<*, *>, accessibilityString: String, composer: Composer, changed: Int) {
    val impl = composer as Composer
    impl.startRestartGroup(1198028332)
    // When the caller leaves item's slot open, bit 3 chooses the comparison: clear means
    // impl.changed, set means impl.changedInstance. Either way the slot becomes 4 when the
    // composer reports a change and 2 when not. ItemList always sets bit 3.
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) impl.changed(item) else impl.changedInstance(item)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changedInstance(onClick)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changed(accessibilityString)) 256 else 128)
    }
    // Mask 0x93 keeps bit 0 and the low bit of each of the three slots. 146 (0x92) is the pattern
    // where all three read 2, 16 and 128, that is, unchanged. A slot at 4, 32 or 256 clears its
    // bit, breaks the match and makes the body run.
    if (impl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val content = item.a
        val image = content.c
        val cardSize = l20.g_2.s0(content.b)
        val style = m8.h_2.Y(content.k)
        val environmentFlag: Boolean
        // Each branch opens a replace group under its own key, so the K0 read sits in the slot
        // table only for content with j set. The empty group in the else branch keeps the two
        // layouts apart.
        if (content.j) {
            impl.startReplaceGroup(254040630)
            environmentFlag = a1_2.K0(impl)
            impl.endReplaceGroup()
        } else {
            impl.startReplaceGroup(-714673825)
            impl.endReplaceGroup()
            environmentFlag = false
        }
        // The click lambda is rebuilt when onClick's slot reads 32 or impl.changed(content) is true.
        // Otherwise the stored instance is reused.
        val invalid = ((dirty and 0x70) == 32) or impl.changed(content)
        var onItemClick = impl.rememberedValue()
        if (invalid || onItemClick === Composer.Empty) {
            onItemClick = hk0.c_2(onClick, content, 0)
            impl.updateRememberedValue(onItemClick)
        }
        // The mask after impl moves accessibilityString's slot from bits 7-9 to bits 28-30 with
        // (dirty shl 21) and 0x70000000, matching its tenth position in this call; a slot value of
        // 256 becomes 0x20000000.
        vs0.e_2.c(
            onItemClick as Function0<*>, cardSize, image, content.d, content.e, content.f, content.g, content.h,
            content.i, accessibilityString, content.j, style, content.l, content.m, content.n, content.o, content.p,
            content.q, content.r, content.s, environmentFlag, impl, (dirty shl 21) and 0x70000000, 0, 0, 0
        )
    } else {
        org.quasania.android.R()
    }
    impl.endRestartGroup()?.d = a1.a(item, changed, onClick, accessibilityString, 15)
}

/**
 * Lays out hk0.a cards in one of two ways chosen by t4.a.T(impl): a row of nodes built directly in
 * this function, or a call to xr.a2_2.i with a remembered content lambda. Slots: base at bits 1-3,
 * onClick at 4-6, itemList at 7-9, the constant false at 10-12 and accessibilityString at 13-15.
 * The skip pattern, 0x2493 against 9362, needs all five slots to read unchanged.
 */
fun ItemList(onClick: Function1<*, *>, itemList: ArrayList<hk0.a>, accessibilityString: String, composer: Composer, changed: Int) {
    val impl = composer as Composer
    impl.startRestartGroup(-2122405162)
    val base = Modifier
    var dirty = if ((changed and 6) == 0) (if (impl.changed(base)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changedInstance(onClick)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changedInstance(itemList)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.changed(false)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.changed(accessibilityString)) 16384 else 8192)
    }
    if (impl.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
        val useRow = t4.a.T(impl)
        val empty = Composer.Empty
        if (useRow) {
            impl.startReplaceGroup(1936639120)
            // The row branch creates its own scroll state and passes it, with d1_2.Max through
            // g0.c_2.s, into a0.u_2.p for the row's modifier. The same scrollState is the key that
            // decides below whether the scroll effect is rebuilt.
            val scrollState = a0.u_2.o(impl)
            val rowModifier = a0.u_2.p(g0.c_2.s(base, d1_2.Max), scrollState, false)
            val dimens = su0.c_2.a
            val rowPolicy = a2_2.a(g0.i_2.g((impl.consume(dimens) as su0.a).m), Alignment.Top, impl, 0)
            val rowHash = impl.T.hashCode()
            val rowLocals = impl.currentCompositionLocalMap
            val rowMaterialized = impl.materialize(rowModifier)
            val rowFactory = ComposeUiNode.Constructor
            // Each startReusableNode here is closed by an endNode: every entry's child at the end
            // of the loop body, and the outer node after the trailing spacer. An early return
            // between the two would leave the node tree unbalanced.
            impl.startReusableNode()
            if (impl.S) impl.createNode(rowFactory) else impl.useNode()
            ComposeHelpers.set(impl, rowPolicy, ComposeUiNode.SetMeasurePolicy)
            ComposeHelpers.set(impl, rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
            ComposeHelpers.set(impl, rowHash, ComposeUiNode.SetCompositeKeyHash)
            ComposeHelpers.reconcile(impl, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
            ComposeHelpers.set(impl, rowMaterialized, ComposeUiNode.SetModifier)
            g0.c_2.g(impl, f2_2.q(base, (impl.consume(dimens) as su0.a).j))
            impl.startReplaceGroup(-447524581)
            for (entry in itemList) {
                val cellModifier = f2_2.b(base, 1.0f)
                val boxPolicy = g0.p_2.d(Alignment.TopStart, true)
                val boxHash = impl.T.hashCode()
                val boxLocals = impl.currentCompositionLocalMap
                val boxMaterialized = impl.materialize(cellModifier)
                val boxFactory = ComposeUiNode.Constructor
                impl.startReusableNode()
                if (impl.S) impl.createNode(boxFactory) else impl.useNode()
                ComposeHelpers.set(impl, boxPolicy, ComposeUiNode.SetMeasurePolicy)
                ComposeHelpers.set(impl, boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                ComposeHelpers.set(impl, boxHash, ComposeUiNode.SetCompositeKeyHash)
                ComposeHelpers.reconcile(impl, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                ComposeHelpers.set(impl, boxMaterialized, ComposeUiNode.SetModifier)
                // The change word is built for RenderItem's slots. onClick's bits 4-6 stay where
                // they are. 8 sets bit 3 of the item slot so RenderItem compares item by instance.
                // (dirty shr 6) and 0x380 moves accessibilityString from bits 13-15 down to 7-9.
                // With onClick changed (32) and accessibilityString unchanged (8192), this gives
                // 32 or 8 or 128 = 168.
                RenderItem(entry, onClick, accessibilityString, impl, (dirty and 0x70) or 8 or ((dirty shr 6) and 0x380))
                impl.endNode()
            }
            impl.endReplaceGroup()
            g0.c_2.g(impl, f2_2.q(base, (impl.consume(su0.c_2.a) as su0.a).j))
            impl.endNode()
            // The scroll effect is rebuilt when scrollState changes or when the constant false's
            // slot reads 2048; otherwise the stored instance is reused. It is then passed to
            // launchedEffect with itemList as the key.
            val invalid = impl.changed(scrollState) or ((dirty and 0x1c00) == 2048)
            var scrollEffect = impl.rememberedValue()
            if (invalid || scrollEffect === empty) {
                scrollEffect = a1.r_2(scrollState, null, 3)
                impl.updateRememberedValue(scrollEffect)
            }
            ComposeHelpers.launchedEffect(impl, itemList, scrollEffect as Function2<*, *, *>)
            impl.endReplaceGroup()
        } else {
            impl.startReplaceGroup(1937594881)
            val listState = i0.b0_2.a(impl)
            val arrangement = g0.i_2.g((impl.consume(su0.c_2.a) as su0.a).m)
            // The content lambda captures itemList, onClick and accessibilityString. It is rebuilt
            // when any of them changes: a new itemList instance, onClick's slot at 32, or
            // accessibilityString's slot at 16384.
            val invalid = impl.changedInstance(itemList) or ((dirty and 0x70) == 32) or ((dirty and 0xe000) == 16384)
            var listContent = impl.rememberedValue()
            if (invalid || listContent === empty) {
                listContent = f1.w_2(itemList, onClick, accessibilityString, 23)
                impl.updateRememberedValue(listContent)
            }
            // dirty and 0xe hands base's slot to xr.a2_2.i's first slot, where base is also the
            // first argument.
            xr.a2_2.i(base, listState, null, arrangement, null, null, false, null, listContent as Function1<*, *>, impl, dirty and 0xe, 492)
            // This branch keeps its own effect, variant 4 built from listState, apart from the row
            // branch's variant 3. Each branch lives in its own replace group, so their remembered
            // slots never collide.
            val scrollInvalid = impl.changed(listState) or ((dirty and 0x1c00) == 2048)
            var scrollEffect = impl.rememberedValue()
            if (scrollInvalid || scrollEffect === empty) {
                scrollEffect = a1.r_2(listState, null, 4)
                impl.updateRememberedValue(scrollEffect)
            }
            ComposeHelpers.launchedEffect(impl, itemList, scrollEffect as Function2<*, *, *>)
            impl.endReplaceGroup()
        }
    } else {
        org.quasania.android.R()
    }
    impl.endRestartGroup()?.d = a1.a(onClick, itemList, accessibilityString, changed)
}

/**
 * Picks a composable by the runtime type of item: vx0.c_2 goes to ContentVariant, vx0.b_2 to
 * SessionsSummary and vx0.d_2 to EpisodeItem. Each runs in its own replace group with a remembered
 * click lambda, and any other type throws the exception built by a0.d0_2.h. Slots: onItemClicked
 * at bits 1-3, item at 4-6, itemType's ordinal at 7-9 and accessibilityString at 10-12.
 */
fun CarouselItem(onItemClicked: Function1<*, *>, item: vx0.e_2, itemType: vx0.h_2, accessibilityString: String, composer: Composer, changed: Int) {
    val impl = composer as Composer
    impl.startRestartGroup(-2009325319)
    var dirty = if ((changed and 6) == 0) (if (impl.changedInstance(onItemClicked)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(item)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changed(itemType.ordinal)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.changed(accessibilityString)) 2048 else 1024)
    }
    if (impl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        val empty = Composer.Empty
        if (item is vx0.c_2) {
            impl.startReplaceGroup(-851120085)
            val details = item.a
            val label = item.a()
            val count = item.b
            // The lambda captures both item and onItemClicked, so it is rebuilt when item's slot
            // reads 32 or onItemClicked's slot reads 4.
            val invalid = ((dirty and 0x70) == 32) or ((dirty and 0xe) == 4)
            var onClick = impl.rememberedValue()
            if (invalid || onClick === empty) {
                onClick = kk0.a(onItemClicked, item, 0)
                impl.updateRememberedValue(onClick)
            }
            // label goes into ContentVariant's accessibilityString position and
            // accessibilityString into its itemId position, and the change word follows that
            // mapping. itemType's bits 7-9 shift left 3 to bits 10-12. accessibilityString's bits
            // 10-12 shift left 6 to bits 16-18, the itemId slot, so 2048 becomes 131072.
            ContentVariant(details, count, label, itemType, onClick as Function0<*>, accessibilityString, impl,
                ((dirty shl 3) and 0x1c00) or ((dirty shl 6) and 0x70000))
            impl.endReplaceGroup()
        } else if (item is vx0.b_2) {
            impl.startReplaceGroup(1773669548)
            val summary = item.a
            val label = item.a()
            val invalid = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32)
            var onClick = impl.rememberedValue()
            if (invalid || onClick === empty) {
                onClick = kk0.a(onItemClicked, item, 1)
                impl.updateRememberedValue(onClick)
            }
            // (dirty shr 3) and 0x380 moves accessibilityString from bits 10-12 down to 7-9, the
            // third slot of SessionsSummary. The other slots stay 0, so SessionsSummary checks
            // those arguments itself.
            SessionsSummary(summary, label, accessibilityString, onClick as Function0<*>, impl, (dirty shr 3) and 0x380)
            impl.endReplaceGroup()
        } else {
            if (item !is vx0.d_2) {
                throw a0.d0_2.h(impl, 1773658406, false)
            }
            impl.startReplaceGroup(1773676938)
            val episode = item.a
            val label = item.a()
            val invalid = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32)
            var onClick = impl.rememberedValue()
            if (invalid || onClick === empty) {
                onClick = kk0.b_2(onItemClicked, item, 0)
                impl.updateRememberedValue(onClick)
            }
            // dirty and 0x1f80 keeps bits 7-12 in place. This lines itemType up with EpisodeItem's
            // itemType slot and accessibilityString with its itemId slot, while episode and label
            // start at 0.
            EpisodeItem(episode, label, itemType, accessibilityString, onClick as Function1<*, *>, impl, dirty and 0x1f80)
            impl.endReplaceGroup()
        }
    } else {
        org.quasania.android.R()
    }
    impl.endRestartGroup()?.d = a8.a(onItemClicked, item, itemType, accessibilityString, changed)
}

/**
 * Shows a session summary as a large card through vs0.e_2.c. The caption is a plural built from
 * the size of sessionsSummary.m, and a fixed author string comes from
 * R.string.playlist_internal_author. hasLabel is true exactly when label is not null.
 */
fun SessionsSummary(
    sessionsSummary: vr0.a,
    label: String?,
    accessibilityString: String,
    onClick: Function0<*>,
    composer: Composer,
    changed: Int
) {
    val impl = composer as Composer
    impl.startRestartGroup(-263503623)
    var dirty = if ((changed and 6) == 0) (if (impl.changedInstance(sessionsSummary)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(label)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changed(accessibilityString)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.changedInstance(onClick)) 2048 else 1024)
    }
    if (impl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        val image = sessionsSummary.g
        val transformedAuthorsList = sessionsSummary.m
        val hasLabel = label != null
        val size = transformedAuthorsList.size
        // The count goes to getQuantityString twice: once to choose the plural form and once as
        // the format argument, so lists of 1 and 3 pick different forms with the number filled in.
        // In the mask, onClick moves from bits 10-12 to 1-3 (shr 9), label from 4-6 to 13-15 (shl
        // 9) and accessibilityString from 7-9 to 28-30 (shl 21). 0xc30 fills the second and fourth
        // argument slots.
        vs0.e_2.c(
            onClick, vs0.f_2.Large, image, true, label, hasLabel,
            (impl.consume(t0_2.c) as Resources).getQuantityString(R.plurals.sessions_count, size, transformedAuthorsList.size),
            sessionsSummary.h.a_2, com.bumptech.glide.f_2.a0(impl, R.string.playlist_internal_author), accessibilityString, false,
            wt0.q_2.Default, false, false, false, false, false, 0.0f, "", false, false, impl,
            ((dirty shr 9) and 0xe) or 0xc30 or ((dirty shl 9) and 0xe000) or ((dirty shl 21) and 0x70000000), 920350134, 6, 0
        )
    } else {
        org.quasania.android.R()
    }
    impl.endRestartGroup()?.d = a8.a(sessionsSummary, label, accessibilityString, onClick, changed, 9)
}

/**
 * Slots: contentDetails at bits 1-3 (compared by value or by instance depending on bit 3 of
 * changed), size at 4-6, accessibilityString at 7-9, itemType at 10-12, onClick at 13-15 and
 * itemId at 16-18. The switch map turns itemType's ordinal into a case number. Case 2 draws the
 * compact form through vs0.e_2.h; every other case draws the large card through vs0.e_2.c.
 */
fun ContentVariant(
    contentDetails: iq0.d_2,
    size: Int,
    accessibilityString: String?,
    itemType: vx0.h_2,
    onClick: Function0<*>,
    itemId: String,
    composer: Composer,
    changed: Int
) {
    val impl = composer as Composer
    impl.startRestartGroup(-1318470492)
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) impl.changed(contentDetails) else impl.changedInstance(contentDetails)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(size)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changed(accessibilityString)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.changed(itemType.ordinal)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.changedInstance(onClick)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (impl.changed(itemId)) 131072 else 65536)
    }
    if (impl.shouldExecute((dirty and 0x12493) != 74898, dirty and 1)) {
        when (kk0.c_2.`$SwitchMap$vx0$h_2`[itemType.ordinal]) {
            2 -> {
                impl.startReplaceGroup(-1000116525)
                val title = contentDetails.f
                val subtitle = contentDetails.g
                val image = contentDetails.c
                // Only a qt0.h_2 image yields a URL; any other image type, or null, gives the
                // empty string.
                val imageUrl = (image as? qt0.h_2)?.a ?: ""
                vs0.e_2.h(onClick, title, subtitle, imageUrl, f2.d0_2.c(size), impl, (dirty shr 12) and 0xe)
                impl.endReplaceGroup()
            }

            else -> {
                impl.startReplaceGroup(-999712502)
                val image = contentDetails.c
                val seriesCount = contentDetails.q
                val hasLabel = accessibilityString != null
                val caption: String
                // Caption rules: a zero q counts sessions with the sessions_count plural, a_2
                // equal to "PKINTRO26" uses parts_count, and anything else uses series_count. For
                // example, q = 3 with any other a_2 gives the series_count text formatted with 3.
                if (seriesCount == 0) {
                    impl.startReplaceGroup(-999437346)
                    val sessionCount = contentDetails.p
                    caption = (impl.consume(t0_2.c) as Resources).getQuantityString(R.plurals.sessions_count, sessionCount, sessionCount)
                    impl.endReplaceGroup()
                } else if (contentDetails.a_2 == "PKINTRO26") {
                    impl.startReplaceGroup(-999263591)
                    caption = com.bumptech.glide.f_2.Z(R.string.parts_count, arrayOf<Any>(seriesCount), impl)
                    impl.endReplaceGroup()
                } else {
                    impl.startReplaceGroup(-999156424)
                    caption = com.bumptech.glide.f_2.Z(R.string.series_count, arrayOf<Any>(seriesCount), impl)
                    impl.endReplaceGroup()
                }
                // onClick's slot moves from bits 13-15 to 1-3. accessibilityString's moves from
                // 7-9 to 13-15 (shl 6), its fifth position. itemId's moves from 16-18 to 28-30
                // (shl 12), its tenth position.
                vs0.e_2.c(
                    onClick, vs0.f_2.Large, image, true, accessibilityString, hasLabel, caption, contentDetails.f,
                    contentDetails.g, itemId, false, wt0.q_2.Default, false, false, false, false, false,
                    contentDetails.k, contentDetails.j, false, false, impl,
                    ((dirty shr 12) and 0xe) or 0xc30 or ((dirty shl 6) and 0xe000) or ((dirty shl 12) and 0x70000000),
                    807103926, 6, 0
                )
                impl.endReplaceGroup()
            }
        }
    } else {
        org.quasania.android.R()
    }
    impl.endRestartGroup()?.d = cm0.j_2(contentDetails, size, accessibilityString, itemType, onClick, itemId, changed)
}

/**
 * Slots: episodeItem at bits 1-3, accessibilityString at 4-6, itemType at 7-9, itemId at 10-12 and
 * onEpisodeClicked at 13-15. Switch case 1 draws the compact form through vs0.e_2.g; every other
 * case draws the large card through vs0.e_2.c.
 */
fun EpisodeItem(
    episodeItem: yr0.e_2,
    accessibilityString: String?,
    itemType: vx0.h_2,
    itemId: String,
    onEpisodeClicked: Function1<*, *>,
    composer: Composer,
    changed: Int
) {
    val impl = composer as Composer
    impl.startRestartGroup(-87958881)
    var dirty = if ((changed and 6) == 0) (if (impl.changed(episodeItem)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(accessibilityString)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changed(itemType.ordinal)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.changed(itemId)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.changedInstance(onEpisodeClicked)) 16384 else 8192)
    }
    if (impl.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
        val mapped = kk0.c_2.`$SwitchMap$vx0$h_2`[itemType.ordinal]
        val empty = Composer.Empty
        when (mapped) {
            1 -> {
                impl.startReplaceGroup(-452705624)
                // Both branches rebuild their click lambda when onEpisodeClicked's slot reads
                // 16384 or episodeItem's reads 4. They differ only in the variant passed to jq0.a:
                // 2 here and 3 below.
                val invalid = ((dirty and 0xe000) == 16384) or ((dirty and 0xe) == 4)
                var onClick = impl.rememberedValue()
                if (invalid || onClick === empty) {
                    onClick = jq0.a(onEpisodeClicked, episodeItem, 2)
                    impl.updateRememberedValue(onClick)
                }
                // A null c is passed as the empty string, and f is passed as its toString().
                vs0.e_2.g(0, impl, episodeItem.b, episodeItem.c ?: "", episodeItem.f.toString(), onClick as Function0<*>)
                impl.endReplaceGroup()
            }

            else -> {
                impl.startReplaceGroup(-452389703)
                // A non-null g is turned into a string and wrapped in qt0.h_2; a null g leaves
                // image null.
                val image = episodeItem.g?.toString()?.let { qt0.h_2(it) }
                val details = episodeItem.a0
                val hasLabel = accessibilityString != null
                // When u is true the text is i. When u is false, l is used, unless l is null, in
                // which case i is used as well.
                val attributionText = episodeItem.l.takeUnless { episodeItem.u } ?: episodeItem.i
                val style = m8.h_2.Y(details.q)
                // Unlike RenderItem, which reads a1_2.K0 only when content.j is set, this branch
                // reads it every time.
                val environmentFlag = a1_2.K0(impl)
                val invalid = ((dirty and 0xe000) == 16384) or ((dirty and 0xe) == 4)
                var onClick = impl.rememberedValue()
                if (invalid || onClick === empty) {
                    onClick = jq0.a(onEpisodeClicked, episodeItem, 3)
                    impl.updateRememberedValue(onClick)
                }
                // accessibilityString's slot moves from bits 4-6 to 13-15 (shl 9) and itemId's
                // from 10-12 to 28-30 (shl 18), matching their fifth and tenth positions.
                vs0.e_2.c(
                    onClick as Function0<*>, vs0.f_2.Large, image, true, accessibilityString, hasLabel, attributionText,
                    episodeItem.b, episodeItem.c, itemId, true, style, details.c, !details.g, details.o, details.p,
                    details.h, details.n, details.k, episodeItem.t, environmentFlag, impl,
                    ((dirty shl 9) and 0xe000) or 0xc30 or ((dirty shl 18) and 0x70000000), 6, 0, 0
                )
                impl.endReplaceGroup()
            }
        }
    } else {
        org.quasania.android.R()
    }
    impl.endRestartGroup()?.d = fq0.m(episodeItem, accessibilityString, itemType, itemId, onEpisodeClicked, changed, 2)
}

/**
 * There is no skip test, so the body runs on every call, and changed is used only for updateScope.
 * A remembered state starts as null and is passed, with the WebChromeClient read from ak.q_2.m, to
 * the content lambda cj.h_2. Once that state holds a WebView, a launched effect keyed on the view
 * runs ak.h_2 with the receiver.
 */
fun mi.r_2.WebContent(modifier: Modifier, composer: Composer, changed: Int) {
    val impl = composer as Composer
    impl.startRestartGroup(-546879842)
    val client = impl.consume(ak.q_2.m) as WebChromeClient
    var stored = impl.rememberedValue()
    if (stored === Composer.Empty) {
        stored = ComposeHelpers.mutableStateOf(null)
        impl.updateRememberedValue(stored)
    }
    val webViewHolder: State = stored as MutableState<Any?>
    val webView = webViewHolder.value as WebView?
    impl.startReplaceGroup(-1302590367)
    if (webView != null) {
        ComposeHelpers.launchedEffect(impl, webView, ak.h_2(6, webView, this, null))
    }
    impl.endReplaceGroup()
    val layoutState = this.e
    val content = this.c
    val density = impl.consume(z1_2.h) as Density
    g0.c_2.a(
        modifier.j(xr.a2_2.o(Modifier, ni.c_2.FILL, layoutState, content, density)), null,
        r1.d_2.b(impl, -578607736, cj.h_2(3, client, webViewHolder)), impl, 3072, 6
    )
    // Without a scope from endRestartGroup, the method returns before calling updateScope.
    val scope = impl.endRestartGroup() ?: return
    scope.updateScope(a2.f_2(this, modifier, changed, 8))
}

/**
 * Unlike the other composables here, viewItem's and onClick's slots are always recomputed from the
 * composer, whatever changed says; only modifier respects a slot the caller supplies. The body
 * tags the caller's modifier with a string containing viewItem.e. It then passes the title,
 * viewItem.a(), b and c, with a remembered click lambda, to u20.a.h.
 */
fun BentoBoxComponent(
    modifier: Modifier,
    viewItem: s41.i_2,
    onClick: Function1<*, *>,
    composer: Composer,
    changed: Int
) {
    val impl = composer as Composer
    impl.startRestartGroup(730375425)
    val dirty = (if ((changed and 6) == 0) (if (impl.changed(modifier)) 4 else 2) or changed else changed) or
        (if (impl.changedInstance(viewItem)) 32 else 16) or (if (impl.changedInstance(onClick)) 256 else 128)
    if (impl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val taggedModifier = xr.a2_2.V(modifier, "reflection.bentoBox, isInteractedToday=${viewItem.e}")
        val title = com.bumptech.glide.f_2.a0(impl, R.string.bento_box_reflection_title)
        val isActive = viewItem.a()
        val episode = viewItem.b
        val subtitle = viewItem.c
        // The lambda captures viewItem and onClick, so it is rebuilt for a new viewItem instance
        // or when onClick's slot reads 256.
        val invalid = impl.changedInstance(viewItem) or ((dirty and 0x380) == 256)
        var onBoxClick = impl.rememberedValue()
        if (invalid || onBoxClick === Composer.Empty) {
            onBoxClick = bx0.b_2(18, onClick, viewItem)
            impl.updateRememberedValue(onBoxClick)
        }
        u20.a.h(taggedModifier, title, isActive, episode, subtitle, onBoxClick as Function0<*>, impl, 0)
    } else {
        org.quasania.android.R()
    }
    impl.endRestartGroup()?.d = a1.a(modifier, changed, viewItem, onClick, 7)
}

fun ShowWhenLoaded(block: a00.j_2, composer: Composer, changed: Int) {
    val impl = composer as Composer
    impl.startRestartGroup(-192426409)
    // The body is skipped only when bits 0, 1 and 3 of the combined value read exactly 2 and
    // impl.skipping is true.
    if ((((if (impl.changedInstance(block)) 4 else 2) or changed) and 0xb) == 2 && impl.skipping) {
        org.quasania.android.R()
    } else {
        // The state is seeded from ak.u_2's b only on the first composition. Later values of that
        // local are read on each call but never written into the stored state.
        val initialState = (impl.consume(ak.q_2.j) as ak.u_2).b
        var stored = impl.rememberedValue()
        val empty = Composer.Empty
        if (stored === empty) {
            stored = ComposeHelpers.mutableStateOf(initialState)
            impl.updateRememberedValue(stored)
        }
        val currentState = (stored as MutableState<Any?>).value as y.i0_2
        // The effect runs only while f3() is true and c holds false. It captures block and is
        // rebuilt only when impl.changed(block) reports a new value.
        if (currentState.f3() && !(currentState.c.value as Boolean)) {
            val invalid = impl.changed(block)
            var effect = impl.rememberedValue()
            if (invalid || effect === empty) {
                effect = unnamed.a(9, block)
                impl.updateRememberedValue(effect)
            }
            h1.h_2.h(effect as Function0<*>, impl)
        }
    }
    val scope = impl.endRestartGroup() ?: return
    scope.updateScope(a2.g_2(block, changed, 3))
}

/**
 * Composes nothing when isObservable is false. Otherwise it gets an f21.j_2 from the current
 * ViewModelStoreOwner, throwing IllegalStateException when none is provided. It then collects the
 * state built from a remembered f21.f_2 and, when that state is not null, passes its a and a
 * remembered action to eh.a.e.
 */
fun ObserveState(isObservable: Boolean, modifier: Modifier, composer: Composer, changed: Int) {
    val impl = composer as Composer
    impl.startRestartGroup(1544200620)
    val dirty = (if (impl.changed(isObservable)) 4 else 2) or changed or (if (impl.changed(modifier)) 32 else 16)
    if (impl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        // This early exit closes the restart group itself and registers variant 0 of g21.a. The
        // endRestartGroup at the bottom is therefore not reached, so every call still ends the
        // group exactly once.
        if (!isObservable) {
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(g21.a(isObservable, modifier, changed, 0))
            }
            return
        }
        val parameters = u20.a.y(q30.c_2(f21.j_2::class), impl)
        val owner = d8.b_2.a(impl)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val extras = pc.n_2.l(owner)
        val resultScope = pc.b0_2.z(f21.j_2::class, owner.viewModelStore, null, extras, parameters, null) as f21.j_2
        var initial = impl.rememberedValue()
        val empty = Composer.Empty
        if (initial === empty) {
            initial = f21.f_2()
            impl.updateRememberedValue(initial)
        }
        // The remembered f21.f_2 is created once and given to resultScope.g on every composition.
        // A null collected value opens an empty group under its own key instead of calling eh.a.e.
        val stateValue = p4.o_2.B(resultScope.g(initial as f21.f_2), impl).value as f21.g_2?
        if (stateValue != null) {
            impl.startReplaceGroup(-113606320)
            val invalid = impl.changed(resultScope)
            var onAction = impl.rememberedValue()
            if (invalid || onAction === empty) {
                onAction = f21.i_2(resultScope, 1)
                impl.updateRememberedValue(onAction)
            }
            // (dirty shr 3) and 0xe moves modifier's slot from bits 4-6 to the callee's first
            // slot, where modifier is also the first argument.
            eh.a.e(modifier, onAction as Function1<*, *>, stateValue.a, impl, (dirty shr 3) and 0xe)
            impl.endReplaceGroup()
        } else {
            impl.startReplaceGroup(-113336620)
            impl.endReplaceGroup()
        }
    } else {
        org.quasania.android.R()
    }
    val scope = impl.endRestartGroup() ?: return
    scope.updateScope(g21.a(isObservable, modifier, changed, 1))
}

/**
 * Slots: playlistId at bits 1-3, isUserPlaylist at 4-6, viewModel at 7-9 and navigator at 10-12,
 * all recomputed on each call. The screen follows the state collected from viewModel.g(navigator).
 * o0_2 and l0_2 show PlaylistContent with isLogged true or false. n0_2 shows a top bar and a
 * not-found dialog. m0_2 calls viewModel.i(al0.j_2.a). Anything else, null included, shows only a
 * top bar.
 */
fun PlaylistScreen(
    playlistId: String,
    isUserPlaylist: Boolean,
    viewModel: v0_2,
    navigator: j0_2,
    composer: Composer,
    changed: Int
) {
    val impl = composer as Composer
    impl.startRestartGroup(1447518587)
    val dirty = changed or (if (impl.changed(playlistId)) 4 else 2) or (if (impl.changed(isUserPlaylist)) 32 else 16) or
        (if (impl.changedInstance(viewModel)) 256 else 128) or (if (impl.changedInstance(navigator)) 2048 else 1024)
    if (impl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        // starts loading the playlist the first time the screen is shown
        if (viewModel.c.d() == null) {
            // disposables.d() runs before the new subscription is added through disposables.a. The
            // source is viewModel.j for a user playlist and viewModel.h otherwise; the same flag
            // later reaches the map step through al0.t0_2.
            val disposables = viewModel.d
            disposables.d()
            val playlist = if (isUserPlaylist) viewModel.j.g(playlistId) else viewModel.h.g(playlistId)
            val content: io.reactivex.rxjava3.core.Flowable = playlist.distinctUntilChanged(aj0.d_2(7, a3_2(2)))
            val switched = content.J(aj0.d_2(1, r0_2(viewModel, 0)))
            // fw.g_2.f combines the playlist stream with four other inputs through the al0.q0_2
            // combiner. They are viewModel.l's r() stream moved onto the computation scheduler,
            // viewModel.i, viewModel.n, and viewModel.o for this playlistId. The result is mapped
            // and subscribed with r0_2 variants 1 and 2.
            val combined = fw.g_2.f(
                switched,
                (viewModel.l as o61.j_2).r().C(io.reactivex.rxjava3.schedulers.Schedulers.computation()),
                viewModel.i.g(null),
                viewModel.n.h(null).m(),
                viewModel.o.g(playlistId),
                aj0.d_2(3, al0.q0_2(0))
            )
            val mapped = combined.map(aj0.d_2(4, al0.t0_2(isUserPlaylist, viewModel, 0)))
            val onNext = aj0.d_2(5, r0_2(viewModel, 1))
            disposables.a(tq0.a.v(mapped, onNext, aj0.d_2(6, r0_2(viewModel, 2))))
        }
        val navManager = p4.o_2.B(viewModel.g(navigator), impl).value as al0.p0_2?
        if (navManager is o0_2) {
            impl.startReplaceGroup(1554994490)
            // (dirty and 0x380) keeps viewModel's slot at bits 7-9, which is PlaylistContent's
            // viewModel position. 0x30 fills its isLogged slot, and PlaylistContent's skip mask
            // reads that value as unchanged.
            PlaylistContent(navManager.a, true, viewModel, impl, (dirty and 0x380) or 0x30)
            impl.endReplaceGroup()
        } else if (navManager is l0_2) {
            impl.startReplaceGroup(1555216729)
            PlaylistContent(navManager.a, false, viewModel, impl, (dirty and 0x380) or 0x30)
            impl.endReplaceGroup()
        } else {
            val empty = Composer.Empty
            if (navManager is al0.n0_2) {
                impl.startReplaceGroup(1555459397)
                // dl0.a variants 0 and 9 are remembered in this order, both keyed on viewModel.
                // The first goes to the top bar and the second to the error dialog's action.
                val invalid = impl.changed(viewModel)
                var topBarAction = impl.rememberedValue()
                if (invalid || topBarAction === empty) {
                    topBarAction = dl0.a(viewModel, 0)
                    impl.updateRememberedValue(topBarAction)
                }
                yp0.a.a(topBarAction as Function0<*>, "", impl, 48, 0)
                val dialogInvalid = impl.changed(viewModel)
                var dialogAction = impl.rememberedValue()
                if (dialogInvalid || dialogAction === empty) {
                    dialogAction = dl0.a(viewModel, 9)
                    impl.updateRememberedValue(dialogAction)
                }
                val title = com.bumptech.glide.f_2.a0(impl, R.string.error)
                val message = com.bumptech.glide.f_2.a0(impl, R.string.playlist_not_found)
                pp0.g_2.j(Modifier, title, message, dialogAction as Function0<*>, false, null, false, impl, 6, 112)
                impl.endReplaceGroup()
            } else if (navManager is al0.m0_2) {
                impl.startReplaceGroup(1556038136)
                impl.endReplaceGroup()
                // This branch opens and closes an empty group, then calls viewModel.i directly
                // from composition, so the call repeats on every recomposition that still sees
                // m0_2.
                viewModel.i(al0.j_2.a)
            } else {
                impl.startReplaceGroup(1556138421)
                val invalid = impl.changed(viewModel)
                var topBarAction = impl.rememberedValue()
                if (invalid || topBarAction === empty) {
                    topBarAction = dl0.a(viewModel, 10)
                    impl.updateRememberedValue(topBarAction)
                }
                yp0.a.a(topBarAction as Function0<*>, "", impl, 48, 0)
                impl.endReplaceGroup()
            }
        }
    } else {
        org.quasania.android.R()
    }
    impl.endRestartGroup()?.d = b1.x0_2(playlistId, isUserPlaylist, viewModel, navigator, changed, 1)
}

fun SmartDownloadScreen(viewModel: k41.i_2, navigator: b31.f0_2, composer: Composer, changed: Int) {
    var resolvedViewModel = viewModel
    val impl = composer as Composer
    impl.startRestartGroup(1478918255)
    // viewModel's slot is forced to 2, so the skip test depends only on bit 0 and navigator.
    // navigator unchanged (16) with bit 0 clear gives 18 and skips the body; navigator changed
    // (32) clears bit 4 and runs it.
    val dirty = changed or 2 or (if (impl.changedInstance(navigator)) 32 else 16)
    if (impl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        impl.startDefaults()
        // The passed viewModel is kept only when bit 0 of changed is set and impl.defaultsInvalid is false.
        // Otherwise it is replaced by the one from the ViewModelStoreOwner.
        if ((changed and 1) != 0 && !impl.defaultsInvalid) {
            org.quasania.android.R()
        } else {
            val parameters = u20.a.y(q30.c_2(k41.i_2::class), impl)
            val owner = d8.b_2.a(impl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = pc.n_2.l(owner)
            resolvedViewModel = pc.b0_2.z(k41.i_2::class, owner.viewModelStore, null, extras, parameters, null) as k41.i_2
        }
        impl.endDefaults()
        val state = p4.o_2.B(resolvedViewModel.g(navigator), impl).value as k41.g_2?
        if (state != null) {
            impl.startReplaceGroup(679586137)
            val items = state.a
            // l41.a variants 0 and 1 are remembered in this order, each rebuilt when
            // resolvedViewModel changes. They become eh.a.h's first and second actions, and a null
            // state gives an empty group instead.
            val invalid = impl.changed(resolvedViewModel)
            var firstAction = impl.rememberedValue()
            val empty = Composer.Empty
            if (invalid || firstAction === empty) {
                firstAction = l41.a(resolvedViewModel, 0)
                impl.updateRememberedValue(firstAction)
            }
            val secondInvalid = impl.changed(resolvedViewModel)
            var secondAction = impl.rememberedValue()
            if (secondInvalid || secondAction === empty) {
                secondAction = l41.a(resolvedViewModel, 1)
                impl.updateRememberedValue(secondAction)
            }
            eh.a.h(firstAction as Function0<*>, secondAction as Function0<*>, items, impl, 0)
            impl.endReplaceGroup()
        } else {
            impl.startReplaceGroup(679915729)
            impl.endReplaceGroup()
        }
    } else {
        org.quasania.android.R()
    }
    impl.endRestartGroup()?.d = h1_2(resolvedViewModel, navigator, changed, 5)
}

/**
 * Thirteen action lambdas are remembered one after another, each rebuilt when
 * impl.changed(viewModel) is true. They are then passed to eh.a.f together with a vr0.a derived
 * from screenItem and isLogged. Remembered values are positional, so inserting, removing or
 * reordering one of these blocks shifts every later slot.
 */
fun PlaylistContent(screenItem: vr0.a, isLogged: Boolean, viewModel: v0_2, composer: Composer, changed: Int) {
    val impl = composer as Composer
    impl.startRestartGroup(-1082501589)
    // isLogged gets no check of its own. Its bits 4-6 come straight from changed, so the 0x30 that
    // PlaylistScreen passes meets the unchanged test at bit 4.
    val dirty = changed or (if (impl.changedInstance(screenItem)) 4 else 2) or (if (impl.changedInstance(viewModel)) 256 else 128)
    if (impl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val empty = Composer.Empty
        var invalid = impl.changed(viewModel)
        var onItemClick = impl.rememberedValue()
        if (invalid || onItemClick === empty) {
            onItemClick = dl0.a(viewModel, 11)
            impl.updateRememberedValue(onItemClick)
        }
        invalid = impl.changed(viewModel)
        var onClearClicked = impl.rememberedValue()
        if (invalid || onClearClicked === empty) {
            onClearClicked = dl0.a(viewModel, 12)
            impl.updateRememberedValue(onClearClicked)
        }
        invalid = impl.changed(viewModel)
        var onReorderClicked = impl.rememberedValue()
        if (invalid || onReorderClicked === empty) {
            onReorderClicked = dl0.a(viewModel, 1)
            impl.updateRememberedValue(onReorderClicked)
        }
        invalid = impl.changed(viewModel)
        var onUndoClicked = impl.rememberedValue()
        if (invalid || onUndoClicked === empty) {
            onUndoClicked = dl0.a(viewModel, 2)
            impl.updateRememberedValue(onUndoClicked)
        }
        invalid = impl.changed(viewModel)
        var onConnectInternetClicked = impl.rememberedValue()
        if (invalid || onConnectInternetClicked === empty) {
            onConnectInternetClicked = dl0.a(viewModel, 3)
            impl.updateRememberedValue(onConnectInternetClicked)
        }
        invalid = impl.changed(viewModel)
        var onCreateUserPlaylistClicked = impl.rememberedValue()
        if (invalid || onCreateUserPlaylistClicked === empty) {
            onCreateUserPlaylistClicked = dl0.a(viewModel, 4)
            impl.updateRememberedValue(onCreateUserPlaylistClicked)
        }
        invalid = impl.changed(viewModel)
        var onClearSearchClicked = impl.rememberedValue()
        if (invalid || onClearSearchClicked === empty) {
            onClearSearchClicked = dl0.a(viewModel, 5)
            impl.updateRememberedValue(onClearSearchClicked)
        }
        invalid = impl.changed(viewModel)
        var onUserPlaylistSummaryClicked = impl.rememberedValue()
        if (invalid || onUserPlaylistSummaryClicked === empty) {
            onUserPlaylistSummaryClicked = dl0.a(viewModel, 6)
            impl.updateRememberedValue(onUserPlaylistSummaryClicked)
        }
        invalid = impl.changed(viewModel)
        var onUserPlaylistDetailClicked = impl.rememberedValue()
        if (invalid || onUserPlaylistDetailClicked === empty) {
            onUserPlaylistDetailClicked = dl0.a(viewModel, 7)
            impl.updateRememberedValue(onUserPlaylistDetailClicked)
        }
        invalid = impl.changed(viewModel)
        var onCreateUserPlaylistDetailClicked = impl.rememberedValue()
        if (invalid || onCreateUserPlaylistDetailClicked === empty) {
            onCreateUserPlaylistDetailClicked = dl0.a(viewModel, 8)
            impl.updateRememberedValue(onCreateUserPlaylistDetailClicked)
        }
        invalid = impl.changed(viewModel)
        var onSwipeTrack = impl.rememberedValue()
        if (invalid || onSwipeTrack === empty) {
            onSwipeTrack = r0_2(viewModel, 3)
            impl.updateRememberedValue(onSwipeTrack)
        }
        invalid = impl.changed(viewModel)
        var onClearSwipeSession = impl.rememberedValue()
        if (invalid || onClearSwipeSession === empty) {
            onClearSwipeSession = r0_2(viewModel, 4)
            impl.updateRememberedValue(onClearSwipeSession)
        }
        invalid = impl.changed(viewModel)
        var onClearSwipePlaylistItem = impl.rememberedValue()
        if (invalid || onClearSwipePlaylistItem === empty) {
            onClearSwipePlaylistItem = r0_2(viewModel, 5)
            impl.updateRememberedValue(onClearSwipePlaylistItem)
        }
        // Ten dl0.a lambdas go in as no-argument functions and the three r0_2 lambdas as
        // one-argument functions. In this call onClearSwipePlaylistItem comes before onSwipeTrack
        // and onClearSwipeSession, unlike the order in which they are remembered.
        eh.a.f(
            null,
            onItemClick as Function0<*>,
            onClearClicked as Function0<*>,
            onReorderClicked as Function0<*>,
            onUndoClicked as Function0<*>,
            onConnectInternetClicked as Function0<*>,
            onCreateUserPlaylistClicked as Function0<*>,
            onClearSearchClicked as Function0<*>,
            onUserPlaylistSummaryClicked as Function0<*>,
            onUserPlaylistDetailClicked as Function0<*>,
            onCreateUserPlaylistDetailClicked as Function0<*>,
            onClearSwipePlaylistItem as Function1<*, *>,
            onSwipeTrack as Function1<*, *>,
            onClearSwipeSession as Function1<*, *>,
            vr0.a.a(screenItem, null, false, null, null, isLogged, null, 1047551),
            impl,
            0
        )
    } else {
        org.quasania.android.R()
    }
    impl.endRestartGroup()?.d = a21.b_2(screenItem, isLogged, viewModel, changed, 2)
}

/**
 * Draws a row of boxes, one per jy0.u_2, each showing its a as text and highlighted when a equals
 * selection.f(). Slots: modifier at bits 1-3 (taken only from changed), smartDownloadLimits at
 * 4-6, selectedLimit at 7-9, enabled at 10-12 and onLimitSelected at 13-15. For limits 15, 30 and
 * 60 with the selection at 30, only the middle box gets the l() background and the C() text
 * colour; the others get f2.u_2.h and y().
 */
fun SmartDownloadLimits(
    selectedLimit: Int,
    changed: Int,
    composer: Composer,
    smartDownloadLimits: List<jy0.u_2>,
    onLimitSelected: Function1<*, *>,
    modifier: Modifier,
    enabled: Boolean
) {
    val impl = composer as Composer
    impl.startRestartGroup(215072968)
    var dirty = (if ((changed and 0x30) == 0) (if (impl.changedInstance(smartDownloadLimits)) 32 else 16) or changed else changed) or
        (if (impl.changed(selectedLimit)) 256 else 128)
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.changed(enabled)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.changedInstance(onLimitSelected)) 16384 else 8192)
    }
    if (impl.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
        val stored = impl.rememberedValue()
        val empty = Composer.Empty
        val selection = (if (stored === empty) d2_2.k(selectedLimit, impl) else stored) as h1.h1_2
        // The sync effect is rebuilt only when selectedLimit's slot reads 256. It is then handed
        // to launchedEffect with selectedLimit as the key.
        val invalid = (dirty and 0x380) == 256
        var syncEffect = impl.rememberedValue()
        if (invalid || syncEffect === empty) {
            syncEffect = ib.r2_2(selectedLimit, selection, null, 7)
            impl.updateRememberedValue(syncEffect)
        }
        val shifted = dirty shr 6
        ComposeHelpers.launchedEffect(impl, selectedLimit, syncEffect as Function2<*, *, *>)
        val background = (impl.consume(nt0.d_2.a) as nt0.c_2).p()
        val dimens = su0.c_2.a
        val rowModifier = f2_2.d(
            a0.u_2.e(modifier, background, o0.f_2.b((impl.consume(dimens) as su0.a).m)),
            (impl.consume(dimens) as su0.a).h
        )
        val rowPolicy = a2_2.a(g0.i_2.f, Alignment.CenterVertically, impl, 54)
        val rowHash = impl.T.hashCode()
        val rowLocals = impl.currentCompositionLocalMap
        val rowMaterialized = impl.materialize(rowModifier)
        val rowFactory = ComposeUiNode.Constructor
        impl.startReusableNode()
        if (impl.S) impl.createNode(rowFactory) else impl.useNode()
        ComposeHelpers.set(impl, rowPolicy, ComposeUiNode.SetMeasurePolicy)
        ComposeHelpers.set(impl, rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
        ComposeHelpers.set(impl, rowHash, ComposeUiNode.SetCompositeKeyHash)
        ComposeHelpers.reconcile(impl, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        ComposeHelpers.set(impl, rowMaterialized, ComposeUiNode.SetModifier)
        impl.startReplaceGroup(-62316018)
        for (durationLimit in smartDownloadLimits) {
            val current = selection.f()
            val limit = durationLimit.a
            val itemBackground: Long
            if (current == limit) {
                impl.startReplaceGroup(-348326871)
                itemBackground = (impl.consume(nt0.d_2.a) as nt0.c_2).l()
                impl.endReplaceGroup()
            } else {
                impl.startReplaceGroup(-348325856)
                impl.endReplaceGroup()
                itemBackground = f2.u_2.h
            }
            val itemDimens = su0.c_2.a
            val itemShape = o0.f_2.b((impl.consume(itemDimens) as su0.a).m)
            // The click handler hl0.e_2 is built on every composition without remember. shifted
            // and 0x70 moves enabled's slot from bits 10-12 to 4-6, matching enabled's position as
            // the second argument of xr.a2_2.w.
            val itemModifier = f2_2.b(
                g0.c_2.D(
                    xr.a2_2.w(
                        a0.u_2.e(Modifier, itemBackground, itemShape), enabled,
                        hl0.e_2(durationLimit, onLimitSelected, selection, 8), impl, shifted and 0x70
                    ),
                    (impl.consume(itemDimens) as su0.a).k, (impl.consume(itemDimens) as su0.a).o
                ),
                1.0f
            )
            val boxPolicy = g0.p_2.d(Alignment.Center, false)
            val boxHash = impl.T.hashCode()
            val boxLocals = impl.currentCompositionLocalMap
            val boxMaterialized = impl.materialize(itemModifier)
            val boxFactory = ComposeUiNode.Constructor
            impl.startReusableNode()
            if (impl.S) impl.createNode(boxFactory) else impl.useNode()
            ComposeHelpers.set(impl, boxPolicy, ComposeUiNode.SetMeasurePolicy)
            ComposeHelpers.set(impl, boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
            ComposeHelpers.set(impl, boxHash, ComposeUiNode.SetCompositeKeyHash)
            ComposeHelpers.reconcile(impl, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
            ComposeHelpers.set(impl, boxMaterialized, ComposeUiNode.SetModifier)
            val contentDescription = limit.toString()
            val textStyle = (impl.consume(su0.f_2.f) as su0.b_2).h
            val optionState: Long
            if (selection.f() == limit) {
                impl.startReplaceGroup(-286837378)
                optionState = (impl.consume(nt0.d_2.a) as nt0.c_2).C()
                impl.endReplaceGroup()
            } else {
                impl.startReplaceGroup(-286747106)
                optionState = (impl.consume(nt0.d_2.a) as nt0.c_2).y()
                impl.endReplaceGroup()
            }
            a6_2.b(
                contentDescription, null, optionState, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                textStyle, impl, 0, 0, 131066
            )
            impl.endNode()
        }
        impl.endReplaceGroup()
        impl.endNode()
    } else {
        org.quasania.android.R()
    }
    impl.endRestartGroup()?.d = dt0.b_2(modifier, smartDownloadLimits, selectedLimit, enabled, onLimitSelected, changed)
}

/**
 * Fills the box with a drawable chosen by type's ordinal, aligned to match: 0 uses the day image
 * at the bottom centre, 1 the dusk image centred, and 2 the night image at the top centre.
 * Ordinals 0 and 1 also get an overlay of s() at alpha 0.4. 0x30 forces the modifier slot, so only
 * type's slot and bit 0 decide whether the body runs.
 */
fun BrilaNexBackground(type: bu0.a, modifier: Modifier, composer: Composer, changed: Int) {
    val impl = composer as Composer
    impl.startRestartGroup(-468985996)
    val dirty = (if ((changed and 6) == 0) changed or (if (impl.changed(type.ordinal)) 4 else 2) else changed) or 0x30
    val scopeModifier: Modifier
    if (impl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        val fillModifier = f2_2.c
        val boxPolicy = g0.p_2.d(Alignment.TopStart, false)
        val boxHash = impl.T.hashCode()
        val boxLocals = impl.currentCompositionLocalMap
        val boxMaterialized = impl.materialize(fillModifier)
        val boxFactory = ComposeUiNode.Constructor
        impl.startReusableNode()
        if (impl.S) impl.createNode(boxFactory) else impl.useNode()
        ComposeHelpers.set(impl, boxPolicy, ComposeUiNode.SetMeasurePolicy)
        ComposeHelpers.set(impl, boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
        ComposeHelpers.set(impl, boxHash, ComposeUiNode.SetCompositeKeyHash)
        ComposeHelpers.reconcile(impl, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        ComposeHelpers.set(impl, boxMaterialized, ComposeUiNode.SetModifier)
        val backgroundResId = when (type.ordinal) {
            0 -> R.drawable.timer_player_background_day
            1 -> R.drawable.timer_player_background_dusk
            2 -> R.drawable.timer_player_background_night
            else -> throw ix.p_2(0)
        }
        val painter = cn.e_2.U(backgroundResId, impl, 0)
        val alignment = when (type.ordinal) {
            0 -> Alignment.BottomCenter
            1 -> Alignment.Center
            2 -> Alignment.TopCenter
            else -> throw ix.p_2(0)
        }
        a0.u_2.b(painter, null, fillModifier, alignment, x2.h_2.a, 0.0f, null, impl, 25016, 96)
        val ordinal = type.ordinal
        // All three ordinal checks throw ix.p_2(0) outside 0..2, so a new value must be handled in
        // all three places together. Ordinal 2 opens an empty group under its own key instead of
        // the overlay.
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal != 2) {
                throw ix.p_2(0)
            }
            impl.startReplaceGroup(-883609164)
        } else {
            // dims the first two backgrounds
            impl.startReplaceGroup(-881528196)
            g0.p_2.a(
                a0.u_2.e(fillModifier, f2.u_2.b(0.4f, (impl.consume(nt0.d_2.a) as nt0.c_2).s()), f2.d0_2.b),
                impl, 0
            )
        }
        impl.endReplaceGroup()
        impl.endNode()
        scopeModifier = Modifier
    } else {
        org.quasania.android.R()
        scopeModifier = modifier
    }
    impl.endRestartGroup()?.d = a0.h0_2(type, scopeModifier, false, changed, 3)
}

/**
 * Renders a row holding a weighted column, with the title and an optional speaker line, and an
 * optional bookmark button. Bits in defaults mark arguments the caller left out: 8 for
 * contributors, 0x10 isSpeakerVisible, 0x20 isBookmarkVisible, 0x40 isBookmarked, 0x80 canRepeat,
 * 0x100 onBookmarkClick and 0x200 onSpeakerClick. These match argument positions 3 to 9.
 */
fun PlayerMetadata(
    modifier: Modifier,
    title: String,
    subtitle: String,
    contributors: List<*>?,
    isSpeakerVisible: Boolean,
    isBookmarkVisible: Boolean,
    isBookmarked: Boolean,
    canRepeat: Boolean,
    onBookmarkClick: Function0<*>?,
    onSpeakerClick: Function1<*, *>?,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    var titleValue = title
    val impl = composer as Composer
    impl.startRestartGroup(-1501056886)
    var dirty = if ((changed and 6) == 0) (if (impl.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(title)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changed(subtitle)) 256 else 128)
    }
    val contributorsDefault = defaults and 8
    var speakers = contributors
    // An omitted argument gets a fixed slot pattern, such as 0xc00 here, instead of a composer
    // check, and its value is replaced in the body: an empty list, true, true, false, false, and
    // remembered no-op lambdas. For example, defaults 0x60 gives showBookmark true and bookmarked
    // false.
    if (contributorsDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.changedInstance(contributors)) 2048 else 1024)
    }
    val speakerVisibleDefault = defaults and 0x10
    if (speakerVisibleDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.changed(isSpeakerVisible)) 16384 else 8192)
    }
    val bookmarkVisibleDefault = defaults and 0x20
    if (bookmarkVisibleDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (impl.changed(isBookmarkVisible)) 131072 else 65536)
    }
    val bookmarkedDefault = defaults and 0x40
    if (bookmarkedDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (impl.changed(isBookmarked)) 1048576 else 524288)
    }
    val repeatDefault = defaults and 0x80
    if (repeatDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (impl.changed(canRepeat)) 8388608 else 4194304)
    }
    val bookmarkClickDefault = defaults and 0x100
    if (bookmarkClickDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (impl.changedInstance(onBookmarkClick)) 67108864 else 33554432)
    }
    val speakerClickDefault = defaults and 0x200
    if (speakerClickDefault != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (impl.changedInstance(onSpeakerClick)) 536870912 else 268435456)
    }
    var showSpeaker = isSpeakerVisible
    var showBookmark = isBookmarkVisible
    var bookmarked = isBookmarked
    var repeat = canRepeat
    val speakerClick: Function1<*, *>?
    val bookmarkClick: Function0<*>?
    if (impl.shouldExecute((dirty and 0x12492493) != 306783378, dirty and 1)) {
        if (contributorsDefault != 0) {
            speakers = emptyList<Any?>()
        }
        if (speakerVisibleDefault != 0) {
            showSpeaker = true
        }
        if (bookmarkVisibleDefault != 0) {
            showBookmark = true
        }
        if (bookmarkedDefault != 0) {
            bookmarked = false
        }
        if (repeatDefault != 0) {
            repeat = false
        }
        val empty = Composer.Empty
        // A no-op from eb.b_2(29) stands in for an omitted onBookmarkClick. It is created once and
        // then reused from its remembered slot.
        if (bookmarkClickDefault != 0) {
            var noOp = impl.rememberedValue()
            if (noOp === empty) {
                noOp = eb.b_2(29)
                impl.updateRememberedValue(noOp)
            }
            bookmarkClick = noOp as Function0<*>
        } else {
            bookmarkClick = onBookmarkClick
        }
        if (speakerClickDefault != 0) {
            var noOp = impl.rememberedValue()
            if (noOp === empty) {
                noOp = q5_2(25)
                impl.updateRememberedValue(noOp)
            }
            speakerClick = noOp as Function1<*, *>
        } else {
            speakerClick = onSpeakerClick
        }
        var rowSemantics = impl.rememberedValue()
        if (rowSemantics === empty) {
            rowSemantics = q5_2(26)
            impl.updateRememberedValue(rowSemantics)
        }
        val rowModifier = h3.p_2.c(modifier, false, rowSemantics as Function1<*, *>)
        val rowPolicy = a2_2.a(g0.i_2.a, Alignment.Top, impl, 0)
        val rowHash = impl.T.hashCode()
        val rowLocals = impl.currentCompositionLocalMap
        val rowMaterialized = impl.materialize(rowModifier)
        val factory = ComposeUiNode.Constructor
        impl.startReusableNode()
        if (impl.S) impl.createNode(factory) else impl.useNode()
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        ComposeHelpers.set(impl, rowPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        ComposeHelpers.set(impl, rowLocals, setLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        ComposeHelpers.set(impl, rowHash, setKeyHash)
        val applyKeyHash = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
        ComposeHelpers.reconcile(impl, applyKeyHash)
        val setModifier = ComposeUiNode.SetModifier
        ComposeHelpers.set(impl, rowMaterialized, setModifier)
        val base = Modifier
        val infoModifier = f2_2.f(xr.a2_2.V(base, "trackInfo"), 58, 0.0f, 2)
        val dimens = su0.c_2.a
        val paddedInfo = g0.c_2.G(infoModifier, 0.0f, (impl.consume(dimens) as su0.a).m, 0.0f, 0.0f, 13)
        if (!(1.0f > 0.0)) {
            h0.a.a("invalid weight; must be greater than zero")
        }
        val weightedInfo = paddedInfo.j(i1_2(1.0f, true))
        val columnPolicy = g0.w_2.a(g0.i_2.c, Alignment.Start, impl, 0)
        val columnHash = impl.T.hashCode()
        val columnLocals = impl.currentCompositionLocalMap
        val columnMaterialized = impl.materialize(weightedInfo)
        impl.startReusableNode()
        if (impl.S) impl.createNode(factory) else impl.useNode()
        ComposeHelpers.set(impl, columnPolicy, setMeasurePolicy)
        ComposeHelpers.set(impl, columnLocals, setLocals)
        a0.d0_2.u(columnHash, impl, setKeyHash, impl, applyKeyHash)
        ComposeHelpers.set(impl, columnMaterialized, setModifier)
        // A non-empty title is formatted into content_description_player_metadata_title for the
        // semantics lambda. An empty title leaves titleValue empty. The text shown below is always
        // the raw title.
        if (title.length == 0) {
            impl.startReplaceGroup(-1461247859)
            impl.endReplaceGroup()
        } else {
            impl.startReplaceGroup(-1461203095)
            titleValue = com.bumptech.glide.f_2.Z(R.string.content_description_player_metadata_title, arrayOf<Any>(title), impl)
            impl.endReplaceGroup()
        }
        impl.startMovableGroup(784155259, title)
        val titleTag = xr.a2_2.V(base, "title")
        val invalid = impl.changed(titleValue)
        var titleSemantics = impl.rememberedValue()
        if (invalid || titleSemantics === empty) {
            titleSemantics = a0.p1_2(titleValue, 27)
            impl.updateRememberedValue(titleSemantics)
        }
        val titleModifier = h3.p_2.c(titleTag, true, titleSemantics as Function1<*, *>)
        val typography = su0.f_2.f
        val titleStyle = (impl.consume(typography) as su0.b_2).d
        val colors = nt0.d_2.a
        // (dirty shl 3) and 0x380 moves title's slot from bits 4-6 to 7-9, its third position in
        // this call.
        qu0.i_2.b(titleModifier, false, title, titleStyle, (impl.consume(colors) as nt0.c_2).y(), impl, (dirty shl 3) and 0x380)
        impl.endReplaceGroup()
        g0.c_2.g(impl, f2_2.d(base, (impl.consume(dimens) as su0.a).o))
        // The speaker line needs both showSpeaker and a non-empty subtitle. With an empty subtitle
        // nothing is drawn, even when there are contributors.
        if (showSpeaker && subtitle.length > 0) {
            impl.startReplaceGroup(-1460332150)
            val speakerTag = xr.a2_2.V(base, "speaker")
            var speakerSemantics = impl.rememberedValue()
            if (speakerSemantics === empty) {
                speakerSemantics = q5_2(27)
                impl.updateRememberedValue(speakerSemantics)
            }
            val speakerModifier = h3.p_2.c(speakerTag, false, speakerSemantics as Function1<*, *>)
            val speakerStyle = (impl.consume(typography) as su0.b_2).h
            val speakerColor = (impl.consume(colors) as nt0.c_2).B()
            val speakerSecondaryColor = (impl.consume(colors) as nt0.c_2).y()
            val shifted = dirty shr 3
            // The change word remaps four slots to pp0.d_2.e's positions: subtitle from bits 7-9
            // to 4-6, contributors from 10-12 to 7-9, onSpeakerClick from 28-30 to 10-12 (shr 18),
            // and canRepeat from 22-24 to 28-30 (shl 6).
            pp0.d_2.e(
                speakerModifier, subtitle, speakers, speakerClick, speakerStyle, speakerColor, speakerSecondaryColor,
                false, 2, repeat, impl,
                (shifted and 0x380) or ((shifted and 0x70) or 0x6c00000) or ((dirty shr 18) and 0x1c00) or
                    ((dirty shl 6) and 0x70000000),
                0
            )
        } else {
            impl.startReplaceGroup(-1464080174)
        }
        impl.endReplaceGroup()
        impl.endNode()
        if (showBookmark) {
            impl.startReplaceGroup(735263105)
            val bookmarkTag = xr.a2_2.V(base, "bookmarkButton")
            var bookmarkSemantics = impl.rememberedValue()
            if (bookmarkSemantics === empty) {
                bookmarkSemantics = q5_2(28)
                impl.updateRememberedValue(bookmarkSemantics)
            }
            val bookmarkModifier = h3.p_2.c(bookmarkTag, false, bookmarkSemantics as Function1<*, *>)
            // bookmarked chooses both the filled or outline icon and the matching content
            // description. onBookmarkClick's slot moves from bits 25-27 to 7-9 (shr 18), its third
            // position here.
            qs0.q0_2.a(
                com.bumptech.glide.g_2.P(
                    if (bookmarked) R.drawable.ic_bookmark_filled else R.drawable.ic_bookmark_outline, impl, 6
                ),
                com.bumptech.glide.f_2.a0(
                    impl,
                    if (bookmarked) R.string.content_description_bookmarked else R.string.content_description_unbookmarked
                ),
                bookmarkClick, bookmarkModifier, 28, 16, false, impl, ((dirty shr 18) and 0x380) or 0x36000, 64
            )
        } else {
            impl.startReplaceGroup(730741724)
        }
        impl.endReplaceGroup()
        impl.endNode()
    } else {
        org.quasania.android.R()
        // On the skipped path gu0.a receives the caller's handlers, which may be null. The
        // executed path passes the resolved ones, no-op lambdas included.
        bookmarkClick = onBookmarkClick
        speakerClick = onSpeakerClick
    }
    impl.endRestartGroup()?.d = gu0.a(
        modifier, title, subtitle, speakers, showSpeaker, showBookmark, bookmarked, repeat, bookmarkClick,
        speakerClick, changed, defaults
    )
}

/**
 * Shows a header with viewItem.b, then an ItemList of viewItem.e, then a bottom spacer. Slot 1-3
 * is forced to 6 by changed or 6, onItemClicked sits at 4-6, viewItem at 7-9 and itemType at
 * 10-12. The value 8 in defaults means itemType was omitted, and it becomes uu0.d_2.Large.
 */
fun CarouselCard(
    modifier: Modifier,
    onItemClicked: Function1<*, *>,
    viewItem: hk0.b_2,
    itemType: uu0.d_2?,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val impl = composer as Composer
    impl.startRestartGroup(-1386461702)
    var dirty = changed or 6 or (if (impl.changedInstance(onItemClicked)) 32 else 16) or (if (impl.changedInstance(viewItem)) 256 else 128)
    val itemTypeDefault = defaults and 8
    if (itemTypeDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.changed(itemType?.ordinal ?: -1)) 2048 else 1024)
    }
    val scopeModifier: Modifier
    val cardType: uu0.d_2?
    if (impl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        cardType = if (itemTypeDefault != 0) uu0.d_2.Large else itemType
        // Each edge is read from pv.h_2.w(impl) separately, with start and end both taken from j.
        // Below, a1_2.T chooses between the wide padding and this narrow one, which is passed
        // twice.
        val bottom = pv.h_2.w(impl).l
        val top = pv.h_2.w(impl).i
        val start = pv.h_2.w(impl).j
        val end = pv.h_2.w(impl).j
        val narrowPadding = w1_2(start, top, end, bottom)
        val columnPolicy = g0.w_2.a(g0.i_2.c, Alignment.Start, impl, 0)
        val columnHash = impl.T.hashCode()
        val columnLocals = impl.currentCompositionLocalMap
        val base = Modifier
        val columnMaterialized = impl.materialize(base)
        val columnFactory = ComposeUiNode.Constructor
        impl.startReusableNode()
        if (impl.S) impl.createNode(columnFactory) else impl.useNode()
        ComposeHelpers.set(impl, columnPolicy, ComposeUiNode.SetMeasurePolicy)
        ComposeHelpers.set(impl, columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
        ComposeHelpers.set(impl, columnHash, ComposeUiNode.SetCompositeKeyHash)
        ComposeHelpers.reconcile(impl, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        ComposeHelpers.set(impl, columnMaterialized, ComposeUiNode.SetModifier)
        val title = viewItem.b
        val wideBottom = pv.h_2.w(impl).k
        val wideTop = pv.h_2.w(impl).i
        val wideStart = pv.h_2.w(impl).j
        val wideEnd = pv.h_2.w(impl).j
        // itemType's slot moves from bits 10-12 to 19-21 (shl 9), the seventh argument position,
        // which receives cardType.
        pk0.a.j(
            null, null, title, false, null,
            a1_2.T(w1_2(wideStart, wideTop, wideEnd, wideBottom), narrowPadding, narrowPadding, impl) as g0.u1_2,
            cardType, false, false, null, impl, ((dirty shl 9) and 0x380000) or 0xc00, 915
        )
        // The list id is vd.d_2.m applied to cn.e_2.b0(viewItem.b) and ".carouselCard". dirty and
        // 0x7e passes bits 1-6: the forced 6 fills ItemList's base slot, and onItemClicked's slot
        // lands on ItemList's onClick slot.
        ItemList(onItemClicked, viewItem.e, vd.d_2.m(cn.e_2.b0(viewItem.b), ".carouselCard"), impl, dirty and 0x7e)
        g0.c_2.g(
            impl,
            a1_2.T(f2_2.d(base, 15), f2_2.d(base, pv.h_2.w(impl).h), f2_2.d(base, pv.h_2.w(impl).h), impl) as Modifier
        )
        impl.endNode()
        scopeModifier = base
    } else {
        org.quasania.android.R()
        scopeModifier = modifier
        cardType = itemType
    }
    impl.endRestartGroup()?.d = au0.a(scopeModifier, onItemClicked, viewItem, cardType, changed, defaults, 3)
}

/**
 * Builds a column with a clickable header followed by the entries of viewItem.e. t4.a.T(impl)
 * chooses how: a row built here with one CarouselItem per entry, or a remembered content lambda
 * passed to xr.a2_2.i. Slots: onTitleClick at bits 1-3, onItemClicked at 4-6, viewItem at 7-9 and
 * widgetTitle at 10-12, all recomputed on each call.
 */
fun CarouselWidget(
    onTitleClick: Function0<*>,
    onItemClicked: Function1<*, *>,
    viewItem: vx0.i_2,
    widgetTitle: String,
    composer: Composer,
    changed: Int
) {
    val impl = composer as Composer
    impl.startRestartGroup(846347825)
    val dirty = changed or (if (impl.changedInstance(onTitleClick)) 4 else 2) or (if (impl.changedInstance(onItemClicked)) 32 else 16) or
        (if (impl.changed(viewItem)) 256 else 128) or (if (impl.changed(widgetTitle)) 2048 else 1024)
    if (impl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        val bottom = pv.h_2.w(impl).l
        val top = pv.h_2.w(impl).i
        val start = pv.h_2.w(impl).j
        val end = pv.h_2.w(impl).j
        val narrowPadding = w1_2(start, top, end, bottom)
        val useRow = t4.a.T(impl)
        val wideSpacing = x3.f_2(pv.h_2.w(impl).k)
        val mediumSpacing = x3.f_2(pv.h_2.w(impl).h)
        val compactSpacing = pv.h_2.w(impl).h
        // bottomSpacing is the a of whichever x3.f_2 a1_2.T returns: one built from k, and two
        // built from h.
        val bottomSpacing = (a1_2.T(wideSpacing, mediumSpacing, x3.f_2(compactSpacing), impl) as x3.f_2).a
        val verticalArrangement = g0.i_2.c
        val alignStart = Alignment.Start
        val columnPolicy = g0.w_2.a(verticalArrangement, alignStart, impl, 0)
        val columnHash = impl.T.hashCode()
        val columnLocals = impl.currentCompositionLocalMap
        val base = Modifier
        val columnMaterialized = impl.materialize(base)
        val factory = ComposeUiNode.Constructor
        impl.startReusableNode()
        if (impl.S) impl.createNode(factory) else impl.useNode()
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        ComposeHelpers.set(impl, columnPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        ComposeHelpers.set(impl, columnLocals, setLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        ComposeHelpers.set(impl, columnHash, setKeyHash)
        val applyKeyHash = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
        ComposeHelpers.reconcile(impl, applyKeyHash)
        val setModifier = ComposeUiNode.SetModifier
        ComposeHelpers.set(impl, columnMaterialized, setModifier)
        val wideBottom = pv.h_2.w(impl).k
        val wideTop = pv.h_2.w(impl).i
        val wideStart = pv.h_2.w(impl).j
        val wideEnd = pv.h_2.w(impl).j
        val headerPadding = a1_2.T(w1_2(wideStart, wideTop, wideEnd, wideBottom), narrowPadding, narrowPadding, impl) as g0.u1_2
        val shifted = dirty shr 3
        // The header receives onTitleClick's slot moved to bits 4-6 and widgetTitle's moved to
        // bits 7-9, its second and third positions.
        pk0.a.j(
            null, onTitleClick, widgetTitle, false, null, headerPadding, null, false, false, null, impl,
            ((dirty shl 3) and 0x70) or (shifted and 0x380), 985
        )
        if (useRow) {
            impl.startReplaceGroup(907230010)
            val rowModifier = a0.u_2.p(
                g0.c_2.s(g0.c_2.G(base, 0.0f, 0.0f, 0.0f, bottomSpacing, 7), d1_2.Max), a0.u_2.o(impl), false
            )
            val rowPolicy = a2_2.a(g0.i_2.h(pv.h_2.w(impl).m, alignStart), Alignment.Top, impl, 0)
            val rowHash = impl.T.hashCode()
            val rowLocals = impl.currentCompositionLocalMap
            val rowMaterialized = impl.materialize(rowModifier)
            impl.startReusableNode()
            if (impl.S) impl.createNode(factory) else impl.useNode()
            ComposeHelpers.set(impl, rowPolicy, setMeasurePolicy)
            ComposeHelpers.set(impl, rowLocals, setLocals)
            a0.d0_2.u(rowHash, impl, setKeyHash, impl, applyKeyHash)
            ComposeHelpers.set(impl, rowMaterialized, setModifier)
            g0.c_2.g(impl, f2_2.q(base, pv.h_2.w(impl).j))
            impl.startReplaceGroup(1445659551)
            // Every entry gets the same itemType, viewItem.g, and an id made from widgetTitle and
            // ".carouselCard". shifted and 0xe places onItemClicked's slot at CarouselItem's first
            // position.
            for (entry in viewItem.e as List<vx0.e_2>) {
                val cellModifier = f2_2.b(base, 1.0f)
                val boxPolicy = g0.p_2.d(Alignment.TopStart, true)
                val boxHash = impl.T.hashCode()
                val boxLocals = impl.currentCompositionLocalMap
                val boxMaterialized = impl.materialize(cellModifier)
                val boxFactory = ComposeUiNode.Constructor
                impl.startReusableNode()
                if (impl.S) impl.createNode(boxFactory) else impl.useNode()
                ComposeHelpers.set(impl, boxPolicy, ComposeUiNode.SetMeasurePolicy)
                ComposeHelpers.set(impl, boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                ComposeHelpers.set(impl, boxHash, ComposeUiNode.SetCompositeKeyHash)
                ComposeHelpers.reconcile(impl, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                ComposeHelpers.set(impl, boxMaterialized, ComposeUiNode.SetModifier)
                CarouselItem(
                    onItemClicked, entry, viewItem.g, vd.d_2.m(cn.e_2.b0(widgetTitle), ".carouselCard"), impl,
                    shifted and 0xe
                )
                impl.endNode()
            }
            impl.endReplaceGroup()
            g0.c_2.g(impl, f2_2.q(base, (impl.consume(su0.c_2.a) as su0.a).j))
            impl.endNode()
            impl.endReplaceGroup()
        } else {
            impl.startReplaceGroup(908311569)
            val listModifier = g0.c_2.G(base, 0.0f, 0.0f, 0.0f, bottomSpacing, 7)
            val arrangement = g0.i_2.h(pv.h_2.w(impl).m, alignStart)
            // The content lambda captures viewItem, onItemClicked and widgetTitle. It is rebuilt
            // when any of their slots reads its changed value: 256, 32 or 2048.
            val invalid = ((dirty and 0x380) == 256) or ((dirty and 0x70) == 32) or ((dirty and 0x1c00) == 2048)
            var listContent = impl.rememberedValue()
            if (invalid || listContent === Composer.Empty) {
                listContent = j40.a(viewItem, onItemClicked, widgetTitle, 6)
                impl.updateRememberedValue(listContent)
            }
            xr.a2_2.i(listModifier, null, null, arrangement, null, null, false, null, listContent as Function1<*, *>, impl, 0, 494)
            impl.endReplaceGroup()
        }
        impl.endNode()
    } else {
        org.quasania.android.R()
    }
    impl.endRestartGroup()?.d = a21.g_2(onTitleClick, onItemClicked, viewItem, widgetTitle, changed)
}

/**
 * While viewModel.c.d() is null, it combines viewModel.g.g(id) with viewModel.j's r() stream
 * through combineLatest, passes the result through J and subscribes into viewModel.d. It shows
 * eh.a.k only when the collected state is nk0.m, with two remembered actions. Any other state,
 * null included, leaves an empty group.
 */
fun CollectionScreen(id: String, viewModel: nk0.t_2, navigator: a51.a, composer: Composer, changed: Int) {
    val impl = composer as Composer
    impl.startRestartGroup(1749648507)
    val dirty = (if (impl.changed(id)) 4 else 2) or changed or (if (impl.changedInstance(viewModel)) 32 else 16) or
        (if (impl.changedInstance(navigator)) 256 else 128)
    if (impl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        // starts loading the collection the first time the screen is shown
        if (viewModel.c.d() == null) {
            val disposables = viewModel.d
            // disposables.d() is called before the new subscription is added with disposables.a,
            // the same order as in PlaylistScreen.
            disposables.d()
            val collection = viewModel.g.g(id)
            val other = (viewModel.j as o61.j_2).r()
            val combined = io.reactivex.rxjava3.core.Flowable.combineLatest(collection, other, m7.b_2(10))
            val switched = combined.J(nb0.l(8, nk0.r_2(viewModel, 0)))
            val onNext = nb0.l(9, nk0.r_2(viewModel, 1))
            disposables.a(tq0.a.v(switched, onNext, nb0.l(10, mz0.n_2(19))))
        }
        val nav = p4.o_2.B(viewModel.g(navigator), impl).value as nk0.n_2?
        if (nav is nk0.m) {
            impl.startReplaceGroup(55901188)
            val invalid = impl.changed(viewModel)
            var firstAction = impl.rememberedValue()
            val empty = Composer.Empty
            if (invalid || firstAction === empty) {
                firstAction = m61.c_2(17, viewModel)
                impl.updateRememberedValue(firstAction)
            }
            val secondInvalid = impl.changed(viewModel)
            var secondAction = impl.rememberedValue()
            if (secondInvalid || secondAction === empty) {
                secondAction = nk0.r_2(viewModel, 2)
                impl.updateRememberedValue(secondAction)
            }
            eh.a.k(firstAction as Function0<*>, secondAction as Function1<*, *>, nav.a, impl, 0)
            impl.endReplaceGroup()
        } else {
            impl.startReplaceGroup(56260261)
            impl.endReplaceGroup()
        }
    } else {
        org.quasania.android.R()
    }
    impl.endRestartGroup()?.d = kl0.c_2(id, changed, viewModel, navigator, 13)
}

/**
 * Throws IllegalArgumentException only for negative values; zero passes. A call with -5 and name
 * "offset" fails with "offset (-5) must be >= 0".
 */
fun Long.requireNonNegative(name: String) {
    require(this >= 0) { "$name ($this) must be >= 0" }
}

/**
 * Throws ArithmeticException when the receiver is false and returns normally when it is true.
 */
fun Boolean.requireExactRounding() {
    if (!this) {
        throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
    }
}

/**
 * Returns a mutable state that holds false on first composition, and the same state object on
 * every later call. It also runs a launched effect keyed on the receiver, which gets that state
 * through e0.e_2. The state and the effect use two remembered slots, in that order.
 */
fun e0.k_2.rememberFlag(composer: Composer, changed: Int): MutableState<Any?> {
    val impl = composer as Composer
    var stored = impl.rememberedValue()
    val empty = Composer.Empty
    if (stored === empty) {
        stored = ComposeHelpers.mutableStateOf(false)
        impl.updateRememberedValue(stored)
    }
    val flag = stored as MutableState<Any?>
    // The first test holds when this receiver's slot (bits 1–3 of changed) is 0 or has bit 3 set.
    // For example, a slot of 0 gives 0 xor 6 = 6 > 4, and a slot of 8 gives 14 > 4, so
    // impl.changed(this) decides. A slot of 2, 4 or 6 gives 4, 2 or 0, which skips the call. Separately,
    // a slot reading exactly 4 always rebuilds the effect.
    val invalid = ((((changed and 0xe) xor 6) > 4) && impl.changed(this)) || (changed and 6) == 4
    var effect = impl.rememberedValue()
    if (invalid || effect === empty) {
        effect = e0.e_2(this, flag, null, 3)
        impl.updateRememberedValue(effect)
    }
    ComposeHelpers.launchedEffect(composer, this, effect as Function2<*, *, *>)
    return flag
}

/**
 * Appends [name] and the trimmed [value] to the header list.
 */
fun a20.y_2.addHeaderPair(name: String, value: String) {
    // Names and values alternate in b, so each call adds exactly two entries. Only the value is
    // trimmed: a value "  text/html " is stored as "text/html", while the name goes in as given,
    // without any check.
    b.add(name)
    b.add(value.trim())
}

/** Returns `true` if the two bundles hold equal values, comparing nested bundles and arrays by content. */
fun areBundlesEqual(bundle: Bundle, other: Bundle): Boolean {
    // Identity and size are checked first. With equal sizes, walking only bundle's keys still
    // catches a key that other lacks, since other.get then returns null against a non-null value.
    if (bundle === other) return true
    if (bundle.size() != other.size()) return false

    for (key in bundle.keySet()) {
        val lValue = bundle.get(key)
        val rValue = other.get(key)
        // For arrays, == means identity only. Two distinct IntArray instances holding [1, 2] fail
        // this test and are compared by content below.
        if (lValue === rValue || lValue == rValue) continue

        if (lValue == null || rValue == null) {
            // only one of the values is present
            return false
        }

        when {
            lValue is Bundle && rValue is Bundle -> if (!areBundlesEqual(lValue, rValue)) return false
            // Object arrays go to kotlin.collections.v_2.b. A primitive array never matches
            // Array<*>, so the order of these branches does not change the result.
            lValue is Array<*> && rValue is Array<*> -> if (!kotlin.collections.v_2.b(lValue, rValue)) return false
            lValue is ByteArray && rValue is ByteArray -> if (!lValue.contentEquals(rValue)) return false
            lValue is ShortArray && rValue is ShortArray -> if (!lValue.contentEquals(rValue)) return false
            lValue is IntArray && rValue is IntArray -> if (!lValue.contentEquals(rValue)) return false
            lValue is LongArray && rValue is LongArray -> if (!lValue.contentEquals(rValue)) return false
            lValue is FloatArray && rValue is FloatArray -> if (!lValue.contentEquals(rValue)) return false
            lValue is DoubleArray && rValue is DoubleArray -> if (!lValue.contentEquals(rValue)) return false
            lValue is CharArray && rValue is CharArray -> if (!lValue.contentEquals(rValue)) return false
            lValue is BooleanArray && rValue is BooleanArray -> if (!lValue.contentEquals(rValue)) return false
            else -> if (lValue != rValue) return false // values are unequal
        }
    }
    return true
}

/** Hashes a [bundle] consistently with [areBundlesEqual]. */
fun hashBundle(bundle: Bundle): Int {
    // Only values are hashed, never keys, combined as 31 * result + valueHash starting from 1. One
    // key holding IntArray [1] has contentHashCode 31 + 1 = 32, giving a result of 31 * 1 + 32 =
    // 63. A null value adds 0.
    var result = 1
    for (key in bundle.keySet()) {
        result = 31 * result + when (val value = bundle.get(key)) {
            is Bundle -> hashBundle(value)
            is Array<*> -> Arrays.deepHashCode(value)
            is ByteArray -> value.contentHashCode()
            is ShortArray -> value.contentHashCode()
            is IntArray -> value.contentHashCode()
            is LongArray -> value.contentHashCode()
            is FloatArray -> value.contentHashCode()
            is DoubleArray -> value.contentHashCode()
            is CharArray -> value.contentHashCode()
            is BooleanArray -> value.contentHashCode()
            else -> value?.hashCode() ?: 0
        }
    }
    return result
}

fun UUID.toByteArray(): ByteArray {
    // ByteBuffer writes big-endian by default, so the 16 bytes hold the most significant half
    // first, each half highest byte first. A most significant half of 0x0102030405060708 fills the
    // first eight bytes with 01 through 08.
    val bb: ByteBuffer = ByteBuffer.wrap(ByteArray(16))
    bb.run {
        putLong(mostSignificantBits)
        putLong(leastSignificantBits)
    }
    return bb.array()
}
