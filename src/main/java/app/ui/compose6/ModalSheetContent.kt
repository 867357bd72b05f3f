/*
 * Builds the body of a modal sheet as a three-argument composable lambda. The constructor captures
 * the sheet's settings, and on each call it wraps every setting except visibility in a remembered
 * KeyboardAwareLayout lambda. It then passes that lambda to TypographyProvider.Provide together
 * with the visible flag. When the change flags and the composer allow skipping, nothing is
 * emitted.
 */
package app.ui.compose6

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.unit.Density
import androidx.compose.runtime.internal.rememberComposableLambda


import app.ui.sheet.SheetState
import app.ui.typography.TypographyProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import wx.l

/**
 * Everything except visible is forwarded unchanged to KeyboardAwareLayout; visible goes only to
 * TypographyProvider.
 */
class ModalSheetContent(
    val visible: Boolean,
    val cornerRadius: Float,
    val sheetState: SheetState,
    val density: Density,
    val shape: MutableState<Any?>,
    val sheetContent: (Composer, Int) -> Unit,
    val colors: ComposableLambda,
    val tonalElevation: Float,
    val dragHandle: (Composer, Int) -> Unit) :

    l {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val currentComposer = p2 as Composer
        val keyCode = p3 as Int
        val composerImpl = currentComposer as Composer

        // As with the other content lambdas, 16 in bits 0 and 4 allows a skip, and any other value
        // forces the body to run.
        if (composerImpl.shouldExecute((keyCode and 0x11) != 16, keyCode and 1)) {
            // rememberComposableLambda keeps one lambda instance under this key and updates its
            // block on each call, so Provide sees a stable content parameter while the captured
            // values stay current.
            val content = rememberComposableLambda(-612222480, true, KeyboardAwareLayout(
                    cornerRadius,
                    sheetState,
                    density,
                    shape,
                    sheetContent,
                    colors,
                    tonalElevation,
                    dragHandle), currentComposer, 0)
            TypographyProvider.Provide(null, null, visible, content, currentComposer, 3072, 3)
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }
}
