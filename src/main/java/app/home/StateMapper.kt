/*
 * Packs many small, unrelated one-argument functions into one class, and the kind fixed at
 * construction selects which one runs. invoke casts its argument to the type that kind expects and
 * returns a Boolean, a new value, or Unit after a side effect. ListenerAdapter forwards to
 * instances of this class from accept, apply and test, so callers must pair a kind with the
 * matching interface. An argument of the wrong type raises ClassCastException, and an unknown kind
 * treats the argument as a Throwable.
 */
package app.home

import app.category.PackModel
import app.coroutine2.Tag
import app.feed.items.BaseMarker
import app.feed.items.PinnedItemsKey
import app.dorlenix.CaldeLixInput
import app.log.Logger2
import app.login2.SignInResult
import app.meditation.settings.ViewLoaded
import app.net.stream.ContentProgressDomainMapper
import app.notification.internal.FeatureProvider
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import app.course.details.MaximizedMode
import app.course.details.MinimizedMode
import app.course.details.PlayerMode
import disposables.Disposable
import observer.ObserverMode
import app.events2.PluginBuilder
import app.events2.PluginPhase
import semantics.SemanticsHelper
import semantics.SemanticsScope
import contentinfo.ContentItem
import json.JsonConfig
import feed.FeedEntries
import feed.FeedEntry
import java.io.File

class StateMapper(@JvmField val kind: Int) : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any =
        when (kind) {
            // Identity on a Boolean, which lets a plain flag stream act as a predicate through
            // ListenerAdapter.test.
            0 -> {
                val v = value as Boolean
                v
            }
            // Kinds 1, 2, 4, 9, 14, 15, 19 and 21 are identical error handlers: each logs the
            // Throwable and returns Unit.
            1 -> {
                Logger2.instance.logError(value as Throwable)
                Unit
            }
            2 -> {
                Logger2.instance.logError(value as Throwable)
                Unit
            }
            // Only checks the argument's type and returns Unit.
            3 -> {
                value as ContentProgressDomainMapper
                Unit
            }
            4 -> {
                Logger2.instance.logError(value as Throwable)
                Unit
            }
            5 -> {
                val v = value as Optional2<*>
                // True for a present value; Empty gives false.
                v is Success<*>
            }
            6 -> {
                val v = value as Optional2<*>
                v.orThrow as ViewLoaded
            }
            7 -> {
                val v = value as Optional2<*>
                val item = v.getOrNull() as ContentItem?
                val countData = item?.items?.size ?: 0
                // A missing item or a null list counts as 0 entries, so 0 or 1 entries give false
                // and 2 or more give true.
                countData > 1
            }
            8 -> {
                val v = value as Optional2<*>
                val model = v.getOrNull() as PackModel?
                model?.isAutoPlayVisible ?: false
            }
            9 -> {
                Logger2.instance.logError(value as Throwable)
                Unit
            }
            // Runs the supplied callback and returns Unit instead of its result.
            10 -> {
                (value as Function0<*>).invoke()
                Unit
            }
            11 -> {
                val v = value as SignInResult?
                v?.let { Success(it) } ?: Empty
            }
            12 -> {
                val v = value as SignInResult?
                v?.let { Success(it) } ?: Empty
            }
            13 -> {
                val v = value as CaldeLixInput
                // True only while a pack is loaded and the expanding state is collapsed.
                v.packOpt is Success<*> && !v.expandingState.isExpanded
            }
            14 -> {
                Logger2.instance.logError(value as Throwable)
                Unit
            }
            15 -> {
                Logger2.instance.logError(value as Throwable)
                Unit
            }
            16 -> {
                val entry = value as FeedEntry
                val registry = FeedEntries.registry
                // The result comes from FeatureProvider for the entry's data.
                FeatureProvider.isNotClassEntry(entry.data)
            }
            17 -> {
                value as FeedEntry
                // Accepts every FeedEntry; only the cast can fail.
                true
            }
            18 -> {
                val scope = value as SemanticsScope
                SemanticsHelper.applySemantics(scope)
                Unit
            }
            19 -> {
                Logger2.instance.logError(value as Throwable)
                Unit
            }
            20 -> {
                val state = value as PlayerMode
                // Rebuilds a maximized or minimized mode around the value from getPlaybackState;
                // if that value is null, or the mode is neither kind, the input state comes back
                // unchanged.
                val item = state.getPlaybackState
                when {
                    state is MaximizedMode -> {
                        item?.let { MaximizedMode(it) } ?: state
                    }
                    state is MinimizedMode -> {
                        item?.let { MinimizedMode(it) } ?: state
                    }
                    else -> state
                }
            }
            21 -> {
                Logger2.instance.logError(value as Throwable)
                Unit
            }
            22 -> {
                val file = value as File
                // Canonicalising resolves "." and ".." segments, so two paths to the same file
                // give equal tags; getCanonicalFile can throw IOException.
                Tag(file.canonicalFile!!.absolutePath!!)
            }
            23 -> {
                val disposable = value as Disposable?
                Logger2.instance.logMessage("Start updating empty search results")
                Unit
            }
            24 -> {
                val isActive = value as Optional2<*>
                (isActive.getOrNull() as Boolean?) ?: true
            }
            25 -> {
                val isActive = value as Optional2<*>
                (isActive.getOrNull() as Boolean?) ?: false
            }
            26 -> {
                val pluginBuilder = value as PluginBuilder
                // Registers on the builder in the PluginPhase.instance phase with a fixed
                // ObserverMode.
                pluginBuilder.register(PluginPhase.instance, ObserverMode(3, 10, null))
                Unit
            }
            27 -> {
                value as JsonConfig
                // Mutates the JSON builder in place so decoding skips unknown keys, parses
                // leniently and coerces invalid values, and encoding writes default values.
                value.ignoreUnknownKeys = true
                value.isLenient = true
                value.coerceInputValues = true
                value.encodeDefaults = true
                Unit
            }
            28 -> {
                val v = value as BaseMarker
                // True only for the PinnedItemsKey marker.
                v is PinnedItemsKey
            }
            else -> {
                // Any kind not listed assumes its argument is a Throwable and logs it.
                Logger2.instance.logError(value as Throwable)
                Unit
            }
        }
}
