/*
 * Parses a list of actions from a map when built, then draws wrapped content and, if asked, a
 * spotlight box over the target element. decorate always runs the content first inside a restart
 * group. With the keyhole on, it reads the action dispatcher and step metadata from composition
 * locals, finds the target's bounds, grows them by the spread radius, and sizes and places the box
 * by shape. The box gets a remembered offset state, a callback that writes to it, and a
 * SpotlightBlocksTouches holding this renderer, the dispatcher and that state. On both paths a
 * ContentRecomposer is stored so the call can run again with the same arguments.
 */
package app.tooltip

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

import app.store.ComposeHelpers

import actions.ActionProcessor
import actions.ActionRegistry
import com.seldevel.data.remote.seldevel.response.action.ActionResponse
import composables.ActionDispatcher
import composables.KeyFrameFinder
import composables.LocalActionDispatcher
import composables.LocalLayoutInfo
import composables.LocalStepMetadata
import composables.StepMetadata
import geometry.enclosingRadius
import geometry.inflate
import json.MoshiConfiguration
import lambdas.StateUpdateLambda
import layout.LayoutInfo
import mapping.toActionResult
import model.Action
import model.RenderContext
import presentation.ContentRenderer
import targeting.rememberTargetElement
import targeting.targetBounds

/**
 * ContentRenderer that draws the wrapped content and, when asked to, a keyhole
 * around the target element that handles pointer input.
 */
