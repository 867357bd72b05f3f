/*
 * Bundles many unrelated single-argument callbacks into one Function1 class, where the integer
 * passed at construction picks the branch that runs on every call. Some branches transform their
 * argument and return a value (flattening collections, wrapping optional models into target
 * objects, building text or reading ids). Others configure the argument in place and return Unit:
 * logging errors, setting semantics, laying out date and time formats, or registering hooks on a
 * client plugin builder. The selector never changes after construction, so a given instance always
 * behaves the same way.
 */
package app.network.plugins

import androidx.lifecycle.viewmodel.CreationExtras
import app.batch.ChunkEntryComparator
import app.bookmark.Clip
import app.category.PackModel
import app.clientplugins.CharsetBlock
import app.clientplugins.CharsetConfig
import app.clientplugins.ContentEncodingConfig
import app.clientplugins.ContentNegotiationBlock
import app.clientplugins.DeprecatedPluginConfig
import app.clientplugins.DeprecationLogger
import app.clientplugins.PluginHooks
import app.clientplugins.RequestHeaderBlock
import app.clientplugins.ResponseHeaderBlock
import app.clientplugins.RetryBlock
import app.clientplugins.RetryConfig
import app.clientplugins.RetryOnExceptionBlock
import app.clientplugins.SaveBodyConfig
import app.clientplugins.SocketTimeoutBlock
import app.clientplugins.SortComparator
import app.clientplugins.StreamingBlock
import app.clientplugins.TimeoutBlock
import app.clientplugins.TimeoutConfig
import app.clientplugins.UserAgentBlock
import app.clientplugins.UserAgentConfig
import app.content.Playlist
import app.course.ClipTarget
import app.course.CourseTarget
import app.course.PackTarget
import app.course.PlaylistTarget
import course2.CourseModel
import app.dateformat.DayPadding
import app.dateformat.FormatBuilder
import app.dateformat.PaddingOption
import app.dateformat.TimeFormatBuilder
import app.dateformat.appendYear
import app.formatting.appendChar
import app.functions2.RequestInterceptorBlock
import app.http.response.ObserverPhases
import ui.icon.IconConfig
import app.log.Logger
import app.math.Rounding
import app.playlist3.SessionRowViewItem
import app.pluginapi.Phases
import app.events2.PluginBuilder
import app.pool.StringBuilders
import app.reminderdata.ReminderSettingsRepository
import app.reminders.DefaultReminderDays
import app.semantics.SemanticsHelper
import app.semantics.SemanticsScope
import app.text.charsetName
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import db.ViewModelFactory.ViewModelInitializer
import httpclient.TimeoutInterceptor
import org.quasania.android.domain.reminders.model.ReminderOption
import kotlin.text.Charsets

/** Runs one of several small callbacks, chosen by [selector]. */
class DispatchingFunction(val selector: Int) : Function1<Any?, Any?> {

    /**
     * Fixes the selector to 11, so the instance always runs the reminder-option branch.
     */
    constructor(reminderSettings: ReminderSettingsRepository) : this(11)

