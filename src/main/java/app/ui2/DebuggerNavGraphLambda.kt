/*
 * Supplies two debugger navigation bodies behind one one-argument function object, chosen by
 * caseIndex. Case 0 receives a NavHostScope and registers seven routes, each with a composable
 * content lambda built from the captured CourseViewModel and FragmentHost. Any other case receives
 * a lazy list scope and fills it with a header, spacers, one entry per registered custom
 * component, and a footer, in the order the calls are made.
 */
package app.ui2

import components.DebuggerNavLambda
import customcomponents.CustomComponents
import app.debugger.ui.DebuggerItems
import debugitems.ListSpacerLambda
import extensions.NavBuilders
import kotlin.collections.v0_2
import lambdas.ComposableLambdaImpl
import lazy.LazyListIntervalContent
import app.quavevia.continuation.LazyListScope2
import listkeys.ContentCardsItem
import app.navigation9.FragmentHost
import navigation.NavHostScope
import routes.CustomComponentsRoute
import routes.EventDetailsRoute
import routes.FontsRoute
import routes.LogDetailsRoute
import routes.LogsRoute
import routes.MainRoute
import routes.PluginsRoute
import app.coroutine5.CourseViewModel

/**
 * Lambda that dispatches on [caseIndex]: it either builds the debugger navigation graph or fills the custom
 * components list.
 */
class DebuggerNavGraphLambda(
  val navigationState: CourseViewModel,
  val navHostState: FragmentHost,
  val caseIndex: Int
) : Function1<Any?, Any> {
  /**
   * Both cases return Unit, and the argument must match the case or the cast throws.
   */
  override fun invoke(arg: Any?): Any = when (caseIndex) {
    0 -> {
      val navHost = arg as NavHostScope
      // The main, fonts, plugins and logs routes get a NavGraphLambda with indices 0 to 3 that
      // also takes the view model. The event details, log details and custom components routes get
      // a NavHostLambda that takes only the host.
      val mainRoute = MainRoute.instance
      val viewModel = navigationState
      val controller = navHostState
      val mainContent = NavGraphLambda(viewModel, controller, 0)
      // Each ComposableLambdaImpl wraps its content under its own constant key.
      NavBuilders.composable(navHost, mainRoute, ComposableLambdaImpl(mainContent, true, 1851174991))
      val eventDetailsRoute = EventDetailsRoute.instance
      val eventDetailsContent = NavHostLambda(controller, 1)
      NavBuilders.composable(navHost, eventDetailsRoute, ComposableLambdaImpl(eventDetailsContent, true, -593391479))
      val fontsRoute = FontsRoute.instance
      val fontsContent = NavGraphLambda(viewModel, controller, 1)
      NavBuilders.composable(navHost, fontsRoute, ComposableLambdaImpl(fontsContent, true, -1987925112))
      val pluginsRoute = PluginsRoute.instance
      val pluginsContent = NavGraphLambda(viewModel, controller, 2)
      NavBuilders.composable(navHost, pluginsRoute, ComposableLambdaImpl(pluginsContent, true, 693170443))
      val logsRoute = LogsRoute.instance
      val logsContent = NavGraphLambda(viewModel, controller, 3)
      NavBuilders.composable(navHost, logsRoute, ComposableLambdaImpl(logsContent, true, -1745844129))
      val logDetailsRoute = LogDetailsRoute.instance
      val logDetailsContent = NavHostLambda(controller, 3)
      NavBuilders.composable(navHost, logDetailsRoute, ComposableLambdaImpl(logDetailsContent, true, 2087331375))
      val customComponentsRoute = CustomComponentsRoute.instance
      val customComponentsContent = NavHostLambda(controller, 5)
      NavBuilders.composable(
          navHost, customComponentsRoute, ComposableLambdaImpl(customComponentsContent, true, -214340356))
      Unit
    }

    else -> {
      // Items are added in this order: header, top spacer, one item per component, footer, bottom
      // spacer.
      val lazyList = arg as LazyListScope2
      LazyListScope2.item(lazyList, null, DebuggerItems.header, 3)
      val topSpacer = ListSpacerLambda(3, 4)
      LazyListScope2.item(lazyList, null, ComposableLambdaImpl(topSpacer, true, 8684654), 3)
      // The component list is read once. Its size sets how many items are added, and the same list
      // backs both the ContentCardsItem keys and the item content.
      val components = v0_2.o(CustomComponents.registered)
      val size = components.size
      val keys = ContentCardsItem(components, 13)
      // The item content receives the component list and the FragmentHost.
      val itemContent = DebuggerNavLambda(components, navHostState, 2)
      val content = ComposableLambdaImpl(itemContent, true, 802480018)
      val intervals = lazyList as LazyListIntervalContent
      intervals.items(size, null, keys, content)
      LazyListScope2.item(intervals, null, DebuggerItems.footer, 3)
      val bottomSpacer = ListSpacerLambda(3, 3)
      LazyListScope2.item(lazyList, null, ComposableLambdaImpl(bottomSpacer, true, 1044413331), 3)
      Unit
    }
  }
}
