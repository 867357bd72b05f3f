/*
 * Provides text drawing helpers: a test of whether a color filter's anchor mode differs from 1, a
 * clamped alpha setter for a TextPaint, and a loop that draws stacked lines in list order. UNSET
 * is the shared false state that StateCallback uses after a failed initialization.
 */
package ui.text;

import android.text.TextPaint;

import di.factories.AnchorSelector;
import di.factories.BoxAlignment;
import di.factories.ColorFilter;
import di.factories.ContentLists;
import di.factories.InsetsHostView;
import di.factories.MapEntrySerializer;

import drawing.DrawOptions;

import androidx.compose.ui.graphics.Brush;
import graphics.ContentSearchEntity;
import graphics.GetIntroPackUseCase;

import ui.brush.ListAdapter;

import java.util.ArrayList;

public abstract class TextDrawing {

    public static final BooleanState UNSET = new BooleanState(false);

    public static final boolean isNotBold(ColorFilter colorFilter) {
        BoxAlignment boxAlignment;
        // A null serializer or selector yields a value of 0, so the result is true.
        MapEntrySerializer mapEntrySerializer = colorFilter.serializer;
        AnchorSelector anchorSelector = mapEntrySerializer != null ? mapEntrySerializer.selector : null;
        if (anchorSelector != null) {
            int mode = anchorSelector.mode;
            boxAlignment = new BoxAlignment(mode);
        } else {
            boxAlignment = null;
        }
        // For example, mode 1 gives false, while mode 0 or 2 gives true.
        return ((boxAlignment != null ? boxAlignment.value : 0) == 1) ^ true;
    }

    public static final void applyAlpha(TextPaint textPaint, float alpha) {
        if (Float.isNaN(alpha)) {
            return;
        }
        if (alpha < 0.0f) {
            alpha = 0.0f;
        }
        if (alpha > 1.0f) {
            alpha = 1.0f;
        }
        // The alpha is clamped to 0 to 1 and then scaled to 0 to 255. For example, 0.5 gives
        // round(127.5) = 128, and 1.3 clamps to 1, giving 255. A NaN alpha leaves the paint
        // unchanged.
        textPaint.setAlpha(Math.round(alpha * 255));
    }

    public static final void drawLines(ContentLists contentLists, GetIntroPackUseCase getIntroPackUseCase, Brush brush, float alpha, ContentSearchEntity contentSearchEntity, ListAdapter listAdapter, DrawOptions drawOptions) {
        ArrayList arrayList = contentLists.items;
        int size = arrayList.size();
        // Lines draw in list order at the current origin, and an empty list draws nothing and
        // leaves the origin untouched.
        for (int i = 0; i < size; i++) {
            InsetsHostView insetsHostView = (InsetsHostView) arrayList.get(i);
            insetsHostView.content.draw(getIntroPackUseCase, brush, alpha, contentSearchEntity, listAdapter, drawOptions);
            // move down past the line just drawn
            getIntroPackUseCase.translate(0.0f, insetsHostView.content.getHeight());
        }
    }
}
