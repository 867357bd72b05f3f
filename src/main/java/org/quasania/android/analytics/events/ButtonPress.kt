/*
 * Builds the properties of a button-press analytics event from a closed hierarchy of press types.
 * Each Type subclass fixes a screen and a button name, and can also carry a hash and a state.
 * buildProperties turns these into a string map. A screen comes from a fixed string, from a name
 * the caller passes in, or from a navigation root type's rootId.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.navigation.AnalyticsNavigationTracker

/**
 * For when any button is pressed, anywhere that we need to know about.
 */
data class ButtonPress(val type: Type) : AnalyticsEvent() {
  override fun eventName(): String = "Button Press"
  override fun buildProperties(): Map<String, String> {
    val screenName = type.screen
    val name = type.name
    // plus returns a new map, so map is a var and is reassigned. The two base keys are always
    // present.
    var map: Map<String, String> = mapOf("nav_screen" to screenName, "button_name" to name)

    // Optional keys are added only when the value is non-null. For example, SearchFilter("cats")
    // yields nav_screen=search, button_name=filter and state=cats, with no event_hash.
    type.hash?.let { map = map.plus(mapOf("event_hash" to it)) }
    type.state?.let { map = map.plus(mapOf("state" to it)) }

    return map
  }

  /**
   * The private constructor limits subtypes to those nested here. hash and state default to null.
   */
  sealed class Type private constructor(
    val screen: String,
    val name: String,
    val hash: String? = null,
    val state: String? = null,
  ) {

    sealed class GetStarted private constructor(name: String) : Type(
      screen = "continue_screen",
      name = name,
    ) {
      data object Continue : GetStarted("continue")
      data object Login : GetStarted("login")
    }

    sealed class ExperiencePrompt private constructor(name: String) : Type(screen = "experience_prompt", name = name) {
      data object None : ExperiencePrompt("none")

      data object Some : ExperiencePrompt("some")

      data object Significant : ExperiencePrompt("significant")
    }

    /**
     * Only the screen varies here. All three report the name "continue", for example Some gives
     * experience_some/continue.
     */
    sealed class ExperienceContinue private constructor(screen: String) : Type(screen = screen, name = "continue") {
      data object None : ExperienceContinue("experience_none")
      data object Some : ExperienceContinue("experience_some")
      data object Significant : ExperienceContinue("experience_significant")
    }

    sealed class ProdEducational private constructor(screen: String, name: String) : Type(screen = screen, name = name) {
      /**
       * The action's value becomes the button name, for example Two(Action.Skip) gives
       * prod_ed_2/skip.
       */
      data class One(val action: Action) : ProdEducational(screen = "prod_ed_1", name = action.value)
      data class Two(val action: Action) : ProdEducational(screen = "prod_ed_2", name = action.value)
      data class Three(val action: Action) : ProdEducational(screen = "prod_ed_3", name = action.value)
      data class Four(val action: Action) : ProdEducational(screen = "prod_ed_4", name = action.value)
      enum class Action(val value: String) {
        Continue("continue"),
        Skip("skip"),
        SwipeForward("swipe_forward"),
        SwipeBackward("swipe_backward");
      }
    }

    sealed class Pinned private constructor(screenName: String, name: String) : Type(screen = screenName, name = name) {
      /**
       * The screen is supplied by the caller, so this press can be logged from any screen.
       */
      data class Edit(val screenName: String) : Pinned(screenName, "edit_pinned_content")
      data class View(val screenName: String) : Pinned(screenName, "view_pinned_content")
    }

    /**
     * The screen is the given root type's rootId.
     */
    data class TelteRio(val userScreen: AnalyticsNavigationTracker.AnalyticsNavigationState.Root.Type) :
      Type(
        screen = userScreen.rootId,
        name = "subscribe",
      )

    data object Community : Type(
      screen = AnalyticsNavigationTracker.AnalyticsNavigationState.Root.Type.More.rootId,
      name = "community",
    )

    /**
     * The current query is sent under the "state" key.
     */
    data class SearchFilter(val currentQuery: String) : Type(screen = "search", name = "filter", state = currentQuery)
    data class ResetFilter(val currentQuery: String) : Type(screen = "search", name = "reset filter", state = currentQuery)
  }
}
