/*
 * Adapts one callback into a function of one argument, using the integer type set at construction
 * to choose how the raw input is cast or wrapped before the callback sees it. Most branches either
 * wrap a Boolean in a new event or toggle object or pass a cast value straight through, then
 * return Unit whatever the callback gave back. Branches 5, 6, 24 and 26 return a result of their
 * own instead. Branch 27 turns a SettingType into a navigation event, or makes no call at all.
 */
package app.cache.callbacks

import androidx.sqlite.SQLiteStatement as SqlStatement
import ix.ExhaustiveError
import app.gallevan.ui.AuthorDomainMapper
import app.gallevan.ui.ContentProgressDomainMapper
import app.gallevan.ui.DurationFormatter
import ui.icon.ViewItem
import org.quasania.android.analytics.logger.AppsFlyerConversionListener
import app.util.optional.Optional2 as Optional
import app.faq.ui.FaqItem
import app.faq.ui.FaqItemUiState
import ui.pillbar.PillBarItem
import app.meditation.settings.DontShowAgainChanged
import app.meditation.settings.NavigateToAppearanceSettings
import app.meditation.settings.NavigateToBellSettings
import app.meditation.settings.NavigateToNotificationSettings
import app.meditation.settings.NavigateToPlaybackSettings
import app.meditation.settings.NavigateToSleepTimerSettings
import app.meditation.settings.NavigateToSoundSettings
import app.meditation.settings.NavigateToTimerSettings
import app.meditation.settings.NavigateToVoiceSettings
import app.meditation.settings.UiEvent
import app.emailpreferences.CollaborationToggle
import app.emailpreferences.CommunityToggle
import app.emailpreferences.DailyQuoteToggle
import app.emailpreferences.CaldeLixSummariesToggle
import app.emailpreferences.MomentToggle
import app.emailpreferences.MyListRemindersToggle
import app.emailpreferences.NewContentReleaseToggle
import app.emailpreferences.ProductEducationToggle
import app.emailpreferences.PromotionsToggle
import app.emailpreferences.ShopToggle
import app.ui.list.BackgroundColorMapper
import ub.SqlStatementAdapter
import app.practice.settings.SettingType
import app.meditation.bell2.MeditationBellViewItem

/**
 * The type is read on every invoke but is set only here, so one instance always runs the same
 * branch.
 */
class CallbackAdapter(
    @JvmField val callback: (Any?) -> Any?,
    @JvmField val type: Int
) : (Any?) -> Any? {

    /**
     * Each branch casts the input before the callback runs, so a null or wrongly typed value makes
     * that cast throw and the callback is never reached.
     */
    override fun invoke(input: Any?): Any? {
        return when (type) {
            // Branches 0 to 2 and 14 to 23 build a new wrapper around the Boolean on every call;
            // for example, type 14 with true passes DailyQuoteToggle(true).
            0 -> {
                callback(ContentProgressDomainMapper(input as Boolean))
                Unit
            }
            1 -> {
                callback(AuthorDomainMapper(input as Boolean))
                Unit
            }
            2 -> {
                callback(DurationFormatter(input as Boolean))
                Unit
            }
            3 -> {
                callback(input as Map<*, *>)
                Unit
            }
            4 -> {
                // Each pair's first value becomes the id and its second the title, in list order,
                // so a list holding the pair a, A becomes one PillBarItem(a, A); an empty list
                // reaches the callback as an empty list.
                callback((input as List<kotlin.Pair<String, String>>).map { it.let { (id, title) -> PillBarItem(id, title) } })
                Unit
            }
            // The callback and the input are both handed to mapConversionResult, and its result is
            // returned as is.
            5 -> AppsFlyerConversionListener.mapConversionResult(callback, input as Optional<*>)
            6 -> {
                val source = input as j10.a
                // Feeds every remaining byte to the callback
                while (true) {
                    // The loop checks source.T() before each read, so the callback may run zero
                    // times; the branch returns true however many bytes were passed on.
                    if (source.T()) break
                    callback(source.readByte())
                }
                return true
            }
            7 -> {
                callback(input as String)
                Unit
            }
            8 -> {
                callback(input as i0.s_2)
                Unit
            }
            9 -> {
                val item = input as ViewItem
                // A ViewItem of any other class passes the first cast but fails this one.
                callback(item as MeditationBellViewItem)
                Unit
            }
            10 -> {
                callback(input as String)
                Unit
            }
            11 -> {
                callback(input as BackgroundColorMapper)
                Unit
            }
            12 -> {
                callback(FaqItemUiState(input as FaqItem))
                Unit
            }
            13 -> {
                callback(SqlStatementAdapter(input as SqlStatement, 0))
                Unit
            }
            14 -> {
                callback(DailyQuoteToggle(input as Boolean))
                Unit
            }
            15 -> {
                callback(CommunityToggle(input as Boolean))
                Unit
            }
            16 -> {
                callback(CollaborationToggle(input as Boolean))
                Unit
            }
            17 -> {
                callback(ShopToggle(input as Boolean))
                Unit
            }
            18 -> {
                callback(CaldeLixSummariesToggle(input as Boolean))
                Unit
            }
            19 -> {
                callback(NewContentReleaseToggle(input as Boolean))
                Unit
            }
            20 -> {
                callback(ProductEducationToggle(input as Boolean))
                Unit
            }
            21 -> {
                callback(MomentToggle(input as Boolean))
                Unit
            }
            22 -> {
                callback(PromotionsToggle(input as Boolean))
                Unit
            }
            23 -> {
                callback(MyListRemindersToggle(input as Boolean))
                Unit
            }
            24 -> {
                // This branch returns the callback's own result, which must be a w1.g_2 or the
                // cast throws.
                val newList = callback(input as w1.k_2) as w1.g_2
                // Adds the id of the returned snapshot to the shared set under its lock
                synchronized(w1.m.c) { w1.m.d = w1.m.d.w(newList.g()) }
                return newList
            }
            25 -> {
                val adapter = input as i0.s_2
                callback(adapter)
                i0.s_2.c(adapter, null, app.content8.ComposableLambdas.content, 3)
                Unit
            }
            // Returns the callback's result directly, not Unit.
            26 -> callback(input as Long)
            27 -> {
                val type = input as SettingType
                // Rows 0 and 9 have no navigation event
                val event: UiEvent? = when (type.ordinal) {
                    0, 9 -> null
                    // The event is picked by ordinal, so reordering the SettingType entries
                    // changes which screen each row opens; ordinal 4 gives
                    // NavigateToTimerSettings, and an ordinal above 9 throws ExhaustiveError.
                    1 -> NavigateToAppearanceSettings
                    2 -> NavigateToPlaybackSettings
                    3 -> NavigateToNotificationSettings
                    4 -> NavigateToTimerSettings
                    5 -> NavigateToVoiceSettings
                    6 -> NavigateToBellSettings
                    7 -> NavigateToSoundSettings
                    8 -> NavigateToSleepTimerSettings
                    else -> throw ExhaustiveError(0)
                }
                // For ordinals 0 and 9 the callback is skipped, but Unit is still returned.
                if (event != null) {
                    callback(event)
                }
                Unit
            }
            else -> {
                // Any type not matched above, such as 28 or -1, lands here.
                callback(DontShowAgainChanged(input as Boolean))
                Unit
            }
        }
    }
}
