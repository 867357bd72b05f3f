/*
 * Packs many small single-argument functions into one Function1 class, and the id fixed at
 * construction picks which body runs. Each branch casts its argument to the type it expects. It
 * then returns a derived value, Unit after logging or setting a field, or a Success/Empty result.
 * A wrong argument type throws ClassCastException, so each id must be paired with the input its
 * branch expects. The secondary constructor ignores its processor and always selects id 9.
 */
package app.setup2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import app.collection.view.FilterItem
import app.flow3.EventProcessor
import app.graphql.AddProgressStartData
import app.log.Logger2
import app.quatatix.ContentPlaybackEvent
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import contentinfo.ContentItem
import effects.Effects
import events.EffectEvent
import playermode.PlayerModeFilter
import results.EmptyResult
import screenstate.LoadedState
import screenstate.ScreenState
import sleeptimer.SetState
import sleeptimer.SleepTimerState2
import widget2.WidgetsResult
import app.navigation9.a0_2
import app.navigation9.c0_2
import app.navigation9.r_2
import app.navigation9.v0_2

class ActionDispatcher(val id: Int) : Function1<Any?, Any?> {

  constructor(processor: EventProcessor) : this(9)

  // id selects which of the grouped lambda bodies runs
  override fun invoke(arg: Any?): Any? {
    // Any id other than 0 to 28 falls to the else branch, which expects an a0_2.
    return when (id) {
      0 -> {
        arg as WidgetsResult
        Logger2.debug("Updated tabs widgets")
        Unit
      }
      1 -> {
        Logger2.error(arg as Throwable)
        Unit
      }
      2 -> {
        (arg as r10.g_2).a = true
        Unit
      }
      3 -> {
        val data = arg as hh.d_2<*>
        val result = data.c as AddProgressStartData?
        (result?.addProgressStart?.id)!!
      }
      4 -> (arg as String).replaceFirstChar { it.uppercase() }
      5 -> (arg as String).replaceFirstChar { it.uppercase() }
      6 -> !(arg as Boolean)
      7 -> {
        Logger2.error(arg as Throwable)
        Unit
      }
      8 -> (arg as FilterItem).value
      9 -> {
        arg as EffectEvent
        Effects.run()
        EmptyResult
      }
      10 -> {
        val state = arg as SleepTimerState2
        // Only a SetState with a non-null timer gives Success. Every other state, or a SetState
        // whose timer is null, gives Empty.
        val timer = (state as? SetState)?.timer
        if (timer != null) Success(timer) else Empty
      }
      11 -> (arg as List<ContentItem>).map { it.id }
      12 -> {
        val state = arg as SleepTimerState2
        val timer = (state as? SetState)?.timer
        if (timer != null) Success(timer) else Empty
      }
      13 -> (arg as List<ContentItem>).map { it.id }
      14 -> {
        val state = (arg as ContentPlaybackEvent).playbackState
        val mode = state?.playerMode
        // Gives true unless a player mode exists and PlayerModeFilter matches it, so a missing
        // state or mode also gives true.
        !(mode != null && PlayerModeFilter.matches(mode))
      }
      15 -> {
        val state = (arg as ContentPlaybackEvent).playbackState
        if (state != null) Success(state) else Empty
      }
      16 -> {
        Logger2.error(arg as Throwable)
        Unit
      }
      17 -> {
        val state = arg as ScreenState
        if (state is LoadedState) {
          val content = state.content
          if (content != null) {
            // The return exits invoke directly. A LoadedState with null content falls through to
            // Empty.
            return Success(content)
          }
        }
        Empty
      }
      18 -> {
        val optional = arg as Optional2<*>
        // converts milliseconds to seconds
        if (optional is Success<*>) Success((optional.get() as Number).toLong() / 1000L) else Empty
      }
      19 -> {
        val state = (arg as ContentPlaybackEvent).playbackState
        // True when there is no playback state or the state is not active.
        !(state != null && state.isActive)
      }
      20 -> {
        Logger2.error(arg as Throwable)
        Unit
      }
      21 -> {
        val context = arg as Context
        // Unwraps only one level of ContextWrapper. A Context that is not a wrapper gives null.
        if (context is ContextWrapper) context.baseContext else null
      }
      22 -> {
        val context = arg as Context
        if (context is ContextWrapper) context.baseContext else null
      }
      23 -> {
        val anim = arg as za.d_2
        anim.a = 0
        anim.b = 0
        Unit
      }
      24 -> {
        (arg as v0_2).a = true
        Unit
      }
      25 -> {
        arg as c8.c_2
        r_2()
      }
      26 -> {
        val wrapper = (arg as Context) as? ContextWrapper
        wrapper?.baseContext
      }
      // Gives null unless the context itself is an Activity. No wrapper is unwrapped first.
      27 -> (arg as Context) as? Activity
      28 -> (arg as a0_2).c
      else -> {
        val destination = arg as a0_2
        // Only a c0_2 gives a value; any other a0_2 yields null.
        if (destination is c0_2) {
          val nodes = destination.g
          nodes.j(nodes.b)
        } else {
          null
        }
      }
    }
  }
}
