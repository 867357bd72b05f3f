/*
 * Holds one captured screen (id, time, display name, screenshot data, view layout tree and upload
 * bitmap) and counts how many layout elements carry a selector.
 */
package app.capture

import android.graphics.Bitmap
import com.seldevel.ViewElement
import app.analytics9.ScreenshotData
import java.util.Date
import java.util.UUID

data class Capture internal constructor(
    val id: UUID,
    val timestamp: Date,
    val displayName: String,
    val screenshot: ScreenshotData,
    val layout: ViewElement,
    val bitmapToUpload: Bitmap
) {

    /**
     * Computed once when the object is built; since it is declared in the body, it is left out of
     * equals, hashCode and toString. A root with a selector and two children, one with a selector,
     * gives 2.
     */
    val selectorCount: Int = countSelectors(layout)

    // Counts the element and all of its descendants that carry a selector.
    private fun countSelectors(element: ViewElement): Int {
        return (if (element.selector != null) 1 else 0) +
            (element.children?.sumOf { countSelectors(it) } ?: 0)
    }
}
