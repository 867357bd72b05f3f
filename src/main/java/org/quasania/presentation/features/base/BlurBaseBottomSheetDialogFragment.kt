/*
 * A base bottom sheet that always shows a BlurBottomSheetDialog. On API level S and above it
 * switches to the blur style in onCreate and applies a blur behind the dialog in onStart, so both
 * steps hang on one flag. It also exposes a lazily resolved Component and a composable that
 * snapshots the activity's window.
 */
package org.quasania.presentation.features.base

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.view.drawToBitmap
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import blur.applyBlurBehind
import component.Component
import dialog.BlurBottomSheetDialog
import holder.ComponentHolder
import injection.lazyComponent
import org.quasania.android.R

abstract class BlurBaseBottomSheetDialogFragment : BottomSheetDialogFragment(), ComponentHolder {
    /**
     * Resolved only on the first read of component, not when the fragment is constructed.
     */
    private val binding: Lazy<Component> = lazyComponent()
    override val component: Component get() = binding.value

    /**
     * Resolves component once, under a lock, so threads racing on first access get the same
     * instance.
     */
    protected val lazyState by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { component }

    protected val supportsBlur: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    // Captures the screen behind the sheet once and keeps it across recompositions
    @Composable
    fun rememberScreenshot(): MutableState<Bitmap> =
        remember { mutableStateOf(requireActivity().window.decorView.drawToBitmap()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (supportsBlur) {
            setStyle(STYLE_NORMAL, R.style.BlurBackgroundBottomSheetDialog)
        }
    }

    /**
     * The theme passed here carries the blur style only because onCreate, which runs earlier, set
     * it.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BlurBottomSheetDialog(
            requireContext(),
            theme
        )
    }

    override fun onStart() {
        super.onStart()
        // Null-safe because the dialog can be absent when onStart runs.
        if (supportsBlur) dialog?.let { applyBlurBehind(dialog = it) }
    }
}
