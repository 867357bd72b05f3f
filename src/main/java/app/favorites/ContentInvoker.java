/*
 * Captures the fourteen arguments of one Person.sheet call plus the caller's flags, so the
 * composition runtime can replay that call as a Function2 of a Composer and an int. Nothing here
 * reads or changes the stored values. invoke only casts its first argument to Composer and
 * forwards the fields in constructor order.
 */
package app.favorites;

import androidx.compose.runtime.internal.ComposableLambda;
import app.graphics.ShapeSpec;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker implements Function2 {
    public final Function0 content;
    public final Modifier owner;
    public final SheetState state;
    public final float width;
    public final boolean enabled;
    public final ShapeSpec shape;
    public final long minSize;
    public final long maxSize;
    public final float ratio;
    public final long padding;
    public final ComposableLambda leading;
    public final Function2 trailing;
    public final Mapper options;
    public final ComposableLambda background;
    public final int flags;

    /**
     * Parameters arrive in the same order Person.sheet takes them, with the changed flags last.
     */
    public ContentInvoker(Function0 function0, Modifier modifier, SheetState sheetState, float f7, boolean z8, ShapeSpec shapeSpec, long j6, long j9, float f8, long j10, ComposableLambda composableLambda, Function2 function2, Mapper mapper, ComposableLambda composableLambda2, int i7) {
        this.content = function0;
        this.owner = modifier;
        this.state = sheetState;
        this.width = f7;
        this.enabled = z8;
        this.shape = shapeSpec;
        this.minSize = j6;
        this.maxSize = j9;
        this.ratio = f8;
        this.padding = j10;
        this.leading = composableLambda;
        this.trailing = function2;
        this.options = mapper;
        this.background = composableLambda2;
        this.flags = i7;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Fields are passed by position, so adding or reordering a Person.sheet parameter means
        // updating the constructor, the fields and this call together; bit 0 of flags is set
        // before ComposeHelpers.updateChangedFlags.
        Person.sheet(this.content, this.owner, this.state, this.width, this.enabled, this.shape, this.minSize, this.maxSize, this.ratio, this.padding, this.leading, this.trailing, this.options, this.background, (Composer) obj, ComposeHelpers.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
