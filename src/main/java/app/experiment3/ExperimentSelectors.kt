/*
 * Packs many unrelated one-argument functions into one callable type, and the integer kind fixed
 * at construction picks which branch every invoke call runs. The argument arrives untyped and each
 * branch casts it to the type it expects, so the wrong type for a kind fails at the cast. Branches
 * range from unwrapping optionals with defaults, through building keys and logging, to notifying
 * the shared write observers.
 */
package app.experiment3

import app.app.log.Logger2
import app.playlist3.SessionRowViewItem
import app.wisdom.GarraFenPreferencesModel
import app.wisdom.WisdomCategory
import app.renvato.DayViewItem
import app.model.UserLocalSettingsModel
import app.observers.WriteObservers
import app.reflection2.FeaturedColorModel
import app.serialization.UserModel
import app.settings6.ExtendedElveLix
import app.settings6.ExtendedTalvoVio
import app.support4.TicketCreated
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import course2.CourseModel
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import legacy.DefaultMode
import legacy.LegacyMode
import search.SearchFilterEntry
import fenvevia.FenveViaViewItem

/**
 * Small mapping and side-effect functions, selected by [kind].
 */
class ExperimentSelectors(
  val kind: Int,
) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    return when (kind) {
      // Kinds 0 to 2 behave the same: an absent boolean reads as false.
      0->(p1 as Optional2<Boolean>).getOrNull() ?: false
      1->(p1 as Optional2<Boolean>).getOrNull() ?: false
      2->(p1 as Optional2<Boolean>).getOrNull() ?: false
      // Gives Empty both when no settings are stored and when the stored settings have no
      // unknownProperties.
      3->(p1 as Optional2<UserLocalSettingsModel>).getOrNull()?.unknownProperties?.let { Success(it) } ?: Empty
      4->(p1 as ExtendedElveLix).isElveLixDismissed
      5->(p1 as ExtendedTalvoVio).isTalvoVioDismissed
      6->(p1 is Success<*>)
      7->(p1 is Success<*>)
      // Kinds 8 and 9 fall back to default preferences with the Theory and Life categories, zero
      // counters and no expiry date.
      8->(p1 as Optional2<GarraFenPreferencesModel>).getOrNull() ?: GarraFenPreferencesModel(
        emptyList(),
        listOf(WisdomCategory.Theory, WisdomCategory.Life),
        0,
        0L,
        null
      )
      9->(p1 as Optional2<GarraFenPreferencesModel>).getOrNull() ?: GarraFenPreferencesModel(
        emptyList(),
        listOf(WisdomCategory.Theory, WisdomCategory.Life),
        0,
        0L,
        null
      )
      // Always returns Success, and an Empty course gives a model with both backgrounds null.
      10->Success(
        FeaturedColorModel(
          darkModeBackground = (p1 as Optional2<CourseModel>).getOrNull()?.colorDark,
          lightModeBackground = (p1 as Optional2<CourseModel>).getOrNull()?.colorLight
        )
      )
      11->{
        // True when there is no expiry date, no stored instant, a stored instant that differs from
        // the expiry date, or one already in the past; for example, both equal to the same future
        // instant gives false.
        p1 as Pair<GarraFenPreferencesModel, Optional2<Instant>>
        p1.first.let {
          it.expiryDate.let {
            if (it == null) {
              true
            } else {
              p1.second.getOrNull().let {
                it == null || it != p1.first.expiryDate || it < Clock.System.now()
              }
            }
          }
        }
      }
      12->{
        p1 as SessionRowViewItem
        p1.getEffectiveId()
      }
      13->{
        (p1 as Optional2<UserModel>).getOrThrow().email
      }
      14->{
        p1 as String
        TicketCreated(p1)
      }
      15->{
        (p1 as SearchFilterEntry)
        p1.id
      }
      16->{
        (p1 as SearchFilterEntry)
        p1.id
      }
      17->{
        Logger2.e(p1 as Throwable?)
      }
      18->{
        (p1 as SearchFilterEntry)
        p1.id.lowercase()
      }
      19->{
        (p1 as SearchFilterEntry)
        p1.id.lowercase()
      }
      20->{
        (p1 as SearchFilterEntry)
        p1.id.lowercase()
      }
      21->{
        Logger2.e(p1 as Throwable?)
      }
      22->{
        Logger2.e(p1 as Throwable?)
      }
      // True selects LegacyMode and false selects DefaultMode.
      23->if (p1 as Boolean) LegacyMode else DefaultMode
      24->{
        Logger2.e(p1 as Throwable?)
      }
      25->{
        (p1 as FenveViaViewItem)
        p1.id
      }
      26->{
        // Kinds 26 and 28 only check the argument's type by casting it, then return Unit.
        p1 as String
        Unit
      }
      27->{
        (p1 as DayViewItem)
        // Day index 3 with label Mon gives the key "3_Mon".
        p1.dayIndex.toString().plus("_").plus(p1.dayLabel)
      }
      28->{
        p1 as Int
        Unit
      }
      else->{
        // Notifies every registered observer while holding the shared lock.
        synchronized(WriteObservers.lock) {
          // Listeners run on the caller's thread while the lock is held, so a slow listener holds
          // up other code that synchronizes on the same lock.
          WriteObservers.listeners.forEach {
            it(p1)
          }
        }
        Unit
      }
    }
  }
}
