/*
 * Acts as a leaf layout element that holds only a modifier, which starts empty. copy returns a new
 * spacer sharing the same modifier, since there are no children to copy.
 */
package layout;

import widget.Element;
import androidx.compose.ui.Modifier;

public final class EmittableSpacer implements Element {

    public Modifier modifier = Modifier.Companion;

    @Override
    public final Modifier getModifier() {
        return this.modifier;
    }

    @Override
    public final void setModifier(Modifier modifier) {
        this.modifier = modifier;
    }

    @Override
    public final Element copy() {
        EmittableSpacer emittableSpacer = new EmittableSpacer();
        emittableSpacer.modifier = this.modifier;
        return emittableSpacer;
    }

    @Override
    public final String toString() {
        return "EmittableSpacer(modifier=" + this.modifier + ")";
    }
}
