package app.render

import androidx.core.graphics.Insets
import app.ui4.DensityConverter

// Converts the captured insets with the density receiver.
internal class WithDensityOffset(private val insets: Insets) : (DensityConverter) -> Any? {
    /**
     * The insets are held as given and only converted when a density receiver is supplied.
     */
    override operator fun invoke(density: DensityConverter): Any? = density.pxBoundsToDp(insets)
}
