/*
 * Composable lambda that forwards six stored values to ExpiringContentStore.layout, with mode as
 * the first argument, unless the runtime can skip it.
 */
package app.favorites;

import androidx.compose.runtime.internal.ComposableLambda;
import app.navigation2.FieldStyle;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WrapperFunction implements Function2 {
    public final int mode;
    public final Function2 header;
    public final ComposableLambda colors;
    public final Function2 icon;
    public final Function2 label;
    public final FieldStyle style;
    public final Function2 body;

    public WrapperFunction(int mode, Function2 header, ComposableLambda colors, Function2 icon, Function2 label, FieldStyle style, Function2 body) {
        this.mode = mode;
        this.header = header;
        this.colors = colors;
        this.icon = icon;
        this.label = label;
        this.style = style;
        this.body = body;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composerImpl = (Composer) composer;
        // True unless the low two bits of the changed value are 2; in that case, shouldExecute
        // decides from bit 0 and its own state.
        if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            Function2 function2 = this.body;
            // Passes 0 as the changed value instead of deriving it from the incoming int, and
            // passes the arguments in constructor order.
            ExpiringContentStore.layout(this.mode, this.header, this.colors, this.icon, this.label, this.style, function2, composer, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
