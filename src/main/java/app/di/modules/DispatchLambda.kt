package app.di.modules

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.seldevel.SeldevelBridge
import billing.BillingConnecting
import billing.BillingDisconnected
import app.billing.BillingException
import billing.BillingInitializing
import app.billing.BillingState
import app.billing.BillingSubscriptionItem
import billing.BillingUnavailable
import definitions.DefinitionLambda
import events.eventsModule
import h3.x_2
import response.b_2
import response.c_2
import response.f_2
import app.quavevia.continuation.p_2
import app.quavevia.continuation.z_2
import io.ktor.client.plugins.api.ClientPluginBuilder
import keys.IndexedKey
import app.mylibrary.MyLibrarySeriesViewItem
import app.mylibrary.SortItem
import app.util.optional.Optional2
import app.util.optional.Success
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.logger.AmplitudeLogger
import org.quasania.android.analytics.logger.AppsFlyerLogger
import org.quasania.android.analytics.logger.BrazeLogger
import org.quasania.android.analytics.logger.FirebaseLogger
import org.quasania.android.analytics.middleware.AnalyticsMiddleware
import org.quasania.android.analytics.navigation.AnalyticsNavigationTracker
import p3.u_2
import app.serialization.ReminderDuration
import app.search.GroupedSearchResultModel
import serialization.StringSerializer
import app.settings6.ExtendedElveLix
import tracking.EventRecorder
import tracking.EventReporter
import usecases.AnalyticsInteractor
import usecases.AnalyticsRepository
import usecases.AnalyticsService
import java.util.concurrent.TimeUnit

/* Runs one of several single-argument lambda bodies, selected by [i]. */
class DispatchLambda(val i: Int) : (Any?) -> Any? {

    /**
     * Fixes i at 29, and 29 matches no numbered branch, so invoke takes the else branch and
     * expects a StringSerializer or null.
     */
    constructor(i: Int, p: p_2) : this(29)

