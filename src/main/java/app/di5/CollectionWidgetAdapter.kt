/*
 * Builds dependency-injection registrations and small stream-mapping steps, choosing the behaviour
 * from caseIndex each time invoke runs. The module cases (1, 4, 6, 8, 10) include CommonModule and
 * open a scope keyed by a screen type, passing a new instance whose case then registers that
 * scope's factories (2, 3, 5, 7, 9, 11). Every registration pairs a class with a numbered
 * BeanLambdaPrototype that builds the instance. The middle cases (12 to 28) map, filter, log or
 * tag values passed in by stream operators or semantics blocks. The last branch wires the HTTP
 * logging handlers into a client plugin.
 */
package app.di5

import app.agenda2.AgendaItemType
import app.agenda2.UserAgendaItemModel
import app.compose.lambda.Triple
import app.content3.GetUpNextResultUseCase
import app.content3.GetUserContentPointersContentUseCase
import app.content3.LoadUpNextContentTypeUseCase
import app.content4.BirthdayShareUseCase
import app.content4.BirthdayShareViewModel
import app.course.download.DailyDownloadManager
import app.course.download.DailyDownloadMode
import app.di.definition.BeanDefinition
import app.di.definition.BeanKind
import scopedefinition.ScopeDefinition
import app.di.instance.BeanFactory
import org.koin.core.module.Module as DiModule
import app.di.qualifier.TypeQualifier
import app.di.shared.CommonModule
import app.events.RefreshSignal
import quavevia.QuaveViaMapper
import app.feed.items.WidgetItemMapper
import app.feed.items.WidgetModelMapper
import app.home.agenda.AgendaItemsMapper
import app.home.agenda.AgendaViewModel
import app.http.logger.HttpLogger
import app.http.logging.FailureLogHandler
import app.http.logging.LoggingConfig
import app.http.logging.LoggingFormat
import app.http.logging.LoggingHook
import app.http.logging.ReceiveLogHandler
import app.http.logging.RequestLogHandler
import app.http.logging.ResponseLogHandler
import response.ResponseObservers
import app.http.plugin.ClientPluginBuilder
import app.insets.DrawScope
import app.log.Logger2
import app.plugin.config.PluginConfigLambda
import app.reducer.TaskCallable
import app.rx.Flowable
import app.rx.completable.ConsumerCallback
import app.rx.completable.ConsumerCallbackMapper
import app.rx.flowable.FlowableFromSource
import app.rx.internal.Preconditions
import app.rx.operators.FlowableDelay
import app.rx.operators.FlowableOnBackpressure
import io.reactivex.rxjava3.schedulers.Schedulers
import app.semantics.SemanticsHelper
import app.semantics.SemanticsScope
import app.serialization.ReminderDuration
import app.serialization.UserModel
import app.settings6.ExtendedElveLix
import share.ShareViewItemMapper
import share.ShareViewModel
import app.spotlight.SpotlightItemMapper
import app.widget3.SpotlightViewModel
import app.supplier.ValueSupplier
import app.course.download.ObserveTimeDateChangesUseCase
import app.upnext.HomeUpNextPresenter
import app.upnext.UpNextItemMapper
import app.upnext.content.UpNextContentMapper
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import app.widget3.WidgetContentMapper
import app.widget3.WidgetContentSource
import java.util.concurrent.TimeUnit

/**
 * Shared function object whose behaviour is selected by [caseIndex]: scope registrations for the
 * dependency modules, small mapping steps and the HTTP logging plugin setup.
 */
class CollectionWidgetAdapter(val caseIndex: Int) : (Any?) -> Any? {
    /**
     * Whatever DailyDownloadManager is passed, the instance always runs case 17, the
     * refresh-signal step.
     */
    constructor(p: DailyDownloadManager) : this(17)

