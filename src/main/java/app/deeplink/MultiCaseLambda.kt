/*
 * Bundles many unrelated single-argument functions into one class, where kind picks the body that
 * casts p1 and computes the result. Many kinds only log p1 as a Throwable and return Unit. Others
 * test Optional2, list or result values, build a VersionSupportState, drive formatting builders,
 * or apply a dark mode setting. A p1 of the wrong type for the chosen kind throws
 * ClassCastException.
 */
package app.deeplink

import android.os.Build
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import app.appversion.AppVersionStatus
import app.appversion.AppVersionUnsupported
import app.appversion.ui.VersionSupport
import app.appversion.ui.VersionSupportState
import course2.CourseModel
import app.model.DarkModeSetting
import app.util.optional.Optional2
import app.functions.Some
import app.list.ListEntry
import app.results.PendingResultState
import app.results.ResultState
import app.screen.ScreenEvent
import app.theme.DarkModeApplier
import g10.k0_2
import g10.q1_2
import kotlinx.datetime.internal.format.BasicFormatStructure
import org.quasania.presentation.common.models.user.UserViewItem

internal class MultiCaseLambda(
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * applier is neither stored nor used; this constructor only fixes kind at 24, the dark mode
     * branch.
     */
    constructor(applier: DarkModeApplier) : this(24)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                timber.log.Timber.e(p1 as Throwable)
                Unit
            }

            1 -> {
                timber.log.Timber.e(p1 as Throwable)
                Unit
            }

            2 -> {
                // Only the second element matters: the result is true when it is a Some, whatever
                // the first element holds.
                val (_, op) = p1 as Pair<*, *>
                (op as Optional2<*>) is Some
            }

            3 -> {
                (p1 as Function0<*>).invoke()
                Unit
            }

            4 -> {
                timber.log.Timber.e(p1 as Throwable)
                Unit
            }

            5 -> {
                timber.log.Timber.e(p1 as Throwable)
                Unit
            }

            6 -> {
                timber.log.Timber.e(p1 as Throwable)
                Unit
            }

            7 -> {
                timber.log.Timber.e(p1 as Throwable)
                Unit
            }

            8 -> {
                timber.log.Timber.e(p1 as Throwable)
                Unit
            }

            9 -> {
                // An empty Optional2 and an inactive course both give false.
                val course = (p1 as Optional2<*>).getOrNull() as CourseModel?
                course != null && course.isActive
            }

            10 -> {
                timber.log.Timber.e(p1 as Throwable)
                Unit
            }

            11 -> {
                val ex = p1 as t5.c_2
                // The corruption is logged and hu.h_2.b is returned instead of rethrowing ex.
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", ex)
                hu.h_2.b
            }

            12 ->
                (p1 as ListEntry).value

            13 -> {
                val pair = p1 as Pair<*, *>
                val status = pair.first as AppVersionStatus
                val userOp = pair.second as Optional2<*>
                // Any AppVersionUnsupported status maps to Unsupported and every other status to
                // StillSupported; an empty user Optional2 gives a null user.
                VersionSupportState(
                    if (status is AppVersionUnsupported) VersionSupport.Unsupported else VersionSupport.StillSupported,
                    userOp.getOrNull() as UserViewItem?,
                )
            }

            14 -> {
                // The builder calls run in this fixed order, with ' ' and '/' placed between them.
                val builder = p1 as g10.z_2
                builder.g(k0_2.b)
                e40.j_2.v(builder, ' ')
                g10.d0_2.k(builder)
                e40.j_2.v(builder, '/')
                g10.z_2.t(builder)
                Unit
            }

            15 -> {
                val builder = p1 as g10.b0_2
                val padding = q1_2.ZERO
                (builder as g10.f_2).b(BasicFormatStructure(g10.i_2(padding)))
                e40.j_2.v(builder, ':')
                g10.b0_2.s(builder)
                (builder as g10.f_2).b(BasicFormatStructure(g10.k_2()))
                Unit
            }

            16 ->
                (p1 as Optional2<*>) is Some

            17 -> {
                timber.log.Timber.e(p1 as Throwable)
                Unit
            }

            18 -> {
                // Kinds 18 to 20 only check that p1 is an h3.a0_2 and return Unit.
                p1 as h3.a0_2
                Unit
            }

            19 -> {
                p1 as h3.a0_2
                Unit
            }

            20 -> {
                p1 as h3.a0_2
                Unit
            }

            21 -> {
                val node = p1 as f1.i0_2
                // node.p is cleared before z2.l.n receives the node, and the branch always returns
                // false.
                node.p = false
                z2.l.n(node)
                false
            }

            22 -> {
                timber.log.Timber.e(p1 as Throwable)
                Unit
            }

            23 -> {
                timber.log.Timber.e(p1 as Throwable)
                Unit
            }

            24 -> {
                var setting = p1 as DarkModeSetting
                // following the system setting needs API 29, older devices get dark mode
                if (Build.VERSION.SDK_INT < 29 && setting == DarkModeSetting.USER_SETTINGS) {
                    setting = DarkModeSetting.ON
                }
                timber.log.Timber.d("DarkModeSetting $setting")
                // Example: USER_SETTINGS on API 28 becomes ON and yields 2
                // (AppCompatDelegate.MODE_NIGHT_YES). OFF yields 1 (MODE_NIGHT_NO). USER_SETTINGS
                // on API 29 or later yields -1 (MODE_NIGHT_FOLLOW_SYSTEM).
                val mode = when (setting) {
                    DarkModeSetting.ON -> 2
                    DarkModeSetting.OFF -> 1
                    else -> -1
                }
                AppCompatDelegate.setDefaultNightMode(mode)
                Unit
            }

            25 -> {
                timber.log.Timber.e(p1 as Throwable)
                Unit
            }

            26 -> {
                // Only the cast to ScreenEvent happens; the event itself is not used.
                p1 as ScreenEvent
                Unit
            }

            27 ->
                (p1 as ResultState) !is PendingResultState

            // Kind 28 and every unlisted kind, whether above 28 or negative, return whether the
            // list is non-empty.
            28 ->
                (p1 as List<*>).isNotEmpty()

            else ->
                (p1 as List<*>).isNotEmpty()
        }
    }
}
