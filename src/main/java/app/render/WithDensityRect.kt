package app.render

import android.graphics.Rect
import app.ui4.DensityConverter

// Converts the captured rect with the density receiver.
internal class WithDensityRect(private val rect: Rect) : (DensityConverter) -> Any? {
    /**
     * The rect itself is not converted until a density receiver invokes this.
     */
    override operator fun invoke(density: DensityConverter): Any? = density.pxRectToDp(rect)
}
