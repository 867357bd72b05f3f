/*
 * Composes one of two bodies, chosen by the constructor used. Kind 0 passes a list, a selection
 * set, a modifier, an item, a color and a string sink to FilterSections.picker. Kind 1 renders the
 * animated child for a single target value of a Transition. It remembers the content transform,
 * exit spec, child data, measure block, key block and exit block. It then hands these to
 * AnimatedContents.content with a body built from the item list, value, scope and content.
 */
package app.ui.lambdas

import adapters.SpecLambda

import animation.AnimatedContents
import animation.ChildData
import animation.ContentTransform
import animation.ExitSpec
import animation.TransitionScope

import blocks.TriFunction


import composable.ComposableLambdas

import app.ui2.DebugMenuContent
import debug.SizeLambda

import filters.FilterSections

import graphics.Color

import keys.KeyLambda

import kotlin.jvm.internal.Lambda

import lists.ItemList

import measure.LayoutUtils

import model.Item

import androidx.compose.runtime.Composer
import runtime.ComposerApi
import runtime.ComposerDefaults
import runtime.RuntimeSupport

import transitions.Transition

import androidx.compose.ui.Modifier
import ui.Modifiers

class PickerContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    val kind: Int
    /**
     * List for kind 0, Transition for kind 1.
     */
    val container: Any
    /**
     * Selection set for kind 0; in kind 1, the target value this child stands for.
     */
    val value: Any?
    val spec: Any
    /**
     * Item for kind 0; in kind 1, the TransitionScope passed to the transform.
     */
    val scope: Any
    /**
     * Color for kind 0; in kind 1, the ItemList passed to the child body.
     */
    val extra: Any
    /**
     * String sink for kind 0; in kind 1, the composable child body.
     */
    val content: Function<*>

    constructor(
        list: List<*>,
        set: Set<*>,
        modifier: Modifier,
        item: Item,
        color: Color,
        sink: StringSinkLambda,
        changed: Int,
    ) : super(2) {
        kind = 0
        container = list
        value = set
        spec = modifier
        scope = item
        extra = color
        content = sink
    }

    constructor(
        transition: Transition,
        target: Any?,
        transform: Function1<*, *>,
        scope: TransitionScope,
        itemList: ItemList,
        body: ComposableLambda,
    ) : super(2) {
        kind = 1
        container = transition
        value = target
        spec = transform
        this.scope = scope
        extra = itemList
        content = body
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as ComposerApi
                FilterSections.picker(
                    container as List<*>,
                    value as Set<*>,
                    spec as Modifier,
                    scope as Item,
                    extra as Color,
                    content as StringSinkLambda,
                    composer,
                    RuntimeSupport.changedFlags(4169),
                )
            }
            else -> {
                val composer = p1 as ComposerApi
                val changed = (p2 as Number).toInt()
                val transform = spec as Function1<Any?, Any?>
                val scope = this.scope as TransitionScope
                val transition = container as Transition
                // Example: changed 2 gives hasChanges false and forceFlag 0, while changed 3 gives
                // true and 1; shouldExecute uses both to decide whether to run or skip.
                val hasChanges = (changed and 3) != 2
                val forceFlag = changed and 1
                val impl = composer as Composer
                if (impl.shouldExecute(hasChanges, forceFlag)) {
                    // Remembered slots are read in a fixed order on every pass, so adding,
                    // removing or reordering a rememberedValue call would pair values with the
                    // wrong slots. The content transform is computed once from transform(scope)
                    // and kept afterwards.
                    var remembered = impl.rememberedValue()
                    val empty = ComposerDefaults.EMPTY
                    if (remembered === empty) {
                        remembered = transform.invoke(scope) as ContentTransform
                        impl.updateRememberedValue(remembered)
                    }
                    val contentTransform = remembered as ContentTransform
                    val segment = transition.segment()
                    val current = transition.current
                    val target = segment.target()
                    val value = this.value
                    // changedFlag compares whether this child is the segment target with the
                    // answer recorded last time, so the exit spec is recomputed whenever that
                    // answer flips.
                    val targetChanged = impl.changedFlag(target == value)
                    var exit = impl.rememberedValue()
                    if (targetChanged || exit === empty) {
                        // the target itself leaves without an exit animation
                        exit = if (transition.segment().target() == value) {
                            ExitSpec.NONE
                        } else {
                            (transform.invoke(scope) as ContentTransform).exit
                        }
                        impl.updateRememberedValue(exit)
                    }
                    val exitSpec = exit as ExitSpec
                    var childData = impl.rememberedValue()
                    if (childData === empty) {
                        // Created once from whether this value is the current one; later passes
                        // update its active flag instead of replacing it.
                        childData = ChildData(value == current.getValue())
                        impl.updateRememberedValue(childData)
                    }
                    val data = childData as ChildData
                    val enter = contentTransform.enter
                    val transformChanged = impl.changedInstance(contentTransform)
                    var measure = impl.rememberedValue()
                    // The measure block is rebuilt only when the content transform instance
                    // changes.
                    if (transformChanged || measure === empty) {
                        measure = SizeLambda(9, contentTransform)
                        impl.updateRememberedValue(measure)
                    }
                    val measureBlock = measure as TriFunction
                    val layoutModifier = LayoutUtils.layout(Modifiers.EMPTY, measureBlock)
                    val isCurrent = value == current.getValue()
                    // Refreshed on every executing pass, so the child data follows the
                    // transition's current value.
                    data.active.setValue(isCurrent)
                    val childModifier = layoutModifier.then(data)
                    val sameTransition = this.container as Transition
                    val valueChanged = impl.changedInstance(value)
                    var keyBlock = impl.rememberedValue()
                    // The key block is rebuilt only when value is a different instance.
                    if (valueChanged || keyBlock === empty) {
                        keyBlock = KeyLambda(10, value)
                        impl.updateRememberedValue(keyBlock)
                    }
                    val keyFunction = keyBlock as Function1<*, *>
                    // The exit spec is compared by value, so an equal spec keeps the remembered
                    // exit block.
                    val exitChanged = impl.changedValue(exitSpec)
                    var exitBlock = impl.rememberedValue()
                    if (exitChanged || exitBlock === empty) {
                        exitBlock = SpecLambda(18, exitSpec)
                        impl.updateRememberedValue(exitBlock)
                    }
                    // Receives the transition, key block, layout modifier with child data, enter
                    // and exit specs, exit block and the child body.
                    AnimatedContents.content(
                        sameTransition,
                        keyFunction,
                        childModifier,
                        enter,
                        exitSpec,
                        exitBlock as Function2<*, *, *>,
                        ComposableLambdas.remember(
                            -143346359,
                            DebugMenuContent(extra as ItemList, value, scope, content as ComposableLambda, 3),
                            composer,
                        ),
                        composer,
                        12582912,
                    )
                } else {
                    // When shouldExecute declines, the group and its remembered slots are skipped
                    // unchanged.
                    impl.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
