/*
 * Packs many small conversions into one Function1 whose invoke runs the branch chosen by id. Each
 * branch casts its input to the type that branch expects, so a wrong input type throws
 * ClassCastException. The branches unwrap or build Optional2 results, pass errors on, forward to
 * library helpers, read resources or return empty Flowables. Any id outside 0 to 28 runs the final
 * branch.
 */
package usecases

import android.content.res.Configuration
import android.content.res.Resources
import com.appsflyer.internal.AFa1mSDK
import com.appsflyer.internal.AFc1aSDK
import com.braze.models.cards.Card
import com.braze.ui.banners.jsinterface.BannerJavascriptInterface
import app.bookmark2.CourseItem
import coursedata.CourseData
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import errors.ErrorHandler
import mediadownload.MediaDownloadListener
import mediaevents.PlaybackStateEvent
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import playback.PlaybackEvent
import responses.ResponseModel
import app.sleep.model.ZenleLorSettingsModel
import theme.BackgroundColors

// The id selects which of the grouped function bodies runs
class ResultMapper(val id: Int) : Function1<Any?, Any?> {

    /**
     * The listener is not kept; only the id reaches the primary constructor.
     */
    constructor(listener: MediaDownloadListener, id: Int) : this(id)

    override fun invoke(o: Any?): Any? {
        return when (id) {
            // Returns true for any list, an empty one included; only a non-list input fails.
            0 -> {
                o as List<*>
                true
            }
            1 -> {
                // Cases 1 and 2 work the same way: a present CourseData becomes Success of a
                // CourseItem, and an absent one becomes Empty.
                val course = (o as Optional2<*>).getOrNull() as CourseData?
                val item = if (course != null) CourseItem(course) else null
                if (item != null) Success(item) else Empty
            }
            2 -> {
                val course = (o as Optional2<*>).getOrNull() as CourseData?
                val item = if (course != null) CourseItem(course) else null
                if (item != null) Success(item) else Empty
            }
            3 -> {
                // Cases 3, 4, 19, 23 and 27 each hand the throwable to l71.c_2.a.f and yield Unit.
                l71.c_2.a.f(o as Throwable)
                Unit
            }
            4 -> {
                l71.c_2.a.f(o as Throwable)
                Unit
            }
            // Cases 5 to 14 forward the input to library helpers, casting it first where the
            // helper takes a specific type.
            5 -> AFa1mSDK.c(o)
            6 -> AFa1mSDK.b(o)
            7 -> AFa1mSDK.a(o)
            8 -> AFa1mSDK.e(o)
            9 -> AFa1mSDK.g(o)
            10 -> AFa1mSDK.h(o)
            11 -> AFc1aSDK.g(o as String)
            12 -> com.appsflyer.sdk_base.util.a(o as Byte)
            13 -> com.braze.jetpackcompose.contentcards.z(o as Card)
            14 -> BannerJavascriptInterface.g(o as Double)
            15 -> {
                // Calls b0 with the base colour, then calls F twice, each time with a two-colour
                // gradient built by eq.f_2.u. Each gradient's third argument is the low 32 bits of
                // scope.g() read as a Float bit pattern, plus 365 or 812, so both follow that
                // value.
                val scope = o as h2.d_2
                h2.d_2.b0(scope, BackgroundColors.base, 0L, 0L, 0.0f, null, 126)
                h2.d_2.F(
                    scope,
                    eq.f_2.u(
                        listOf(f2.u_2(BackgroundColors.topGradientStart), f2.u_2(BackgroundColors.topGradientEnd)),
                        100.0f,
                        Float.fromBits((scope.g() and 0xffffffffL).toInt()) + 365.0f,
                        8
                    ),
                    0L, 0L, 0.0f, null, 24, 62
                )
                h2.d_2.F(
                    scope,
                    eq.f_2.u(
                        listOf(f2.u_2(BackgroundColors.bottomGradientStart), f2.u_2(BackgroundColors.bottomGradientEnd)),
                        355.0f,
                        Float.fromBits((scope.g() and 0xffffffffL).toInt()) + 812.0f,
                        8
                    ),
                    0L, 0L, 0.0f, null, 24, 62
                )
                Unit
            }
            // True only when the optional is Empty.
            16 -> (o as Optional2<*>) is Empty
            17 -> {
                // Yields an empty list when the settings are absent or their authors are null.
                val settings = (o as Optional2<*>).getOrNull() as ZenleLorSettingsModel?
                settings?.authors ?: emptyList<Any?>()
            }
            18 -> (o as ResponseModel).data
            19 -> {
                l71.c_2.a.f(o as Throwable)
                Unit
            }
            20 -> {
                // Cases 20 and 21 ignore the resources; case 20 always returns false and case 21
                // always returns true.
                o as Resources
                false
            }
            21 -> {
                o as Resources
                true
            }
            22 -> {
                val resources = o as Resources
                // Only a night-mode value of yes gives true; no and undefined both give false.
                resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
                    Configuration.UI_MODE_NIGHT_YES
            }
            23 -> {
                l71.c_2.a.f(o as Throwable)
                Unit
            }
            24 -> {
                // Cases 24 and 28 and the else branch call ErrorHandler.mockError and return a
                // Flowable that completes with no items.
                o as Optional2<*>
                ErrorHandler.mockError()
                io.reactivex.rxjava3.core.Flowable.empty()
            }
            25 -> {
                // A present state is wrapped in a PlaybackStateEvent; an absent one gives Empty.
                val state = (o as Optional2<*>).getOrNull() as TrackPlaybackState?
                if (state != null) Success(PlaybackStateEvent(state)) else Empty
            }
            26 -> {
                // Clears trackName on the state and on every playlist entry. A state with three
                // tracks comes back with all four names null, and an absent state gives Empty.
                val optional = o as Optional2<*>
                val state = optional.getOrNull() as TrackPlaybackState?
                val playlist = state?.playlist?.map {
                    it.copy(trackName = null)
                }
                val current = optional.getOrNull() as TrackPlaybackState?
                val updated = current?.copy(trackName = null, playlist = playlist ?: emptyList())
                if (updated != null) Success(updated) else Empty
            }
            27 -> {
                l71.c_2.a.f(o as Throwable)
                Unit
            }
            28 -> {
                o as Optional2<*>
                ErrorHandler.mockError()
                io.reactivex.rxjava3.core.Flowable.empty()
            }
            else -> {
                o as PlaybackEvent
                ErrorHandler.mockError()
                io.reactivex.rxjava3.core.Flowable.empty()
            }
        }
    }
}