    /**
     * Each case casts p1 to the type it expects, so an argument of the wrong type throws
     * ClassCastException. Registration and side-effect cases return Unit; the rest return the
     * mapped value.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            // Registers the three up-next use cases as factories in the scope that is passed in.
            0 -> {
                (p1 as ScopeDefinition).run {
                    // scopeQualifier binds the definition to the enclosing scope, and the null
                    // argument gives it no extra qualifier. indexPrimaryType stores the factory
                    // under the class given here, so it is looked up by that type.
                    module.indexPrimaryType(BeanFactory(BeanDefinition(scopeQualifier, GetUpNextResultUseCase::class, null, BeanLambdaPrototype(6), BeanKind.Factory, emptyList()), 0))
                    module.indexPrimaryType(BeanFactory(BeanDefinition(scopeQualifier, GetUserContentPointersContentUseCase::class, null, BeanLambdaPrototype(7), BeanKind.Factory, emptyList()), 0))
                    module.indexPrimaryType(BeanFactory(BeanDefinition(scopeQualifier, LoadUpNextContentTypeUseCase::class, null, BeanLambdaPrototype(8), BeanKind.Factory, emptyList()), 0))
                }
                Unit
            }
            1 -> {
                (p1 as DiModule).run {
                    // CommonModule is included before any scope is opened, so shared definitions
                    // are in the same module as the scoped factories.
                    includes(CommonModule.module)
                    // The scope is keyed by BirthdayShareViewModel's type, and its body is case 2,
                    // which registers what that screen needs.
                    scope(TypeQualifier(BirthdayShareViewModel::class), CollectionWidgetAdapter(2))
                    scope(TypeQualifier(ShareViewModel::class), CollectionWidgetAdapter(3))
                }
                Unit
            }
            2 -> {
                (p1 as ScopeDefinition).run {
                    // BirthdayShareUseCase is also registered in case 3 with a different builder
                    // (13 instead of 9). The two scopes have different qualifiers, so each keeps
                    // its own definition.
                    module.indexPrimaryType(BeanFactory(BeanDefinition(scopeQualifier, BirthdayShareUseCase::class, null, BeanLambdaPrototype(9), BeanKind.Factory, emptyList()), 0))
                    module.indexPrimaryType(BeanFactory(BeanDefinition(scopeQualifier, WidgetContentMapper::class, null, BeanLambdaPrototype(10), BeanKind.Factory, emptyList()), 0))
                    module.indexPrimaryType(BeanFactory(BeanDefinition(scopeQualifier, WidgetContentSource::class, null, BeanLambdaPrototype(11), BeanKind.Factory, emptyList()), 0))
                    module.indexPrimaryType(BeanFactory(BeanDefinition(scopeQualifier, BirthdayShareViewModel::class, null, BeanLambdaPrototype(12), BeanKind.Factory, emptyList()), 0))
                }
                Unit
            }
            3 -> {
                (p1 as ScopeDefinition).run {
                    module.indexPrimaryType(BeanFactory(BeanDefinition(scopeQualifier, BirthdayShareUseCase::class, null, BeanLambdaPrototype(13), BeanKind.Factory, emptyList()), 0))
                    module.indexPrimaryType(BeanFactory(BeanDefinition(scopeQualifier, ShareViewItemMapper::class, null, BeanLambdaPrototype(14), BeanKind.Factory, emptyList()), 0))
                    module.indexPrimaryType(BeanFactory(BeanDefinition(scopeQualifier, ShareViewModel::class, null, BeanLambdaPrototype(15), BeanKind.Factory, emptyList()), 0))
                }
                Unit
            }
            4 -> {
                (p1 as DiModule).run {
                    includes(CommonModule.module)
                    scope(TypeQualifier(SpotlightViewModel::class), CollectionWidgetAdapter(5))
                }
                Unit
            }
            5 -> {
                (p1 as ScopeDefinition).run {
                    module.indexPrimaryType(BeanFactory(BeanDefinition(scopeQualifier, SpotlightItemMapper::class, null, BeanLambdaPrototype(16), BeanKind.Factory, emptyList()), 0))
                    // WidgetContentMapper is registered in this scope and in case 2, each with its
                    // own builder.
                    module.indexPrimaryType(BeanFactory(BeanDefinition(scopeQualifier, WidgetContentMapper::class, null, BeanLambdaPrototype(17), BeanKind.Factory, emptyList()), 0))
                    module.indexPrimaryType(BeanFactory(BeanDefinition(scopeQualifier, SpotlightViewModel::class, null, BeanLambdaPrototype(18), BeanKind.Factory, emptyList()), 0))
                }
                Unit
            }
            6 -> {
                (p1 as DiModule).run {
                    includes(CommonModule.module)
                    scope(TypeQualifier(AgendaViewModel::class), CollectionWidgetAdapter(7))
                }
                Unit
            }
            7 -> {
                (p1 as ScopeDefinition).run {
                    module.indexPrimaryType(BeanFactory(BeanDefinition(scopeQualifier, AgendaItemsMapper::class, null, BeanLambdaPrototype(19), BeanKind.Factory, emptyList()), 0))
                    module.indexPrimaryType(BeanFactory(BeanDefinition(scopeQualifier, AgendaViewModel::class, null, BeanLambdaPrototype(20), BeanKind.Factory, emptyList()), 0))
                }
                Unit
            }
            8 -> {
                (p1 as DiModule).run {
                    includes(CommonModule.module)
                    scope(TypeQualifier(ConsumerCallback::class), CollectionWidgetAdapter(9))
                }
                Unit
            }
            9 -> {
                (p1 as ScopeDefinition).run {
                    module.indexPrimaryType(BeanFactory(BeanDefinition(scopeQualifier, ConsumerCallbackMapper::class, null, BeanLambdaPrototype(21), BeanKind.Factory, emptyList()), 0))
                    // The ConsumerCallback scope also registers ConsumerCallback itself, so it can
                    // be resolved inside its own scope.
                    module.indexPrimaryType(BeanFactory(BeanDefinition(scopeQualifier, ConsumerCallback::class, null, BeanLambdaPrototype(22), BeanKind.Factory, emptyList()), 0))
                }
                Unit
            }
            10 -> {
                (p1 as DiModule).run {
                    includes(CommonModule.module)
                    scope(TypeQualifier(HomeUpNextPresenter::class), CollectionWidgetAdapter(11))
                }
                Unit
            }
            11 -> {
                (p1 as ScopeDefinition).run {
                    module.indexPrimaryType(BeanFactory(BeanDefinition(scopeQualifier, QuaveViaMapper::class, null, BeanLambdaPrototype(23), BeanKind.Factory, emptyList()), 0))
                    module.indexPrimaryType(BeanFactory(BeanDefinition(scopeQualifier, WidgetItemMapper::class, null, BeanLambdaPrototype(24), BeanKind.Factory, emptyList()), 0))
                    module.indexPrimaryType(BeanFactory(BeanDefinition(scopeQualifier, WidgetModelMapper::class, null, BeanLambdaPrototype(25), BeanKind.Factory, emptyList()), 0))
                    module.indexPrimaryType(BeanFactory(BeanDefinition(scopeQualifier, ObserveTimeDateChangesUseCase::class, null, BeanLambdaPrototype(26), BeanKind.Factory, emptyList()), 0))
                    module.indexPrimaryType(BeanFactory(BeanDefinition(scopeQualifier, UpNextContentMapper::class, null, BeanLambdaPrototype(27), BeanKind.Factory, emptyList()), 0))
                    module.indexPrimaryType(BeanFactory(BeanDefinition(scopeQualifier, UpNextItemMapper::class, null, BeanLambdaPrototype(28), BeanKind.Factory, emptyList()), 0))
                    // The presenter is registered after the six mappers and use cases it sits
                    // alongside in this scope.
                    module.indexPrimaryType(BeanFactory(BeanDefinition(scopeQualifier, HomeUpNextPresenter::class, null, BeanLambdaPrototype(29), BeanKind.Factory, emptyList()), 0))
                }
                Unit
            }
            12 -> {
                (p1 as ExtendedElveLix).run {
                    // toMinutes truncates, so 1199 seconds is 19 minutes and gives TenMinutes,
                    // while 1200 seconds is 20 minutes and gives TwentyMinutes. 900 seconds (15
                    // minutes) also gives TenMinutes.
                    val duration: ReminderDuration? =
                        if (TimeUnit.SECONDS.toMinutes(durationSeconds) < 20L) ReminderDuration.TenMinutes else ReminderDuration.TwentyMinutes
                    // Both branches above produce a value, so the result is wrapped in Success.
                    if (duration != null) Success(duration) else Empty.instance
                }
            }
            // Unwraps the Optional2 with get().
            13 -> {
                (p1 as Optional2<*>).run {
                    get()
                }
            }
            14 -> {
                (p1 as List<*>).run {
                    // Returns true when at least one item has type ZenmeTro, and false for an
                    // empty list. Every element visited is cast, so a foreign element throws
                    // before the match is found.
                    any { (it as UserAgendaItemModel).type == AgendaItemType.ZenmeTro }
                }
            }
            15 -> {
                (p1 as Optional2<*>).run {
                    // Reports whether the optional holds a value; any other Optional2, such as
                    // Empty, gives false.
                    this is Success<*>
                }
            }
            16 -> {
                // Passes the Boolean through unchanged, failing if p1 is not a Boolean. Case 19 is
                // the same.
                p1 as Boolean
            }
            17 -> {
                // The signal is only type-checked, and its content does not affect the result.
                // Each signal builds a new stream in which distinctUntilChanged drops consecutive
                // equal values before the backpressure wrapper.
                p1 as RefreshSignal
                FlowableOnBackpressure(FlowableFromSource(3, TaskCallable(11)).distinctUntilChanged(), 2)
            }
            18 -> {
                (p1 as Triple<*, *, *>).run {
                    // The triple is read as (optional user, download setting, a flag that is
                    // passed through untouched as the second element of the pair).
                    val optional = first as Optional2<*>
                    val downloadEnabled = second as Boolean
                    val value = third as Boolean
                    val user = optional.orNull() as UserModel?
                    when {
                        // With no user, the mode is DONT_UPDATE whatever the download setting is.
                        user == null -> Pair(DailyDownloadMode.DONT_UPDATE, value)
                        // Both conditions are needed. A subscribed user with downloads off, or an
                        // unsubscribed user with downloads on, falls through to
                        // AUTO_REMOVE_PAST_DAILIES.
                        user.subscribed && downloadEnabled -> Pair(DailyDownloadMode.AUTO_DOWNLOAD_DAILIES, value)
                        else -> Pair(DailyDownloadMode.AUTO_REMOVE_PAST_DAILIES, value)
                    }
                }
            }
            19 -> {
                p1 as Boolean
            }
            20 -> {
                // Delays the incoming flowable on the computation scheduler.
                val completed = p1 as Flowable<*>
                val unit = TimeUnit.SECONDS
                val scheduler = Schedulers.computation()
                // Both arguments are null-checked before the delay operator is built.
                Preconditions.requireNonNull(unit, "unit is null")
                Preconditions.requireNonNull(scheduler, "scheduler is null")
                // Math.max clamps the delay so it is never negative; here it evaluates to 1.
                FlowableDelay(completed, Math.max(0L, 1L), scheduler, 0)
            }
            21 -> {
                // A logged-in user gets a single true value.
                val isUserLoggedIn = p1 as Boolean
                if (isUserLoggedIn) {
                    Flowable.just(true)
                } else {
                    // Otherwise the stream is built from a supplier that holds an exception saying
                    // that login is required.
                    FlowableFromSource(4, ValueSupplier(4, Exception("User must be logged in to do this")))
                }
            }
            22 -> {
                // Logs the throwable and returns Unit. Case 23 does the same.
                Logger2.forest.error(p1 as Throwable)
                Unit
            }
            23 -> {
                Logger2.forest.error(p1 as Throwable)
                Unit
            }
            24 -> {
                // Only checks that p1 is a DrawScope and returns Unit; case 25 does the same for a
                // String.
                p1 as DrawScope
                Unit
            }
            25 -> {
                p1 as String
                Unit
            }
            26 -> {
                // Marks the semantics node as a heading for accessibility services.
                SemanticsHelper.heading(p1 as SemanticsScope)
                Unit
            }
            27 -> {
                // Cases 27 and 28 give traversal indexes 1.0 and 2.0, which order the two nodes
                // relative to each other during accessibility traversal.
                SemanticsHelper.setTraversalIndex(p1 as SemanticsScope, 1.0f)
                Unit
            }
            28 -> {
                SemanticsHelper.setTraversalIndex(p1 as SemanticsScope, 2.0f)
                Unit
            }
            else -> {
                (p1 as ClientPluginBuilder<*>).run {
                    // If the config has no logger, HttpLogger(23) is used, so the handlers below
                    // always receive a logger.
                    val logger = (pluginConfig as LoggingConfig).logger ?: HttpLogger(23)

                    val config = pluginConfig as LoggingConfig
                    val level = config.level
                    val filters = config.filters
                    val sanitizedHeaders = config.sanitizedHeaders
                    // The OkHttp format flag is passed to every handler, and it decides whether
                    // the body observer is installed below.
                    val isOkHttpFormat = config.format == LoggingFormat.OkHttp
                    val loggingHook = config.loggingHook

                    // One handler is attached to each of the four hooks (send, response, receive,
                    // failure). Only the request handler gets this builder and the filters.
                    on(LoggingHook.sendHook, RequestLogHandler(isOkHttpFormat, logger, filters, sanitizedHeaders, level, this, loggingHook, null))
                    on(LoggingHook.responseHook, ResponseLogHandler(isOkHttpFormat, logger, sanitizedHeaders, level, loggingHook, null))
                    on(LoggingHook.receiveHook, ReceiveLogHandler(isOkHttpFormat, level, sanitizedHeaders, null))
                    on(LoggingHook.failureHook, FailureLogHandler(isOkHttpFormat, level, logger, null))

                    // The response observer is installed only in the default format and only when
                    // the level includes the body; otherwise setup ends after the four hooks.
                    if (isOkHttpFormat) {
                        return@run
                    }
                    if (!level.body) {
                        return@run
                    }

                    // Body logging in the default format goes through the response observer plugin.
                    val observerPlugin = ResponseObservers.plugin
                    // The observer's config lambda carries the logging level, and the plugin is
                    // installed on the same client as the hooks.
                    observerPlugin.install(observerPlugin.prepare(PluginConfigLambda(18, level)), client)
                }
                Unit
            }
        }
    }
}
