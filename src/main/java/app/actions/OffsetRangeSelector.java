/*
 * Supplies a packed range around an offset for two granularities: kind 0 builds it from character
 * bounds in the raw layout text, and any other kind returns the layout's word range.
 */
package app.actions;

import app.di.factories.ContentLists;

import functions.ButtonEntity;

import text.RangeUtils;
import text.TextMeasureContext;

import textfield.TextRangeHolder;

public final class OffsetRangeSelector implements CollectionItem {
    /**
     * END_SELECTOR has kind 1 and so takes the word-range branch of valueAt.
     */
    public static final OffsetRangeSelector START_SELECTOR = new OffsetRangeSelector(0);
    public static final OffsetRangeSelector END_SELECTOR = new OffsetRangeSelector(1);
    public static final ButtonEntity SIZE_PROVIDER_1 = new ButtonEntity(1);
    public static final ButtonEntity SIZE_PROVIDER_2 = new ButtonEntity(2);
    public static final ButtonEntity SIZE_PROVIDER_3 = new ButtonEntity(3);
    public static final ButtonEntity SIZE_PROVIDER_4 = new ButtonEntity(4);
    public final int kind;

    public OffsetRangeSelector(int n) {
        this.kind = n;
    }

    @Override
    public long valueAt(ContentLists contentLists, int n) {
        switch (this.kind) {
            case 0: {
                String text = ((TextMeasureContext) contentLists.layoutResult).layoutInput.text.raw;
                // Both bounds are computed on the raw text and combined into one long by
                // RangeUtils.pack, so both kinds return a packed range.
                return RangeUtils.pack(TextRangeHolder.charStart(n, text), TextRangeHolder.charEnd(n, text));
            }
            default:
                return ((TextMeasureContext) contentLists.layoutResult).wordRange(n);
        }
    }
}
