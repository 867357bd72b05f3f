package app.track;

import app.actions.OffsetSupplier;
import app.collect.Collector;
import app.favorites.SliderColors;
import app.interop.ColorHolder;
import app.interop.ContextLocals;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import composables.PanelLambda;
import com.bumptech.glide.e_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The class takes a Composer and an int of change flags, and the variant chooses what it does.
 * Variants 0 and 1 pass the collector, modifier, slider colors, flag and long value to e_2.n. Any
 * other variant provides the color holder as a local and composes a PanelLambda inside it. The
 * primary and secondary fields hold different types depending on the variant, so each constructor
 * must be paired with the matching branch.
 */
public final class RenderLambda implements Function2 {
    public final int variant;
    public final Object primary;
    public final long longValue;
    public final boolean flag;
    public final Modifier modifier;
    public final Object secondary;

    /**
     * Fixes the variant at 2, so invoke takes the branch that provides the local.
     */
    public RenderLambda(ColorHolder colorHolder, long j, boolean z, Modifier modifier2, OffsetSupplier offsetSupplier) {
        this.variant = 2;
        this.primary = colorHolder;
        this.longValue = j;
        this.flag = z;
        this.modifier = modifier2;
        this.secondary = offsetSupplier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ((Integer) obj2).intValue();
                // The incoming change flags are unboxed but not used. A fixed value from
                // updateChangedFlags is passed instead.
                e_2.n((Collector) this.primary, this.modifier, (SliderColors) this.secondary, this.flag, this.longValue, (Composer) obj, ComposeHelpers.updateChangedFlags(24583));
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();
                e_2.n((Collector) this.primary, this.modifier, (SliderColors) this.secondary, this.flag, this.longValue, (Composer) obj, ComposeHelpers.updateChangedFlags(24583));
                return Unit.INSTANCE;
            default:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                boolean z = false;
                // z stays false only when the low two bits equal 2. For example, flags 6 give 6 &
                // 3 = 2 and z false, while flags 1 give z true.
                if ((intValue & 3) != 2) {
                    z = true;
                }
                Composer composerImpl = (Composer) composer;
                // When shouldExecute declines, the group is skipped instead of rendered.
                if (composerImpl.shouldExecute(z, intValue & 1)) {
                    // The panel content is remembered as a composable lambda, then composed while
                    // the color holder is provided through the local.
                    ComposeHelpers.provideLocal(ContextLocals.localColorHolder.provides((ColorHolder) this.primary), ComposableLambdaKt.rememberComposableLambda(1260045569, true, new PanelLambda(this.longValue, this.flag, this.modifier, (OffsetSupplier) this.secondary), composer, 0), composer, 56);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * i2 becomes the variant, so 0 or 1 matches these field types to their branch. i is accepted
     * but not stored.
     */
    public RenderLambda(Collector collector, Modifier modifier2, SliderColors sliderColors, boolean z, long j, int i, int i2) {
        this.variant = i2;
        this.primary = collector;
        this.modifier = modifier2;
        this.secondary = sliderColors;
        this.flag = z;
        this.longValue = j;
    }
}
