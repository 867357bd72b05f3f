/*
 * Adapts function objects to the reactive callback interfaces, with an integer type choosing which
 * target class to cast to and which result cast to check. The two-argument apply forwards to a
 * SwitchFunction2 and expects an Optional2. The one-argument accept forwards to a consumer-style
 * target and discards its result, while the one-argument apply forwards to a mapping target. If a
 * type is paired with the wrong target, the call fails with a ClassCastException, so callers pair
 * them as LocalNotificationManager does: type 2 with NotificationPromptHandler, type 3 with
 * NotificationSettingsCallback.
 */
package app.notification.local

import app.actions.ActionFunction
import com.apollographql.apollo3.api.ApolloResponse
import app.functions5.SwitchFunction2
import app.graphql.query.ResponseMapFunction
import app.graphql.user.UserResultMapper
import app.handlers.ValueHandler
import app.lambda.Delegate
import app.lambdas3.UserDataModel
import app.navigation9.NavigationFunction
import app.rx.core.ViewState
import app.rx.functions.Combiner
import app.rx.functions.Consumer2
import app.rx.functions.Consumer3
import app.sync.ui.SyncCallback
import app.util.optional.Optional2
import moment.usecase.MomentUseCaseFunction
import org.quasania.android.notifications.local.LocalNotificationReceiver

class ConsumerAdapter(private val target: Delegate, private val type: Int): Any(), Consumer3, Consumer2, Combiner {
    override fun apply(p0: Any, p1: Any): Any {
        // Used only as a Combiner, so the type field plays no part here.
        return (target as SwitchFunction2).invoke(p0, p1) as Optional2<*>
    }

    /**
     * Any type without its own branch, such as 11 or 22, falls to else and is treated as an
     * ErrorLoggingFunction.
     */
    override fun accept(p0: Any?) {
        when (type) {
            2 -> {
                (target as NotificationPromptHandler).invoke(p0)
            }
            3 -> {
                (target as NotificationSettingsCallback).invoke(p0)
            }
            4 -> {
                (target as NotificationPromptHandler).invoke(p0)
            }
            5 -> {
                (target as NavigationFunction).invoke(p0)
            }
            6 -> {
                (target as NotificationSettingsCallback).invoke(p0)
            }
            7 -> {
                (target as NavigationFunction).invoke(p0)
            }
            8 -> {
                val handler = target as ErrorLoggingFunction
                LocalNotificationReceiver.logger
                handler.invoke(p0)
            }
            9 -> {
                val function = target as MomentUseCaseFunction
                LocalNotificationReceiver.logger
                function.invoke(p0)
            }
            10 -> {
                (target as ErrorLoggingFunction).invoke(p0)
            }
            18 -> {
                (target as ValueHandler).invoke(p0)
            }
            19 -> {
                (target as ErrorLoggingFunction).invoke(p0)
            }
            20 -> {
                (target as ValueHandler).invoke(p0)
            }
            21 -> {
                (target as ErrorLoggingFunction).invoke(p0)
            }
            23 -> {
                (target as SyncCallback).invoke(p0)
            }
            else -> {
                (target as ErrorLoggingFunction).invoke(p0)
            }
        }
    }

    /**
     * Casts each target's result to the type the pipeline expects, so a wrong return type fails
     * here rather than downstream. Types with no branch, including 2 through 10, run the target as
     * an ActionFunction and return Unit.
     */
    override fun apply(p0: Any): Any {
        when (type) {
            0 -> {
                return ((target as NotificationSettingsCallback).invoke(p0) as ViewState)
            }
            1 -> {
                return ((target as ActionFunction).invoke(p0) as ViewState)
            }
            11 -> {
                return ((target as ResponseMapFunction).invoke(p0) as ApolloResponse<*>)
            }
            12 -> {
                return ((target as ResponseMapFunction).invoke(p0) as List<*>)
            }
            13 -> {
                return ((target as UserResultMapper).invoke(p0) as ApolloResponse<*>)
            }
            14 -> {
                return ((target as UserResultMapper).invoke(p0) as List<*>)
            }
            15 -> {
                return ((target as UserResultMapper).invoke(p0) as ApolloResponse<*>)
            }
            16 -> {
                return ((target as UserResultMapper).invoke(p0) as UserDataModel)
            }
            else -> {
                (target as ActionFunction).invoke(p0)
                return Unit
            }
        }
    }
}
