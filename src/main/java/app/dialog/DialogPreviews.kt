/*
 * Declares a second set of spacing constants and four composables built on the same restart-group
 * pattern. Each computes a dirty mask from per-argument change checks, then either emits content
 * or skips to the group end, and registers a restart object if the runtime returns a scope. Three
 * of them wrap a remembered content lambda in AppTheme.apply. showDismissableDialog instead
 * remembers two objects, builds a modifier through p_2.c and hands its content to i_2.d.
 */
package app.dialog

import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.rememberComposableLambda


import app.functions.u_2
import app.common.DialogActions
import app.prompt.DismissableDialogRestart
import app.semantics.SemanticsLambdas
import app.text.TextPairLambda
import app.theme.AppTheme
import app.favorites.i_2
import androidx.compose.runtime.Composer
import h3.p_2
import app.ui.text.f_2
import r1.d_2

/**
 * These values repeat the Dialog* numbers as independent literals, so changing one set does not
 * affect the other.
 */
@JvmField
val PreviewPadding: Float = 28f

/**
 * PreviewButtonSpacing, PreviewContentSpacing and PreviewActionSpacing all resolve to this 24f
 * through the chain below.
 */
@JvmField
val PreviewVerticalPadding: Float = 24f

@JvmField
val PreviewButtonSpacing: Float = PreviewVerticalPadding

@JvmField
val PreviewSmallPadding: Float = 16f

@JvmField
val PreviewContentSpacing: Float = PreviewButtonSpacing

@JvmField
val PreviewIconSpacing: Float = 20f

@JvmField
val PreviewActionSpacing: Float = PreviewContentSpacing

@JvmField
val PreviewMinWidth: Float = 100f

fun showItemCard(
    icon: f_2,
    title: String,
    body: String,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-1213368544)
    val dirty = (if (composerImpl.changed(icon)) 4 else 2) or changed or (if (composerImpl.changed(title)) 32 else 16) or
        (if (composerImpl.changed(body)) 256 else 128)
    // This differs from showItemPreview only in the group keys and the final ItemPreviewLambda
    // argument (2/3 here, 0/1 there), so an edit to one is not picked up by the other.
    if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        AppTheme.apply(
            null, null, u_2.n(composerImpl),
            rememberComposableLambda(2106506410, true, ItemPreviewLambda(icon, title, body, 2), composerImpl, 0),
            composerImpl, 3072, 3
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ItemPreviewLambda(icon, title, body, changed, 3))
    }
}

fun showLabelRow(
    title: String,
    values: String,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(1825913310)
    val dirty = (if (composerImpl.changed(title)) 4 else 2) or changed or (if (composerImpl.changed(values)) 32 else 16)
    // Same two-slot check as showLabeledText: 0x13 keeps bit 0 plus the slots of title and values,
    // and 18 means both are unchanged.
    if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        AppTheme.apply(
            null, null, u_2.n(composerImpl),
            rememberComposableLambda(-828703128, true, TextPairLambda(4, title, values), composerImpl, 0),
            composerImpl, 3072, 3
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(TextPairLambda(changed, 3, title, values))
    }
}

/**
 * The dirty slots do not follow declaration order: title, body, onDismissClick, modifier, enabled,
 * confirmText and icon fill slots 0 to 6 (low bits 1, 4, …, 19).
 */
@Suppress("UNCHECKED_CAST")
fun showDismissableDialog(
    changed: Int,
    composer: Composer,
    title: String,
    body: String,
    confirmText: String?,
    onDismissClick: () -> Unit,
    icon: f_2?,
    modifier: Modifier,
    enabled: Boolean
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(312777668)
    val dirty = (if (composerImpl.changed(title)) 4 else 2) or changed or (if (composerImpl.changed(body)) 32 else 16) or
        (if (composerImpl.changedInstance(onDismissClick)) 256 else 128) or (if (composerImpl.changed(modifier)) 2048 else 1024) or
        (if (composerImpl.changed(enabled)) 16384 else 8192) or (if (composerImpl.changed(confirmText)) 131072 else 65536) or
        (if (composerImpl.changed(icon)) 1048576 else 524288)
    // 0x92493 keeps bit 0 plus those seven slot bits; 599186 (0x92492) matches only when all seven
    // are unchanged.
    if (composerImpl.shouldExecute((0x92493 and dirty) != 599186, dirty and 1)) {
        var semantics = composerImpl.rememberedValue()
        val empty = Composer.Empty
        if (semantics === empty) {
            semantics = SemanticsLambdas(29)
            composerImpl.updateRememberedValue(semantics)
        }
        val dialogModifier = p_2.c(modifier, true, semantics as (Any?) -> Unit)
        // The semantics slot and this dismiss slot are read in this order on every composition, so
        // reordering the two blocks would swap their stored objects.
        var dismissRequest = composerImpl.rememberedValue()
        if (dismissRequest === empty) {
            dismissRequest = DialogActions(18)
            composerImpl.updateRememberedValue(dismissRequest)
        }
        i_2.d(
            dismissRequest as () -> Unit, dialogModifier, null,
            rememberComposableLambda(-1908298498, true, DismissableDialogContent(icon, title, body, enabled, confirmText, onDismissClick, 0), composerImpl, 0),
            composerImpl, 3078, 4
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // DismissableDialogRestart takes changed first and its arguments in its own order, unlike
        // the content object above.
        scope.updateScope(DismissableDialogRestart(changed, title, body, confirmText, onDismissClick, icon, modifier, enabled))
    }
}

fun showActionButton(
    text: String,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-515977951)
    // text and onClick fill slots 0 and 1. A new onClick instance writes 32, which clears bit 4,
    // so the button content runs.
    val dirty = (if (composerImpl.changed(text)) 4 else 2) or changed or (if (composerImpl.changedInstance(onClick)) 32 else 16)
    if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        AppTheme.apply(
            null, null, u_2.n(composerImpl),
            rememberComposableLambda(-1441055573, true, ActionButtonLambda(text, onClick), composerImpl, 0),
            composerImpl, 3072, 3
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The restart instance uses the four-argument ActionButtonLambda constructor with the
        // caller's changed bits.
        scope.updateScope(ActionButtonLambda(text, onClick, changed, 1))
    }
}
