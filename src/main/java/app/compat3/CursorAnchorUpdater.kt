/*
 * Builds a CursorAnchorInfo from the editor's latest text value, layout, offset mapping, clip
 * bounds and cursor rectangle, and sends it through the view wrapper's InputMethodManager. Callers
 * set the nullable input fields and the show and include flags first. updateCursorAnchorInfo then
 * reads them, and it does nothing until all five inputs are set and the view is active. The
 * builder, float transform and Matrix are reused on each call, so every update resets them before
 * filling them again.
 */
package app.compat3

import android.graphics.Matrix
import android.os.Build
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import app.ranges.Interpolation
import e2.Rect
import f2.ContentAlignment
import f2.MatrixOps
import di.factories.TextLayoutResult
import di.factories.TextRange
import di.factories.TextRanges
import p3.OffsetMapping
import p3.TextFieldValue
import ui.brush.TextDirection
import x2.LayoutCoordinates

class CursorAnchorUpdater(
    @JvmField val host: DomainMapper,
    @JvmField val viewWrapper: TypedDelegate
) {
    @JvmField
    var enabled = false
    @JvmField
    var pendingUpdate = false

    /**
     * Each of these four flags gates one section of the built info; the last two also need API 33
     * and API 34.
     */
    @JvmField
    var showSelection = false
    @JvmField
    var showComposing = false
    @JvmField
    var includeEditorBounds = false
    @JvmField
    var includeVisibleLines = false

    @JvmField
    var value: TextFieldValue? = null
    @JvmField
    var layoutResult: TextLayoutResult? = null
    @JvmField
    var offsetMapping: OffsetMapping? = null
    @JvmField
    var clipBounds: Rect? = null
    @JvmField
    var cursorRect: Rect? = null

    @JvmField
    val lock = Any()

    /**
     * Reused by every update; reset() at the start of each build drops the previous call's
     * selection, composing text and character bounds.
     */
    @JvmField
    val builder = CursorAnchorInfo.Builder()
    @JvmField
    val transform: FloatArray = MatrixOps.create()
    @JvmField
    val matrix = Matrix()

    fun updateCursorAnchorInfo() {
        val viewWrapper = viewWrapper
        val imm = viewWrapper.inputMethodManager
        val view = viewWrapper.secondary as View
        val value = value
        val offsetMapping = offsetMapping
        val textLayoutResult = layoutResult
        val clipBounds = clipBounds
        val cursorRect = cursorRect
        // The checks use local snapshots of the fields, so a caller clearing a field during this
        // pass does not affect it; any null input or an inactive view skips the whole update.
        if (imm.isActive(view) &&
            value != null &&
            offsetMapping != null &&
            textLayoutResult != null &&
            clipBounds != null &&
            cursorRect != null
        ) {
            val localTransform = transform
            // If the layout coordinates are missing or detached, no screen transform is written
            // and only the translation below is applied to the reset matrix.
            MatrixOps.reset(localTransform)
            (host.state.layoutCoordinates.value as LayoutCoordinates?)
                ?.takeIf { it.isAttached() }
                ?.transformToScreen(localTransform)
            // Applied after transformToScreen has written the matrix, so the shift is combined
            // with the screen mapping rather than replaced by it.
            MatrixOps.translate(localTransform, -cursorRect.left, -cursorRect.top)
            val matrix = matrix
            ContentAlignment.setFrom(matrix, localTransform)

            val selection = value.selection
            val composition = value.composition
            val selectionStart = TextRange.start(selection)
            val builder = builder
            builder.reset()
            builder.setMatrix(matrix)
            builder.setSelectionRange(
                selectionStart,
                TextRange.end(selection)
            )

            // The marker is set only for a non-negative selection start, and it marks that start
            // after mapping it into layout offsets.
            if (showSelection && selectionStart >= 0) {
                var selectionFlags = 0
                val offset = offsetMapping.originalToTransformed(selectionStart)
                val cursorBounds = textLayoutResult.cursorRectAt(offset)
                // The width comes from the high 32 bits of the packed layout size: with a width of
                // 300, a cursor left of 305 is clamped to 300.
                val x = Interpolation.clamp(
                    cursorBounds.left,
                    0f,
                    (textLayoutResult.size shr 32).toInt().toFloat()
                )
                val topVisible = SelectionHelpers.containsPoint(clipBounds, x, cursorBounds.top)
                val bottomVisible = SelectionHelpers.containsPoint(clipBounds, x, cursorBounds.bottom)
                val direction =
                    if (textLayoutResult.directionAt(offset) == TextDirection.Rtl) CursorAnchorInfo.FLAG_IS_RTL else 0
                // Both flags can be set at once: a cursor whose top is inside clipBounds but whose
                // bottom is below it is reported as both visible and partly hidden.
                if (topVisible || bottomVisible) {
                    selectionFlags = selectionFlags or CursorAnchorInfo.FLAG_HAS_VISIBLE_REGION
                }
                if (!topVisible || !bottomVisible) {
                    selectionFlags = selectionFlags or CursorAnchorInfo.FLAG_HAS_INVISIBLE_REGION
                }
                selectionFlags = selectionFlags or direction
                // The cursor bottom is passed as both the baseline and the bottom.
                builder.setInsertionMarkerLocation(
                    x,
                    cursorBounds.top,
                    cursorBounds.bottom,
                    cursorBounds.bottom,
                    selectionFlags
                )
            }

            if (showComposing) {
                // With no composition both ends are -1, and an empty range where start equals end
                // also fails the check below, so no composing text is reported.
                val compositionStart = composition?.let { TextRange.start(it.packedValue) } ?: -1
                val compositionEnd = composition?.let { TextRange.end(it.packedValue) } ?: -1
                if (compositionStart >= 0 && compositionStart < compositionEnd) {
                    builder.setComposingText(
                        compositionStart,
                        value.annotatedString.text.subSequence(compositionStart, compositionEnd)
                    )
                    // Boxes come from the layout in transformed offsets, while the composing text
                    // and addCharacterBounds use original indices; the loop maps each original
                    // index back into the rects array.
                    val startOffset = offsetMapping.originalToTransformed(compositionStart)
                    val endOffset = offsetMapping.originalToTransformed(compositionEnd)
                    // Four values (left, top, right, bottom) per character.
                    val rects = FloatArray((endOffset - startOffset) * 4)
                    textLayoutResult.multiParagraph.fillBoundingBoxes(
                        TextRanges.of(
                            startOffset,
                            endOffset
                        ), rects
                    )
                    for (i in compositionStart until compositionEnd) {
                        val offset = offsetMapping.originalToTransformed(i)
                        // For example, startOffset 10 and an index i that maps to 12 give
                        // rectStart 8, which is the third box; every mapped offset must lie in
                        // [startOffset, endOffset) to stay inside rects.
                        val rectStart = (offset - startOffset) * 4
                        val left = rects[rectStart]
                        val top = rects[rectStart + 1]
                        val right = rects[rectStart + 2]
                        val bottom = rects[rectStart + 3]
                        var flags = 0
                        // The comparisons are strict, so a box that only touches a clip edge does
                        // not count as visible.
                        if (clipBounds.left < right && left < clipBounds.right && clipBounds.top < bottom && top < clipBounds.bottom) {
                            flags = flags or CursorAnchorInfo.FLAG_HAS_VISIBLE_REGION
                        }
                        // Only the top-left and bottom-right corners are tested; a box that passes
                        // outside either corner is marked partly invisible.
                        if (!SelectionHelpers.containsPoint(clipBounds, left, top) ||
                            !SelectionHelpers.containsPoint(clipBounds, right, bottom)
                        ) {
                            flags = flags or CursorAnchorInfo.FLAG_HAS_INVISIBLE_REGION
                        }
                        if (textLayoutResult.directionAt(offset) == TextDirection.Rtl) {
                            flags = flags or CursorAnchorInfo.FLAG_IS_RTL
                        }
                        builder.addCharacterBounds(
                            i,
                            left,
                            top,
                            right,
                            bottom,
                            flags
                        )
                    }
                }
            }

            // The editor bounds are filled from cursorRect, the same rectangle whose corner
            // offsets the matrix above.
            if (Build.VERSION.SDK_INT >= 33 && includeEditorBounds) {
                EditorBoundsHelper.setEditorBounds(
                    builder,
                    cursorRect
                )
            }
            if (Build.VERSION.SDK_INT >= 34 && includeVisibleLines) {
                CollectionItem.addVisibleLineBounds(
                    builder,
                    textLayoutResult,
                    clipBounds
                )
            }

            viewWrapper.inputMethodManager.updateCursorAnchorInfo(view, builder.build())
            pendingUpdate = false
        }
    }

}
