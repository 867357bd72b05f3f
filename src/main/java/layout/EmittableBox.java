/*
 * Acts as a layout group that places its children in a box with a single content alignment,
 * starting from an empty modifier and top-start alignment. copy builds a deep copy of the child
 * tree.
 */
package layout;

import androidx.compose.ui.Alignment;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

import widget.Element;
import widget.ElementGroup;
import androidx.compose.ui.Modifier;

public final class EmittableBox extends ElementGroup {

    public Alignment contentAlignment;

    public Modifier modifier;

    public EmittableBox() {
        super(0, 3);
        this.modifier = Modifier.Companion;
        this.contentAlignment = Alignment.TOP_START;
    }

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
        EmittableBox emittableBox = new EmittableBox();
        emittableBox.modifier = this.modifier;
        emittableBox.contentAlignment = this.contentAlignment;
        ArrayList listC = this.children;
        // The list is sized to the child count; the default of 10 applies only to a source that is
        // not a collection.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(listC, 10));
        Iterator it = listC.iterator();
        while (it.hasNext()) {
            // Each child is copied by its own copy, which repeats this walk for groups, so no
            // child node is shared; the modifier and alignment are shared by reference.
            arrayList.add(((Element) it.next()).copy());
        }
        emittableBox.children.addAll(arrayList);
        return emittableBox;
    }

    @Override
    public final String toString() {
        return "EmittableBox(modifier=" + this.modifier + ", contentAlignment=" + this.contentAlignment + "children=[\n" + childrenToString() + "\n])";
    }
}
