/*
 * Builds animated content for a visibility transition from the two adapters' current values, set
 * as start and end sizes on an empty Modifier. It pairs that modifier with a style transform kept
 * in composition, merges both through ListFactory.withStyleTransform, and passes the result, with
 * a composable lambda wrapping AnimatedSlotContent, to e_2.l. The transform is a StyleLambda and
 * is rebuilt only on first composition or when visible or windowInfo changes. The branches differ
 * only in the kind they forward to StyleLambda and AnimatedSlotContent and in the key given to
 * composableLambda.
 */
package app.window.transition

import animation.AnimatedVisibilityScope
import app.fragment.CollectionAdapter
import androidx.compose.runtime.Composer
import app.style.ComponentStyle
import com.bumptech.glide.e_2

import composable.ComposableLambdaFactory
import kotlin.jvm.functions.Function3 as Factory3
import graphics.ColorValue
import layout.AnchorSuspendState
import layout.TransitionSpec
import androidx.compose.ui.Modifier
import styling.ListFactory
import window.WindowInfo

/**
 * Kinds 0 and 1 each have their own branch. Every other value, negative ones included, takes the
 * last branch and forwards 2.
 */
class AnimatedVisibilityContent(
    private val startValue: CollectionAdapter,
    private val endValue: CollectionAdapter,
    private val style: ComponentStyle,
    private val visible: Boolean,
    private val windowInfo: WindowInfo,
    private val flags: Int,
    private val saveableState: ComposableLambda,
    private val transition: TransitionSpec,
    private val kind: Int,
) : Factory3<Any?, Any?, Any?, Any?> {
    /**
     * The unchecked cast is of the remembered slot value to (ComponentStyle) -> Any. It holds
     * because each branch only ever stores a StyleLambda in that slot.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: Any?,
        composer: Any?,
        value: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                // scope must be an AnimatedVisibilityScope, composer a Composer and value a
                // Number. Otherwise these casts throw ClassCastException before anything is
                // composed.
                val animatedScope = scope as AnimatedVisibilityScope
                val currentComposer = composer as Composer
                (value as Number).toInt()
                // Both adapter values must be Numbers. For example, start 12 and end 48 give an
                // empty Modifier with start size 12f and then end size 48f, applied in that order.
                val currentStyle =
                    AnchorSuspendState.withStartSize(Modifier.Companion.empty, (startValue.value as Number).toFloat())
                        .let {
                            AnchorSuspendState.withEndSize(it, (endValue.value as Number).toFloat())
                        }
                val animatedStyle = style
                val animatedVisible = visible
                val visibleKey: Any = animatedVisible
                val composerImpl = currentComposer as Composer
                // reuse the remembered transform unless one of its keys changed
                val windowChanged = composerImpl.changed(windowInfo)
                val keysChanged = composerImpl.changed(visibleKey) or windowChanged
                var rememberedTransform = composerImpl.rememberedValue()
                // Composer.Empty means nothing is stored yet, so the first composition always
                // creates the transform even if neither key reports a change.
                if (keysChanged || rememberedTransform === Composer.Empty) {
                    // The StyleLambda captures visible and windowInfo, so a stale one would keep
                    // styling for the old values; that is why both are keys.
                    rememberedTransform = StyleLambda(windowInfo, animatedVisible, 0)
                    composerImpl.updateRememberedValue(rememberedTransform)
                }
                val transitionSpec = transition
                val animatedModifier =
                    ListFactory.withStyleTransform(
                        currentStyle,
                        animatedStyle,
                        animatedVisible,
                        rememberedTransform as (ComponentStyle) -> Any,
                    )
                // Each branch passes its own fixed key to composableLambda, together with an
                // AnimatedSlotContent built from the same style, transition and flags plus the
                // branch's kind.
                e_2.l(
                    animatedModifier,
                    null,
                    ColorValue.defaultValue,
                    0L,
                    0.0f,
                    ComposableLambdaFactory.composableLambda(
                        currentComposer,
                        2078893854,
                        AnimatedSlotContent(saveableState, animatedStyle, transitionSpec, flags, 0),
                    ),
                    currentComposer,
                    1573248,
                    58,
                )
                // Returns Unit so the three-argument function type gets a non-null result.
                return Unit
            }
            // Same steps as kind 0, forwarding 1 and using its own composableLambda key.
            1 -> {
                val animatedScope = scope as AnimatedVisibilityScope
                val currentComposer = composer as Composer
                (value as Number).toInt()
                val currentStyle =
                    AnchorSuspendState.withStartSize(Modifier.Companion.empty, (startValue.value as Number).toFloat())
                        .let {
                            AnchorSuspendState.withEndSize(it, (endValue.value as Number).toFloat())
                        }
                val animatedStyle = style
                val animatedVisible = visible
                val visibleKey: Any = animatedVisible
                val composerImpl = currentComposer as Composer
                val windowChanged = composerImpl.changed(windowInfo)
                val keysChanged = composerImpl.changed(visibleKey) or windowChanged
                var rememberedTransform = composerImpl.rememberedValue()
                if (keysChanged || rememberedTransform === Composer.Empty) {
                    rememberedTransform = StyleLambda(windowInfo, animatedVisible, 1)
                    composerImpl.updateRememberedValue(rememberedTransform)
                }
                val transitionSpec = transition
                val animatedModifier =
                    ListFactory.withStyleTransform(
                        currentStyle,
                        animatedStyle,
                        animatedVisible,
                        rememberedTransform as (ComponentStyle) -> Any,
                    )
                e_2.l(
                    animatedModifier,
                    null,
                    ColorValue.defaultValue,
                    0L,
                    0.0f,
                    ComposableLambdaFactory.composableLambda(
                        currentComposer,
                        1855352126,
                        AnimatedSlotContent(saveableState, animatedStyle, transitionSpec, flags, 1),
                    ),
                    currentComposer,
                    1573248,
                    58,
                )
                return Unit
            }
            else -> {
                // Reached for any kind other than 0 or 1. It forwards 2, so StyleLambda takes its
                // modifier-building branch.
                val animatedScope = scope as AnimatedVisibilityScope
                val currentComposer = composer as Composer
                (value as Number).toInt()
                val currentStyle =
                    AnchorSuspendState.withStartSize(Modifier.Companion.empty, (startValue.value as Number).toFloat())
                        .let {
                            AnchorSuspendState.withEndSize(it, (endValue.value as Number).toFloat())
                        }
                val animatedStyle = style
                val animatedVisible = visible
                val visibleKey: Any = animatedVisible
                val composerImpl = currentComposer as Composer
                val windowChanged = composerImpl.changed(windowInfo)
                val keysChanged = composerImpl.changed(visibleKey) or windowChanged
                var rememberedTransform = composerImpl.rememberedValue()
                if (keysChanged || rememberedTransform === Composer.Empty) {
                    rememberedTransform = StyleLambda(windowInfo, animatedVisible, 2)
                    composerImpl.updateRememberedValue(rememberedTransform)
                }
                val transitionSpec = transition
                val animatedModifier =
                    ListFactory.withStyleTransform(
                        currentStyle,
                        animatedStyle,
                        animatedVisible,
                        rememberedTransform as (ComponentStyle) -> Any,
                    )
                e_2.l(
                    animatedModifier,
                    null,
                    ColorValue.defaultValue,
                    0L,
                    0.0f,
                    ComposableLambdaFactory.composableLambda(
                        currentComposer,
                        -1944773732,
                        AnimatedSlotContent(saveableState, animatedStyle, transitionSpec, flags, 2),
                    ),
                    currentComposer,
                    1573248,
                    58,
                )
                return Unit
            }
        }
    }
}