class KeyframeEngine(
    val actionsMap: Map<String, Any>?,
    val renderContext: RenderContext,
    val actionProcessor: ActionProcessor,
    actionRegistry: ActionRegistry,
) : ContentRenderer {

    /**
     * Actions parsed from the "actions" entry of [actionsMap].
     * Entries that fail to parse or to map are skipped.
     */
    val actions: ArrayList<Action> = (actionsMap?.get("actions") as? List<Any?>)
        ?.map { action ->
            val moshi = MoshiConfiguration.moshi
            val dataClass = moshi.a(ActionResponse::class.java)
            val anyAdapter = moshi.b(Any::class.java, mu.f_2.a, null)
            try {
                // Each raw entry is written to JSON and read back as ActionResponse; only ku.t_2
                // is caught and other exceptions propagate, and a missing or non-list "actions"
                // entry gives an empty list.
                dataClass.fromJson(anyAdapter.toJson(action)) as ActionResponse?
            } catch (e: ku.t_2) {
                null
            }
        }
        ?.mapNotNullTo(ArrayList()) { actionResponse -> actionResponse?.toActionResult(renderContext, actionRegistry) }
        ?: ArrayList()

    /**
     * Read from the "enablePassThrough" entry of [actionsMap]; false when missing.
     */
    val enablePassThrough: Boolean =
        actionsMap?.get("enablePassThrough") as? Boolean ?: false

    /**
     * Property initializers run in order, so actions and enablePassThrough are already set when
     * this renderer is handed to KeyFrameFinder.
     */
    val keyHole = KeyFrameFinder(this)

    override fun isOverlay(): Boolean = false

    override fun decorate(
        boxScope: g0.s_2,
        showKeyhole: Boolean,
        content: ComposableLambda,
        composer: Composer,
        changed: Int
    ) {
        val composer1 = composer as Composer
        composer1.startRestartGroup(1390783334)
        // The flags keep bits 1 to 3 of changed and move bits 7 to 9 down to bits 4 to 6, so
        // changed = 0x386 gives 0x76.
        content.invoke(boxScope, composer1, (changed shr 3 and 0x70) or (changed and 0xE))
        if (!showKeyhole) {
            // endRestartGroup may return null, and then no restart block is stored.
            val composeRecomposer = composer1.endRestartGroup()
            if (composeRecomposer != null) {
                composeRecomposer.updateScope(ContentRecomposer(this, boxScope, showKeyhole, content, changed, 0))
                return
            }
        } else {
            val keyValue = composer1.consume(LocalActionDispatcher) as ActionDispatcher
            val metadataLocal = LocalStepMetadata
            val targetElement = rememberTargetElement(composer1.consume(metadataLocal) as StepMetadata, composer1)
            val metadata = composer1.consume(metadataLocal) as StepMetadata
            composer1.startReplaceGroup(804634580)
            // Metadata without a "keyholeSettings" entry falls back to all-zero values with a
            // RECTANGLE shape.
            var settings = metadata.values["keyholeSettings"] as KeyholeSettings?
            val rectangle = TargetShape.RECTANGLE
            if (settings == null) {
                settings = KeyholeSettings(0.0, 0.0, 0.0, rectangle)
            }
            val targetShape = settings.shape
            composer1.endReplaceGroup()
            val ts = targetBounds(targetElement, composer1.consume(LocalLayoutInfo) as LayoutInfo)
            // With no bounds for the target no spotlight is drawn, yet the restart group is still
            // closed below.
            if (ts != null) {
                val spotlightData = inflate(ts, settings.spreadRadius)
                val bottom = spotlightData.d
                val right = spotlightData.c
                var top = spotlightData.b
                var left = spotlightData.a
                // The blur radius feeds the enclosing radius only for CIRCLE; every other shape
                // passes 0.
                val radius = enclosingRadius(spotlightData, if (targetShape == TargetShape.CIRCLE) settings.blurRadius.toFloat() else 0.0f)
                val two = 2f
                val radiusWithPadding = radius * two
                // A rectangle keeps the target's width and height, and any other shape gets a
                // square of side twice the radius.
                val overlayRadius = if (targetShape == rectangle) right - left else radiusWithPadding
                val finalOffset = if (targetShape == rectangle) bottom - top else radiusWithPadding
                // Non-rectangular keyholes are centred on the target's bounds.
                if (targetShape != rectangle) {
                    // For bounds 100,200,140,220 and radius 30 the side is 60, so left becomes 90
                    // and top 180, keeping the centre at 120,210.
                    left -= (radiusWithPadding - (right - left)) / two
                }
                if (targetShape != rectangle) {
                    top -= (radiusWithPadding - (bottom - top)) / two
                }
                // Only rectangles take a value built from cornerRadius; other shapes use o0.f_2.a.
                val wholeScreenOffset = if (targetShape == rectangle) o0.f_2.b(settings.cornerRadius.toFloat()) else o0.f_2.a
                var absoluteOffset = composer1.rememberedValue()
                val empty = Composer.Empty
                // The offset state is made once, on first composition, and then read back from the
                // same slot each time.
                if (absoluteOffset === empty) {
                    absoluteOffset = ComposeHelpers.mutableStateOf(e2.b_2(0L))
                    composer1.updateRememberedValue(absoluteOffset)
                }
                val offsetState = absoluteOffset as h1.b1_2
                val spotlightModifier = c2.h_2.c(g0.c_2.y(g0.f2_2.n(Modifier, overlayRadius, finalOffset), left, top), wholeScreenOffset)
                val keyholeBackgroundIntFrom = composer1.changed(offsetState)
                var onPositioned = composer1.rememberedValue()
                // The callback is rebuilt only when the offset state object changes or none is
                // remembered yet.
                if (keyholeBackgroundIntFrom || onPositioned === empty) {
                    onPositioned = StateUpdateLambda(offsetState, 6)
                    composer1.updateRememberedValue(onPositioned)
                }
                // The box's modifier chain is the spotlight modifier, then the callback, then
                // t2.j0_2.b keyed on Unit with the touch handler, passed on with flags 0.
                @Suppress("UNCHECKED_CAST")
                g0.p_2.a(
                    t2.j0_2.b(
                        x2.z_2.m(spotlightModifier, onPositioned as (Any?) -> Unit),
                        Unit,
                        SpotlightBlocksTouches(this, keyValue, offsetState)
                    ),
                    composer1,
                    0
                )
            }
            val restartScope = composer1.endRestartGroup()
            if (restartScope != null) {
                // Branch 1 marks the keyhole path, yet the replay is the same as for branch 0.
                restartScope.updateScope(ContentRecomposer(this, boxScope, showKeyhole, content, changed, 1))
                return
            }
        }
    }
}
