/*
 * Snaps a selection offset to a word end: it takes the word around startOffset, trims it to the
 * line given by the lazy line value, and returns state.anchorAt of the word's start or end. The
 * choice moves away from anchorOffset when one end equals it, and otherwise depends on the handle
 * side and whether the selection is crossed.
 */
package app.actions;

import app.util5.CompletionScreenItem;
import app.di.factories.ContentLists;

import selectionlayout.SelectionSnapshot;

import text.ParagraphLayout;
import text.TextMeasureContext;
import di.factories.TextRange;

import values.LazyValue;

import kotlin.jvm.functions.Function0;

public final class CursorOffsetCalculator implements Function0 {
    public final ContentLists state;
    public final int startOffset;
    public final int anchorOffset;
    public final SelectionSnapshot textLayout;
    public final Object lineLimit;

    public CursorOffsetCalculator(ContentLists contentLists, int n, int n2, SelectionSnapshot selectionSnapshot, LazyValue lazyValue) {
        this.state = contentLists;
        this.startOffset = n;
        this.anchorOffset = n2;
        this.textLayout = selectionSnapshot;
        this.lineLimit = lazyValue;
    }

    @Override
    public final Object invoke() {
        ContentLists state = this.state;
        TextMeasureContext measure = (TextMeasureContext) state.layoutResult;
        // Read from the lazy value on each invoke; it may be at or past the last line, which the
        // clamps below handle.
        int line = ((Number) ((LazyValue) this.lineLimit).getValue()).intValue();
        SelectionSnapshot layout = this.textLayout;
        boolean isStartHandle = layout.isStartHandle;
        boolean crossed = layout.crossStatus() == CompletionScreenItem.CROSSED;
        int offset = this.startOffset;
        long wordRange = measure.wordRange(offset);
        ParagraphLayout paragraphs = measure.paragraphs;
        int rangeMarker = TextRange.NONE;
        // wordRange packs start in the high 32 bits and end in the low 32; for 0x0000000500000009
        // start is 5 and end is 9.
        int start = (int) (wordRange >> 32);
        int startLine = paragraphs.lineOf(start);
        int lineCount = paragraphs.lineCount;
        // If the word starts on another line, start moves to the first offset of the target line,
        // or of the last line when the target is past the end.
        if (startLine != line) {
            if (line >= lineCount) {
                start = measure.lineStartOffset(lineCount - 1);
            } else {
                start = measure.lineStartOffset(line);
            }
        }
        int end = (int) (wordRange & 0xffffffffL);
        if (paragraphs.lineOf(end) != line) {
            if (line >= lineCount) {
                end = paragraphs.lineEndOffset(lineCount - 1, false);
            } else {
                end = paragraphs.lineEndOffset(line, false);
            }
        }
        int anchor = this.anchorOffset;
        if (start == anchor) {
            return state.anchorAt(end);
        }
        if (end == anchor) {
            return state.anchorAt(start);
        }
        // When start or end equals the anchor, the other end is taken; otherwise, with
        // isStartHandle XOR crossed true, end wins only when offset lies past end, else end wins
        // whenever offset is at or after start.
        return state.anchorAt((isStartHandle ^ crossed ? offset > end : offset >= start) ? end : start);
    }
}
