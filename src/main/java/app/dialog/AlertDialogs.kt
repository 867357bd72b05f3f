/*
 * Declares dialog spacing constants and five composables that follow the Compose restart-group
 * protocol. Each function opens a restart group and builds a dirty mask from per-argument change
 * checks. It then either emits content through a remembered composable lambda or skips to the
 * group end when every tracked argument is unchanged and no recompose is forced. Finally it closes
 * the group and, if the runtime returned a scope, registers a restart object carrying the same
 * arguments so the function can run again later.
 */
package app.dialog

import androidx.compose.ui.unit.Density
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.internal.rememberComposableLambda


import app.billing.ui.SheetContentLambda

import app.functions.u_2
import app.interop.z1_2
import app.common.DialogActions
import app.semantics.SemanticsLambdas
import app.text.TextPairLambda
import app.theme.AppTheme
import app.favorites.i_2
import g0.f2_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import h3.p_2
import app.cache.query.v1_2
import app.ui.text.f_2
import r1.d_2
import y1.o_2

@JvmField
val DialogPadding: Float = 28f

/**
 * DialogButtonSpacing, DialogContentSpacing and DialogActionSpacing all chain back to this value,
 * so editing it moves all four, each 24f.
 */
@JvmField
val DialogVerticalPadding: Float = 24f

@JvmField
val DialogButtonSpacing: Float = DialogVerticalPadding

@JvmField
val DialogSmallPadding: Float = 16f

@JvmField
val DialogContentSpacing: Float = DialogButtonSpacing

@JvmField
val DialogIconSpacing: Float = 20f

@JvmField
val DialogActionSpacing: Float = DialogContentSpacing

@JvmField
val DialogTinySpacing: Float = 8f

@JvmField
val DialogIconGap: Float = DialogTinySpacing

@JvmField
val DialogMinWidth: Float = 100f

// The bits of [changed] and [defaults] follow the Compose calling convention:
// bits 0x80, 0x100 and 0x200 of [defaults] mark dialogTitle, onExtraClick and icon as left out.
@Suppress("UNCHECKED_CAST")
fun showConfirmDialog(
    title: String,
    body: String,
    confirmActionText: String,
    dismissActionText: String,
    onConfirmDialogClick: () -> Unit,
    onDismissDialogClick: () -> Unit,
    modifier: Modifier,
    dialogTitle: String?,
    onExtraClick: (() -> Unit)?,
    icon: f_2?,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-342495150)
    // Each parameter owns a 3-bit slot starting at bit 1 + 3·index. When the caller left a slot's
    // low two bits at zero, the composer is asked and writes 2 (same) or 4 (different) shifted
    // into place; otherwise the caller's bits are kept. Example: an unchanged title with changed =
    // 0 gives dirty = 2.
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.changed(title)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(body)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changed(confirmActionText)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changed(dismissActionText)) 2048 else 1024)
    }
    // changedInstance compares by identity, so a lambda rebuilt on each call marks its slot
    // different even if it behaves the same.
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onConfirmDialogClick)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onDismissDialogClick)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 1048576 else 524288)
    }
    // An omitted dialogTitle gets its slot forced to 0b11 (0xc00000, static), so it never prevents
    // skipping; the value itself is swapped for null only inside the execute branch.
    val titleDefault = defaults and 0x80
    var resolvedTitle = dialogTitle
    if (titleDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.changed(dialogTitle)) 8388608 else 4194304)
    }
    val extraClickDefault = defaults and 0x100
    var resolvedExtraClick = onExtraClick
    if (extraClickDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((0x6000000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onExtraClick)) 67108864 else 33554432)
    }
    val iconDefault = defaults and 0x200
    if (iconDefault != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composerImpl.changed(icon)) 536870912 else 268435456)
    }
    val resolvedIcon: f_2?
    if (composerImpl.shouldExecute((dirty and 0x12492493) != 306783378, dirty and 1)) {
        if (titleDefault != 0) {
            resolvedTitle = null
        }
        if (extraClickDefault != 0) {
            resolvedExtraClick = null
        }
        // Defaulted parameters become null only on this path. On the skip path the raw arguments
        // go to the restart object instead, together with the unchanged defaults mask.
        resolvedIcon = if (iconDefault != 0) null else icon
        // L() returns the remembered value for this slot, or the sentinel Composer.Empty on the first
        // composition. The lambda is built and stored with j0 only once, so every recomposition
        // passes the same instance to p_2.c.
        var semantics = composerImpl.rememberedValue()
        val empty = Composer.Empty
        if (semantics === empty) {
            semantics = SemanticsLambdas(28)
            composerImpl.updateRememberedValue(semantics)
        }
        val dialogModifier = p_2.c(modifier, true, semantics as (Any?) -> Unit)
        // This read takes the next remembered slot, so the two remember blocks must keep this
        // order on every composition; swapping them would hand each reader the other's stored
        // object.
        var dismissRequest = composerImpl.rememberedValue()
        if (dismissRequest === empty) {
            dismissRequest = DialogActions(17)
            composerImpl.updateRememberedValue(dismissRequest)
        }
        // rememberComposableLambda keeps one lambda instance per key and refreshes its captured
        // arguments each run, so i_2.d receives a stable instance.
        i_2.d(
            dismissRequest as () -> Unit, dialogModifier, null,
            rememberComposableLambda(902065292, true, ConfirmDialogContent(
                    resolvedIcon, title, body, confirmActionText, dismissActionText, resolvedTitle,
                    onConfirmDialogClick, onDismissDialogClick, resolvedExtraClick, 1
                ), composerImpl, 0),
            composerImpl, 3078, 4
        )
    } else {
        composerImpl.skipToGroupEnd()
        resolvedIcon = icon
    }
    // endRestartGroup returns null when nothing in the group can invalidate it, and then no
    // restart is registered.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The caller's original changed and defaults bits are forwarded here, not dirty.
        scope.updateScope(ConfirmDialogRestart(
            title, body, confirmActionText, dismissActionText, onConfirmDialogClick, onDismissDialogClick,
            modifier, resolvedTitle, resolvedExtraClick, resolvedIcon, changed, defaults
        ))
    }
}

