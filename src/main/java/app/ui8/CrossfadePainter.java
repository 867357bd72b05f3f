/*
 * Draws a crossfade from fromPainter to toPainter over durationMillis, timed from the first frame
 * drawn. Alpha and color filter are held in Compose state, so changes from the host trigger a
 * redraw. Each unfinished frame reads and bumps recomposeCount, and that state write keeps new
 * frames coming until the fade completes. Once complete, only toPainter is drawn and the outgoing
 * painter is released.
 */
package app.ui8;

import android.os.SystemClock;

import app.ranges.Interpolation;
import app.storage.TaggedHolder;
import app.store.ComposeHelpers;
import androidx.compose.runtime.MutableState;
import app.support2.UiHelpers;

import geometry.Offsets;

import graphics.ColorFilter;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import androidx.compose.ui.graphics.painter.Painter;

import layout.ContentScale;
import layout.LayoutUtils;

/**
 * Intrinsic size is the larger of the two painters on each axis, and a null painter counts as 0 by
 * 0.
 */
public final class CrossfadePainter extends Painter {
    public final ContentScale contentScale;
    public final MutableState colorFilterState;
    public boolean finished;
    public Painter fromPainter;
    public final int durationMillis;
    public long startTimeMillis;
    public final MutableState alphaState;
    public final MutableState recomposeCount;
    public final boolean reverse;
    public final Painter toPainter;

    public CrossfadePainter(Painter fromPainter, Painter toPainter, ContentScale contentScale, int durationMillis, boolean reverse) {
        this.fromPainter = fromPainter;
        this.toPainter = toPainter;
        this.contentScale = contentScale;
        this.durationMillis = durationMillis;
        this.reverse = reverse;
        this.recomposeCount = ComposeHelpers.mutableStateOf(0);
        // -1 marks that no frame has been drawn yet, so the clock starts at the first onDraw
        // rather than at construction.
        this.startTimeMillis = -1L;
        this.alphaState = ComposeHelpers.mutableStateOf(Float.valueOf(1.0f));
        this.colorFilterState = ComposeHelpers.mutableStateOf(null);
    }

    @Override
    public final boolean applyAlpha(float alpha) {
        alphaState.setValue(Float.valueOf(alpha));
        return true;
    }

    @Override
    public final boolean applyColorFilter(ColorFilter colorFilter) {
        colorFilterState.setValue(colorFilter);
        return true;
    }

    @Override
    public final long getIntrinsicSize() {
        long toSize = 0L;
        Painter painter = fromPainter;
        long fromSize = painter != null ? painter.getIntrinsicSize() : 0L;
        Painter target = toPainter;
        if (target != null) {
            toSize = target.getIntrinsicSize();
        }
        // 9205357640488583168L is the packed "unspecified" size
        if (fromSize != 9205357640488583168L && toSize != 9205357640488583168L) {
            return UiHelpers.packFloatPair(Math.max(Offsets.getX(fromSize), Offsets.getX(toSize)), Math.max(
                    Offsets.getY(fromSize), Offsets.getY(toSize)));
        }
        return 9205357640488583168L;
    }

    @Override
    public final void onDraw(DrawScope drawScope) {
        boolean done = finished;
        MutableState alpha = alphaState;
        Painter painter = toPainter;
        if (done) {
            drawPainter(drawScope, painter, ((Number) alpha.getValue()).floatValue());
            return;
        }
        long uptimeMillis = SystemClock.uptimeMillis();
        if (startTimeMillis == -1) {
            startTimeMillis = uptimeMillis;
        }
        // With durationMillis 300 and 150 ms elapsed, fraction is 0.5 and, at alpha 1, toAlpha is
        // 0.5. fromAlpha is 0.5 when reversing, otherwise it stays 1.0, so the old image stays
        // fully opaque under the incoming one.
        float fraction = ((float) (uptimeMillis - startTimeMillis)) / (float) durationMillis;
        float clamp = Interpolation.clamp(fraction, 0.0f, 1.0f);
        float toAlpha = ((Number) alpha.getValue()).floatValue() * clamp;
        float fromAlpha;
        if (reverse) {
            fromAlpha = ((Number) alpha.getValue()).floatValue() - toAlpha;
        } else {
            fromAlpha = ((Number) alpha.getValue()).floatValue();
        }
        // The raw fraction is used, so any frame at or past the duration ends the fade. Every
        // later frame takes the early return and skips the clock.
        finished = fraction >= 1.0f;
        drawPainter(drawScope, fromPainter, fromAlpha);
        drawPainter(drawScope, painter, toAlpha);
        if (finished) {
            fromPainter = null;
            return;
        }
        MutableState counter = recomposeCount;
        counter.setValue(Integer.valueOf(((Number) counter.getValue()).intValue() + 1));
    }

    /**
     * Skips null or fully transparent painters. When both the intrinsic size and the draw size are
     * known, scales by contentScale and centers the result. For a 200x100 area with 100x100 scaled
     * content, the offsets are 50 and 0. The negated call after the draw undoes the offset so
     * later draws are not displaced.
     */
    public final void drawPainter(DrawScope drawScope, Painter from, float alpha) {
        if (from != null) {
            if (alpha <= 0.0f) {
                return;
            }

            long size = drawScope.getSize();
            long scaledSize = size;

            long intrinsicSize = from.getIntrinsicSize();

            if (intrinsicSize != 9205357640488583168L && !Offsets.isUnspecified(intrinsicSize) && size != 9205357640488583168L && !Offsets.isUnspecified(size)) {
                scaledSize = LayoutUtils.applyScale(intrinsicSize, contentScale.computeScale(intrinsicSize, size));
            }

            if (size == 9205357640488583168L || Offsets.isUnspecified(size)) {
                from.draw(drawScope, scaledSize, alpha, (ColorFilter) colorFilterState.getValue());
            } else {
                // center the scaled content inside the draw area
                float f2 = 2;
                float offsetX = (Offsets.getX(size) - Offsets.getX(scaledSize)) / f2;
                float offsetY = (Offsets.getY(size) - Offsets.getY(scaledSize)) / f2;
                TaggedHolder target = (TaggedHolder) drawScope.getDrawContext().target;
                target.setBounds(offsetX, offsetY, offsetX, offsetY);

                from.draw(drawScope, scaledSize, alpha, (ColorFilter) colorFilterState.getValue());
                TaggedHolder restoreTarget = (TaggedHolder) drawScope.getDrawContext().target;
                float offsetX2 = -offsetX;
                float offsetY2 = -offsetY;
                restoreTarget.setBounds(offsetX2, offsetY2, offsetX2, offsetY2);
            }

        }
    }

}