    /**
     * Casts to generic types such as Optional2<ReminderDuration?>, List<Int> and Definition<T>
     * cannot be checked at runtime past the raw class, so the compiler's unchecked warnings are
     * silenced here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj_p: Any?): Any? {
        // Each branch first casts obj_p to the type it expects, so an argument of the wrong class
        // throws ClassCastException; callers must pair each value of i with its matching argument
        // type.
        when (i) {
            // Fills a Koin module. It includes eventsModule and sharedModule, then registers
            // analytics types, each built by a DefinitionLambda with a selector from 9 to 19 and a
            // second argument of 0. Koin keeps one instance per container for single and creates a
            // new instance on each lookup for factory.
            0 -> {
                val module: Module = (obj_p as Module)
                module.includes(eventsModule)
                module.includes(sharedModule)
                module.single<AnalyticsMiddleware>(definition = DefinitionLambda(11, 0) as Definition<AnalyticsMiddleware>)
                module.single<BrazeLogger>(definition = DefinitionLambda(13, 0) as Definition<BrazeLogger>)
                module.single<AmplitudeLogger>(definition = DefinitionLambda(14, 0) as Definition<AmplitudeLogger>)
                module.factory<EventRecorder>(definition = DefinitionLambda(15, 0) as Definition<EventRecorder>)
                module.factory<EventReporter>(definition = DefinitionLambda(16, 0) as Definition<EventReporter>)
                module.factory<AnalyticsInteractor>(definition = DefinitionLambda(17, 0) as Definition<AnalyticsInteractor>)
                module.factory<AnalyticsRepository>(definition = DefinitionLambda(18, 0) as Definition<AnalyticsRepository>)
                module.single<AppsFlyerLogger>(definition = DefinitionLambda(19, 0) as Definition<AppsFlyerLogger>)
                module.single<FirebaseLogger>(definition = DefinitionLambda(9, 0) as Definition<FirebaseLogger>)
                module.single<AnalyticsNavigationTracker>(definition = DefinitionLambda(10, 0) as Definition<AnalyticsNavigationTracker>)
                module.factory<AnalyticsService>(definition = DefinitionLambda(12, 0) as Definition<AnalyticsService>)
                return Unit
            }

            // Registers only SeldevelBridge with definition selector 20. Branch 2 registers the
            // same type with selector 21 and adds AnalyticsManager.
            1 -> {
                val module: Module = (obj_p as Module)
                module.single<SeldevelBridge>(definition = DefinitionLambda(20, 0) as Definition<SeldevelBridge>)
                return Unit
            }

            2 -> {
                val module: Module = (obj_p as Module)
                module.single<SeldevelBridge>(definition = DefinitionLambda(21, 0) as Definition<SeldevelBridge>)
                module.single<AnalyticsManager>(definition = DefinitionLambda(22, 0) as Definition<AnalyticsManager>)
                return Unit
            }

            3 -> {
                // The reminder value is compared by reference. TwentyMinutes gives 20 minutes =
                // 1200 seconds. Every other value, including an empty optional whose getOrNull is
                // null, gives 0.
                val it: Optional2<ReminderDuration?> = (obj_p as Optional2<ReminderDuration?>)
                val durationSeconds =
                    if (it.getOrNull() === ReminderDuration.TwentyMinutes) TimeUnit.MINUTES.toSeconds(
                        20
                    )
                        .toInt()
                    else 0
                // Only the first argument depends on the input. The remaining six arguments are
                // fixed constants.
                return ExtendedElveLix(
                    durationSeconds,
                    false,
                    null,
                    false,
                    0,
                    null,
                    true
                )
            }

            // The throwable is only type-checked. Whatever the error, the result is the EMPTY
            // grouped model paired with an empty list.
            4 -> {
                obj_p as Throwable
                val emptyEntry: Pair<GroupedSearchResultModel, List<Any?>> =
                    (GroupedSearchResultModel.EMPTY to emptyList<Any?>())
                return emptyEntry
            }

            5 -> {
                // Returns true only for a Success instance, and false for any other Optional2.
                val option = obj_p as Optional2<*>
                return option is Success<*>
            }

            6 -> {
                // Selects the item's id. Branch 7 selects a SortItem's title in the same way.
                val parameters: MyLibrarySeriesViewItem = (obj_p as MyLibrarySeriesViewItem)
                return parameters.id
            }

            7 -> {
                val p: SortItem = (obj_p as SortItem)
                return p.title
            }

            // Branches 8 to 13 only check the argument's type and return Unit. A mismatched
            // argument still throws.
            8 -> {
                obj_p as List<*>
                return Unit
            }

            9 -> {
                obj_p as SortItem
                return Unit
            }

            10 -> {
                obj_p as MyLibrarySeriesViewItem
                return Unit
            }

            11 -> {
                obj_p as MyLibrarySeriesViewItem
                return Unit
            }

            12 -> {
                obj_p as Boolean
                return Unit
            }

            13 -> {
                obj_p as u_2
                return Unit
            }

            14 -> {
                // Returns the state unchanged unless it equals BillingUnavailable, in which case
                // it throws BillingException instead of returning.
                val it: BillingState = (obj_p as BillingState)
                return if (it == BillingUnavailable) throw BillingException(
                    "Billing state unavailable"
                ) else it
            }

            15 -> {
                // True for every state except BillingInitializing and BillingDisconnected. For
                // example, BillingConnecting gives true.
                val it: BillingState = (obj_p as BillingState)
                return listOf(
                    BillingInitializing,
                    BillingDisconnected
                ).contains(it) == false
            }

            16 -> {
                // True for every state except BillingConnecting and BillingDisconnected. For
                // example, BillingInitializing gives true here but false in branch 15.
                val it: BillingState = (obj_p as BillingState)
                return it != BillingConnecting && it != BillingDisconnected
            }

            17 -> {
                val it: List<BillingSubscriptionItem> =
                    (obj_p as List<BillingSubscriptionItem>)
                // first() throws NoSuchElementException when the list is empty, so callers must
                // supply at least one subscription item.
                return it.first()
            }

            18 -> {
                // Calls x_2.n on the receiver. Branch 21 calls x_2.j with 0 before x_2.n. Branches
                // 19, 20 and 22 to 24 only check the receiver's type.
                val semanticsScope: SemanticsPropertyReceiver = (obj_p as SemanticsPropertyReceiver)
                x_2.n(semanticsScope)
                return Unit
            }

            19 -> {
                obj_p as SemanticsPropertyReceiver
                return Unit
            }

            20 -> {
                obj_p as SemanticsPropertyReceiver
                return Unit
            }

            21 -> {
                val semanticsScope: SemanticsPropertyReceiver = (obj_p as SemanticsPropertyReceiver)

                x_2.j(semanticsScope, 0)
                x_2.n(semanticsScope)
                return Unit
            }

            22 -> {
                obj_p as SemanticsPropertyReceiver
                return Unit
            }

            23 -> {
                obj_p as SemanticsPropertyReceiver
                return Unit
            }

            24 -> {
                obj_p as SemanticsPropertyReceiver
                return Unit
            }

            25 -> {
                // Reads the plugin's config as c_2, passes its fields a and b into an f_2 handler,
                // and registers that handler on hook b_2.a through the builder's on call.
                val handlerPlugin: ClientPluginBuilder<*> = (obj_p as ClientPluginBuilder<*>)
                val config = handlerPlugin.pluginConfig as c_2
                val callback = config.a
                val setting = config.b
                // The Function2 cast only confirms at runtime that callback is a Function2. Its
                // parameter and return types are not checked until it is called.
                handlerPlugin.on(
                    b_2.a,
                    f_2(
                        setting,
                        handlerPlugin,
                        callback as Function2<Any?, Any?, Any?>,
                        null
                    )
                )
                return Unit
            }

            26 -> {
                // Returns null for any Int argument.
                obj_p as Int
                return null
            }

            // Casts to a nullable type, so a null argument passes the cast and the branch returns
            // Unit.
            27 -> {
                obj_p as IndexedKey?
                return Unit
            }

            28 -> {
                // Needs at least two elements. The first and second go to z_2 in that order, and
                // further elements are ignored. A shorter list throws IndexOutOfBoundsException.
                val qs: List<Int> = (obj_p as List<Int>)
                return z_2(qs[0], qs[1])
            }

            else -> {
                // The else branch takes 29 and every other value not listed above, including
                // negative ones. A null argument passes this nullable cast.
                obj_p as StringSerializer?
                return Unit
            }
        }
    }
}
