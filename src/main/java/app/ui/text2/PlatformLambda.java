/*
 * Stored Compose callback that redraws one of two views from a tag, a name and a long value.
 * invoke casts its first argument to Composer, ignores the second, sets the lowest bit of the
 * stored changed flags and passes them through updateChangedFlags. Variant 0 calls
 * SortRenderer.render; any other variant calls ContentType.renderPair with the same arguments.
 */
package app.ui.text2;

import app.android.context.ContentType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sorting.SortRenderer;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;

public final class PlatformLambda implements Function2 {
    public final int variant;
    public final String tag;
    public final String name;
    public final long value;
    public final int changed;

    /**
     * Parameter order differs from field order: callers pass changed and variant first, then
     * value, tag and name.
     */
    public PlatformLambda(int changed, int variant, long value, String tag, String name) {
        this.variant = variant;
        this.tag = tag;
        this.name = name;
        this.value = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerValue;
                int changedFlags = ComposeHelpers.updateChangedFlags(this.changed | 1);
                SortRenderer.render(this.tag, this.name, this.value, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerValue;
                int changedFlags2 = ComposeHelpers.updateChangedFlags(this.changed | 1);
                ContentType.renderPair(this.tag, this.name, this.value, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