fun showOptionsDialog(
    title: String,
    body: String,
    confirmText: String,
    onConfirmDialogClick: () -> Unit,
    onDismissDialogClick: () -> Unit,
    onExtraClick: () -> Unit,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(1653045033)
    // Unlike showConfirmDialog, all six slots are queried from the composer and ORed onto the
    // caller's bits, whatever the caller supplied.
    val dirty = changed or (if (composerImpl.changed(title)) 4 else 2) or (if (composerImpl.changed(body)) 32 else 16) or
        (if (composerImpl.changed(confirmText)) 256 else 128) or
        (if (composerImpl.changedInstance(onConfirmDialogClick)) 2048 else 1024) or
        (if (composerImpl.changedInstance(onDismissDialogClick)) 16384 else 8192) or
        (if (composerImpl.changedInstance(onExtraClick)) 131072 else 65536)
    // 0x12493 keeps bit 0 and the six slot low bits; 74898 (0x12492) means all six are unchanged.
    if (composerImpl.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
        // The three slots are read in a fixed order. On first composition each falls back to
        // v1_2.c(0, composerImpl), and either result is cast to MutableState before going to
        // OptionsDialogContent.
        val firstValue = composerImpl.rememberedValue()
        val empty = Composer.Empty
        val firstState = (if (firstValue === empty) v1_2.c(0, composerImpl) else firstValue) as MutableState<Any?>
        val secondValue = composerImpl.rememberedValue()
        val secondState = (if (secondValue === empty) v1_2.c(0, composerImpl) else secondValue) as MutableState<Any?>
        val thirdValue = composerImpl.rememberedValue()
        val thirdState = (if (thirdValue === empty) v1_2.c(0, composerImpl) else thirdValue) as MutableState<Any?>
        val density = composerImpl.consume(z1_2.h) as Density
        g0.c_2.a(
            f2_2.c(o_2.b, 1.0f), Alignment.CenterEnd,
            rememberComposableLambda(-381568877, true, OptionsDialogContent(
                    firstState, secondState, thirdState, body, onDismissDialogClick, density, title,
                    onConfirmDialogClick, confirmText, onExtraClick
                ), composerImpl, 0),
            composerImpl, 3126, 4
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(OptionsDialogRestart(
            title, body, confirmText, onConfirmDialogClick, onDismissDialogClick, onExtraClick, changed, 0
        ))
    }
}

fun showSheetContent(
    title: String,
    onClick: () -> Unit,
    density: Density,
    onResult: Function1<*, *>,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-491836628)
    // onResult gets no bits here: dirty tracks only title (2/4), onClick (16/32) and density
    // (128/256).
    val dirty = (if (composerImpl.changed(title)) 4 else 2) or changed or (if (composerImpl.changedInstance(onClick)) 32 else 16) or
        (if (composerImpl.changed(density)) 256 else 128)
    // 0x493 also tests bit 10, onResult's slot, which only the caller's changed can set. With
    // changed = 0 the comparison with 1170 never matches, so the body runs on every recomposition.
    if (composerImpl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        AppTheme.apply(
            null, null, u_2.n(composerImpl),
            rememberComposableLambda(-1032687178, true, SheetContentLambda(onResult, density, onClick, title), composerImpl, 0),
            composerImpl, 3072, 3
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(SheetContentLambda(title, onClick, density, onResult, changed))
    }
}

fun showItemPreview(
    icon: f_2,
    title: String,
    body: String,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-1541834349)
    val dirty = (if (composerImpl.changed(icon)) 4 else 2) or changed or (if (composerImpl.changed(title)) 32 else 16) or
        (if (composerImpl.changed(body)) 256 else 128)
    // 0x93 covers bit 0 and the slots of icon, title and body. Example: changed = 0 with all three
    // unchanged gives dirty = 2|16|128 = 146, which equals the mask result, so the body is
    // skipped.
    if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        AppTheme.apply(
            null, null, u_2.n(composerImpl),
            rememberComposableLambda(1701374493, true, ItemPreviewLambda(icon, title, body, 0), composerImpl, 0),
            composerImpl, 3072, 3
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ItemPreviewLambda(icon, title, body, changed, 1))
    }
}

fun showLabeledText(
    label: String,
    value: String,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(684679341)
    val dirty = (if (composerImpl.changed(label)) 4 else 2) or changed or (if (composerImpl.changed(value)) 32 else 16)
    // Example: an unchanged label (2) and a changed value (32) give 34, and 34 and 0x13 = 2, not
    // 18, so the text pair runs again.
    if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        AppTheme.apply(
            null, null, u_2.n(composerImpl),
            rememberComposableLambda(-240398281, true, TextPairLambda(1, label, value), composerImpl, 0),
            composerImpl, 3072, 3
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(TextPairLambda(changed, 2, label, value))
    }
}
