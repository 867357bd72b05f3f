/*
 * Composable that shows the screen-capture text input label.
 */
package app.ui2

import di.Composer

import org.quasania.android.R

/**
 * Composable body that shows the text input label.
 */
object TextFieldLabelComposable : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When bits 0b1011 of changed equal 2 and the composer is skipping, the body is skipped.
        // Otherwise the label string is resolved from resources and drawn.
        if ((changed and 0xb) == 2 && (composer as Composer).skipping) {
            (composer as Composer).skipToGroupEnd()
        } else {
            b1.l3_2.b(com.bumptech.glide.f_2.a0(composer, R.string.seldevel_screen_capture_text_input_label), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        }
    }
}