    /**
     * Each branch casts p1 to the type it expects, so passing the wrong type for the selector
     * throws ClassCastException instead of returning a value.
     */
    override fun invoke(p1: Any?): Any? {
        if (selector == 0) {
            val error = p1 as Throwable
            Logger.error(error)
        } else if (selector == 1) {
            val void = p1 as Throwable
            Logger.error(void)
        } else if (selector == 2) {
            // Orders the map entries with ChunkEntryComparator(0), then joins every entry's values
            // into one list in that order.
            return (p1 as Map<*, Iterable<Any?>>)
                .entries
                .sortedWith(ChunkEntryComparator(0))
                .flatMap { it.value }
        } else if (selector == 3) {
            // Each array element must be a List, and the lists are joined in array order.
            return (p1 as Array<*>)
                .flatMap { it as List<*> }
        } else if (selector == 4) {
            val (first, _) = p1 as Pair<*, *>
            // Returns only the first half of the pair, which must be a non-null String.
            return first as String
        } else if (selector == 5) {
            p1 as CreationExtras
            return ViewModelInitializer()
        } else if (selector == 6) {
            val (k, v) = p1 as Map.Entry<String, Any?>
            // Produces text like "key : value". Array values go through contentToString so their
            // elements are printed, e.g. "ids : [1, 2]" instead of an array identity.
            return StringBuilders.create(k, " : ").append(if (v is Array<*>) v.contentToString() else v).toString()
        } else if (selector == 7) {
            // Only the first list element is used. An empty list or a null first element yields
            // Empty, and any other element is wrapped first in PackTarget and then in Success.
            return (p1 as List<Any?>)
                .firstOrNull()
                .let { it as PackModel? }
                .let {
                    if (it != null) {
                        PackTarget(it)
                    } else {
                        null
                    }
                }
                .let {
                    if (it != null) {
                        Success<PackTarget?>(it)
                    } else {
                        Empty
                    }
                }
        } else if (selector == 8) {
            // Same wrapping as selector 7, but it starts from an Optional2. A null from getOrNull
            // becomes Empty; otherwise the playlist ends up as Success(PlaylistTarget).
            return (p1 as Optional2<Playlist?>)
                .getOrNull()
                .let {
                    if (it != null) {
                        PlaylistTarget(it)
                    } else {
                        null
                    }
                }
                .let {
                    if (it != null) {
                        Success<PlaylistTarget?>(it)
                    } else {
                        Empty
                    }
                }
        } else if (selector == 9) {
            return (p1 as Optional2<CourseModel?>)
                .getOrNull()
                .let {
                    if (it != null) {
                        CourseTarget(it)
                    } else {
                        null
                    }
                }
                .let {
                    if (it != null) {
                        Success<CourseTarget?>(it)
                    } else {
                        Empty
                    }
                }
        } else if (selector == 10) {
            return (p1 as Optional2<Clip?>)
                .getOrNull()
                .let {
                    if (it != null) {
                        ClipTarget(it)
                    } else {
                        null
                    }
                }
                .let {
                    if (it != null) {
                        Success<ClipTarget?>(it)
                    } else {
                        Empty
                    }
                }
        } else if (selector == 11) {
            // A Success keeps its stored option. Every other Optional2 falls back to a new
            // ReminderOption whose first argument is false and whose days come from
            // DefaultReminderDays.get().
            return (p1 as Optional2<ReminderOption>)
                .let {
                    if (it is Success) {
                        it.getOrThrow()
                    } else {
                        ReminderOption(
                            false,
                            9,
                            0,
                            DefaultReminderDays.get()
                        )
                    }
                }
        } else if (selector == 12) {
            p1 as String
        } else if (selector == 13) {
            return (p1 as SessionRowViewItem).getEffectiveId()
        } else if (selector == 14) {
            val error = p1 as Throwable
            Logger.error(error)
        } else if (selector == 15) {
            val scope = p1 as SemanticsScope
            SemanticsHelper.configure(scope)
        } else if (selector == 16) {
            val request = p1 as IconConfig
            return request.getName()
        } else if (selector == 17) {
            val builder = p1 as IconConfig
            return builder.getName()
        } else if (selector == 18) {
            val basicFormat = p1 as FormatBuilder
            // Builds the pattern in this order: zero-padded day of month, a space, an unpadded
            // number, the literal ", ", and then the year.
            basicFormat.dayOfMonth(DayPadding.ZERO)
            basicFormat.appendChar(' ')
            basicFormat.paddedNumber(PaddingOption.NONE)
            basicFormat.literal(", ")
            basicFormat.appendYear()
        } else if (selector == 19) {
            p1 as TimeFormatBuilder
            // Builds the pattern in this order: unpadded hour, ':', minute, a space, and an
            // "AM"/"PM" marker.
            p1.hour(PaddingOption.NONE)
            p1.appendChar(':')
            p1.minute()
            p1.appendChar(' ')
            p1.amPmMarker("AM", "PM")
        } else if (selector == 20) {
            val addClientPlugin = p1 as PluginBuilder
            // Registers two timeout handlers, one on the Send hook and one on the Socket hook.
            addClientPlugin.on(PluginHooks.Send, TimeoutBlock(3, null))
            addClientPlugin.on(PluginHooks.Socket, SocketTimeoutBlock(2, 0, null))
        } else if (selector == 21) {
            val addClientPlugin = p1 as PluginBuilder
            // Adds an interceptor to the response pipeline at the BEFORE phase, not as a plugin
            // hook.
            addClientPlugin.pipeline.responsePipeline.intercept(ObserverPhases.BEFORE, RequestInterceptorBlock(3, null))
        } else if (selector == 22) {
            val saveBodyPluginP = p1 as PluginBuilder
            // The cast fails unless the plugin's config is a DeprecatedPluginConfig. After that
            // the branch only logs the deprecation notice and registers no hooks.
            saveBodyPluginP.config as DeprecatedPluginConfig
            DeprecationLogger.logger.value
                .log("The SaveBodyPlugin plugin is deprecated and can be safely removed. Request bodies are now saved in memory by default for all non-streaming responses.")
        } else if (selector == 23) {
            val __p = p1 as PluginBuilder
            val __config = __p.config as ContentEncodingConfig
            // toList copies the encoder and decoder collections, so the blocks keep the contents
            // as they were when the plugin was installed.
            val encoders = __config.encoders.toList()
            val decoders = __config.decoders.toList()
            val charset = __config.enabled
            // Installs four handlers: the enabled flag on Transform, the encoders on Send, and the
            // decoders on both Receive and Decode, which differ only in the last argument.
            val block = ResponseHeaderBlock(charset, null)
            __p.on(Phases.Transform, block)
            val transform = RequestHeaderBlock(encoders, null, 0)
            __p.on(Phases.Send, transform)
            val receive = StreamingBlock(decoders, null, 0)
            __p.on(PluginHooks.Receive, receive)
            val decode = StreamingBlock(decoders, null, 1)
            __p.on(PluginHooks.Decode, decode)
        } else if (selector == 24) {
            val __p = p1 as PluginBuilder
            val __config = __p.config as CharsetConfig
            // Charsets that have a quality are sorted with SortComparator(1). Charsets that have
            // none are sorted with SortComparator(0) and are listed first in the header.
            val sortedQualities = __config.qualities.toList().sortedWith(SortComparator(1))
            val charset = __config.defaultCharset
            val sq = __config.qualities
            val allCharsets = __config.charsets
            val sc = allCharsets.filter { !sq.containsKey(it) }.sortedWith(SortComparator(0))
            // Null when every configured charset is UTF-8.
            val accept = if (!allCharsets.any { it != Charsets.UTF_8 } && !sq.keys.any { it != Charsets.UTF_8 }) null else buildString {
                for (c in sc) {
                    if (this.isNotEmpty()) append(",")
                    append(c.charsetName())
                }
                for ((c, quality) in sortedQualities) {
                    if (this.isNotEmpty()) append(",")
                    // check throws IllegalStateException for any quality outside 0.0 to 1.0, which
                    // stops installation of the plugin.
                    check(quality.toDouble() in 0.0..1.0)
                    append(c.charsetName() + ";q=" + Rounding.round(100 * quality) / 100.0)
                }
            }
            // The request charset is the first unweighted charset, else the first weighted one,
            // else UTF-8 when both lists are empty.
            val charset2 = sc.firstOrNull() ?: sortedQualities.firstOrNull()?.first ?: Charsets.UTF_8
            val block = ContentNegotiationBlock(accept, charset2, null)
            __p.on(PluginHooks.Request, block)
            val block2 = CharsetBlock(charset, null)
            // The response side uses the configured default charset, not the negotiated charset2.
            __p.on(Phases.Response, block2)
        } else if (selector == 25) {
            val saveBodyPlugin = p1 as PluginBuilder
            saveBodyPlugin.config as SaveBodyConfig
            // The block receives the builder itself, and the cast above requires a SaveBodyConfig.
            val block = RequestInterceptorBlock(saveBodyPlugin, null, 3)
            saveBodyPlugin.on(Phases.Send, block)
        } else if (selector == 26) {
            val addClientPlugin = p1 as PluginBuilder
            // Passes the builder itself into the Finisher handler.
            val block = RequestHeaderBlock(addClientPlugin, null, 1)
            addClientPlugin.on(PluginHooks.Finisher, block)
        } else if (selector == 27) {
            val addClientPlugin = p1 as PluginBuilder
            val config = addClientPlugin.config as RetryConfig
            val shouldRetry = config.shouldRetry
            val shouldRetryOnException = config.shouldRetryOnException
            val delayMillis = config.delayMillis
            val onRetry = config.onRetry
            val exceptionKind = config.exceptionKind
            val maxRetries = config.maxRetries
            // maxRetries is shared by two handlers: a RetryBlock on Before and the exception-aware
            // RetryOnExceptionBlock on Send. The second one also receives the predicates, delay,
            // exception kind, retry callback and the builder.
            val block = RetryBlock(maxRetries, null)
            addClientPlugin.on(Phases.Before, block)
            val block2 = RetryOnExceptionBlock(
                shouldRetry,
                shouldRetryOnException,
                maxRetries,
                delayMillis,
                exceptionKind,
                addClientPlugin,
                onRetry,
                null
            )
            addClientPlugin.on(Phases.Send, block2)
        } else if (selector == 28) {
            val addClientPlugin = p1 as PluginBuilder
            val config = addClientPlugin.config as TimeoutConfig
            val requestTimeoutMillis = config.requestTimeoutMillis
            val connectTimeoutMillis = config.connectTimeoutMillis
            val socketTimeoutMillis = config.socketTimeoutMillis
            // All three timeout values are read from TimeoutConfig once, when the plugin is
            // installed, and then passed to a single interceptor on Send.
            val block = TimeoutInterceptor(requestTimeoutMillis, connectTimeoutMillis, socketTimeoutMillis, null)
            addClientPlugin.on(Phases.Send, block)
        } else {
            // Every selector not matched above, including negative ones and values above 28, ends
            // here. The config must be a UserAgentConfig or the cast throws.
            val config = p1 as PluginBuilder
            val userAgent = (config.config as UserAgentConfig).userAgent
            val block = UserAgentBlock(userAgent, null)
            config.on(Phases.Before, block)
        }
        // Branches that only perform side effects fall through to this line and return Unit.
        return Unit
    }
}
