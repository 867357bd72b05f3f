/*
 * Implements many unrelated interfaces on one stateless class; it has no fields, so no call
 * depends on another. The real work is in a few places: rebuilding registered components with
 * wrapped factories, parsing a settings JSON object into `cs.c_2`, and picking Compose control
 * colors and border width from the enabled state and style. The companion resolves enums and
 * content kinds from raw values and builds view model providers. Most of the remaining overrides
 * return a fixed value or do nothing.
 */
package app.notification.local

import app.functions.d0_2
import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import tasks.s_2
import c9.l1_2
import com.google.firebase.components.ComponentRegistrar
import content.ContentType
import app.course4.CourseId
import app.course4.CourseViewItem
import design.ControlBorder
import design.ControlColors
import design.ControlStyle
import f2.u_2
import graphql.RemoteEnumType
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import webbridge.r_2
import k9.p_2
import app.notification.internal.f0_2
import app.notification.internal.m
import org.json.JSONException
import org.json.JSONObject
import app.theme.ColorScheme
import app.theme.Palettes

class ContentTypeConverter : ControlColors, l1_2, cs.e_2, f40.a, am.a, hc.c_2, r_2, ControlBorder, p_2, ms.i_2, m {
    // Wraps the factory of every named component, leaving unnamed ones as they are
    fun registerComponents(registrar: ComponentRegistrar): List<or.a<*>> {
        val list = ArrayList<or.a<*>>()
        for (component in registrar.components as List<or.a<*>>) {
            var entry: or.a<*> = component
            val name = component.a
            if (name != null) {
                // The rebuilt entry keeps the original's fields `b`, `c`, `d`, `e` and `g`; only
                // the factory slot is replaced.
                val factory = a10.e_2(23, name, component)
                entry = or.a(name, component.b, component.c, component.d, component.e, factory, component.g)
            }
            list.add(entry)
        }
        return list
    }
	companion object {
        @JvmStatic
        fun fromRawValue(rawValue: String): RemoteEnumType {
            // Matching is case-sensitive, and any unmatched value, including "", gives
            // `UNKNOWN__`.
            return RemoteEnumType.values().firstOrNull { it.rawValue == rawValue } ?: RemoteEnumType.UNKNOWN__
        }
        @JvmStatic
        fun createViewModelProvider(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else e8.b_2.a): ViewModelProvider {
            val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else c8.a.b
            return ViewModelProvider(owner.viewModelStore, factory, extras)
        }
        @JvmStatic
        fun toCourseKind(courseViewItem: CourseViewItem): ContentType {
            // Checks are made in order, so the first match wins. An item that is both daily and a
            // moment gives `Daily`, and a conversation always gives `Conversation`.
            return when {
                courseViewItem.isConversation -> ContentType.Conversation
                courseViewItem.dailyState.isDaily -> ContentType.Daily
                courseViewItem.isMoment -> ContentType.Moment
                else -> ContentType.Session
            }
        }
        @JvmStatic
        fun findCourseTypeById(id: String): CourseId {
            // Matching ignores case; when no id matches, the result is `CourseId.Other`.
            return CourseId.entries.find { it.id.equals(id, ignoreCase = true) } ?: CourseId.Other
        }
    }
    @Throws(JSONException::class)
    override fun a(timeProvider: f0_2, json: JSONObject): cs.c_2 {
        json.optInt("settings_version", 0)
        // Defaults apply to each missing key: 3600 s cache, 10.0 uploads per minute, backoff base
        // 1.2, 60 s steps and 8 custom exception events.
        val defaultExpiration = json.optInt("cache_duration", 3600)

        val onDemandUploadRatePerMinute = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandBackoffBase = json.optDouble("on_demand_backoff_base", 1.2)
        val onDemandBackoffStepDurationSeconds =
            json.optInt("on_demand_backoff_step_duration_seconds", 60)
        // "session" is optional and falls back to an empty object. "features" is required, and
        // `getJSONObject` throws `JSONException` when it is absent.
        val session =
            if (json.has("session")) json.getJSONObject("session") else JSONObject()
        val maxCustomExceptionEvents = session.optInt("max_custom_exception_events", 8)
        val sessionData = s_2(maxCustomExceptionEvents, false)
        val features = json.getJSONObject("features")
        val featureFlagData = cs.b_2(
            features.optBoolean("collect_reports", true),
            features.optBoolean("collect_anrs", false),
            features.optBoolean("collect_build_ids", false)
        )

        // Without "expires_at", expiry is now plus the cache duration. The default of 3600 adds
        // 3,600,000 ms, and the `Long` multiplier keeps large durations from overflowing `Int`.
        val expiresAtMillis = if (json.has("expires_at")) {
            json.optLong("expires_at")
        } else {
            (System.currentTimeMillis() + defaultExpiration * 1000L)
        }
        return cs.c_2(
            expiresAtMillis,
            sessionData,
            featureFlagData,
            onDemandUploadRatePerMinute,
            onDemandBackoffBase,
            onDemandBackoffStepDurationSeconds
        )
    }
    /**
     * True only when the map has a non-null entry under `ns.g_2.i` whose `d` flag is true.
     */
    override fun t0(value: Any): Boolean {
        val entry = (value as Map<*, *>)[ns.g_2.i] as ls.c_2?
        return entry != null && entry.d
    }
    override fun b(): Boolean {
        return true
    }
    override fun containerColor(
        style: Int,
        enabled: Boolean,
        pressed: Boolean,
        composer: Composer,
        changed: Int
    ): State {
        // The same color `u_2.h` is returned whatever the style, enabled and pressed values.
        val composerImpl = composer as Composer
        composerImpl.startReplaceGroup(1472971022)
        return d0_2.f(u_2.h, composerImpl, false)
    }
    override fun g(seekMap: k9.b0_2) {}
    override fun i(
        source: s30.a,
        buffer: r8.e_2,
        flags: Int
    ): Int {
        // Always sets `buffer.b` to 4 and returns -4, without reading the source or flags.
        buffer.b = 4
        return -4
    }
    override fun t(map: Map<*, *>) {
    }
    override fun j(): Any {
        try {
            // SHA-256 is required on every Java platform. If it is missing anyway, the checked
            // exception is rethrown unchecked.
            val messageDigest = MessageDigest.getInstance("SHA-256")
            return hl.f_2(messageDigest)
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }
    override fun borderWidth(
        style: Int,
        composer: Composer,
        changed: Boolean
    ): MutableState<Any?> {
        val composerImpl = composer as Composer
        composerImpl.startReplaceGroup(-897503544)
        // Style 4 gives a 3f border and every other style gives 1f.
        val width = if (ControlStyle.matches(style, 4)) 3f else 1f
        val widthState = h1.h_2.F(x3.f_2(width), composerImpl)
        composerImpl.endReplaceGroup()
        return widthState
    }
    override fun r(
        id: Int,
        type: Int
    ): k9.i0_2 {
        // Returns a new `k9.m` for any id and type.
        return k9.m()
    }
    override fun e(value: Long): Int {
        return 0
    }
    override fun h() {}
    override fun c(bitmap: Bitmap, source: gl.a) {}
    override fun clear() {}
    override fun borderColor(
        style: Int,
        enabled: Boolean,
        pressed: Boolean,
        composer: Composer,
        changed: Int
    ): State {
        // Only `enabled` picks the color; style and pressed are ignored. Each branch opens its own
        // group with a distinct key, so the composer can tell the two branches apart.
        val composerImpl = composer as Composer
        composerImpl.startReplaceGroup(-1222810331)
        val color: Long
        if (!enabled) {
            composerImpl.startReplaceGroup(1170220535)
            color = (composerImpl.consume(Palettes.localColorScheme) as ColorScheme).disabledBorderColor()
            composerImpl.endReplaceGroup()
        } else {
            composerImpl.startReplaceGroup(1170311768)
            color = (composerImpl.consume(Palettes.localColorScheme) as ColorScheme).borderColor()
            composerImpl.endReplaceGroup()
        }
        return d0_2.f(color, composerImpl, false)
    }
    override fun d() {}
    override fun m() {}
    override fun B(): Map<*, *>? {
        return null
    }
    override fun n(configuration: dz.p_2): hc.d_2 {
        // The first three configuration fields are cast to nullable types, so a null value is
        // passed through unchanged.
        return ic.g_2(
            configuration.d as Context?,
            configuration.e as String?,
            configuration.f as hc.b_2?,
            configuration.b,
            configuration.c
        )
    }
    override fun contentColor(
        style: Int,
        enabled: Boolean,
        pressed: Boolean,
        composer: Composer,
        changed: Int
    ): State {
        // Priority is disabled, then style 2 (accent), then style 1 (primary), then default. A
        // style that matches both 2 and 1 gets the accent color.
        val composerImpl = composer as Composer
        composerImpl.startReplaceGroup(-36569328)
        val effectiveColor: Long
        if (!enabled) {
            composerImpl.startReplaceGroup(-783379258)
            effectiveColor = (composerImpl.consume(Palettes.localColorScheme) as ColorScheme).disabledContentColor()
            composerImpl.endReplaceGroup()
        } else if (ControlStyle.matches(style, 2)) {
            composerImpl.startReplaceGroup(-783375773)
            effectiveColor = (composerImpl.consume(Palettes.localColorScheme) as ColorScheme).accentContentColor()
            composerImpl.endReplaceGroup()
        } else if (ControlStyle.matches(style, 1)) {
            composerImpl.startReplaceGroup(-783372446)
            effectiveColor = (composerImpl.consume(Palettes.localColorScheme) as ColorScheme).primaryContentColor()
            composerImpl.endReplaceGroup()
        } else {
            composerImpl.startReplaceGroup(-783370590)
            effectiveColor = (composerImpl.consume(Palettes.localColorScheme) as ColorScheme).defaultContentColor()
            composerImpl.endReplaceGroup()
        }
        return d0_2.f(effectiveColor, composerImpl, false)
    }
}
