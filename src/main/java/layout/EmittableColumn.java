/*
 * Acts as a layout group that stacks children in a column, with vertical and horizontal alignment
 * kept as plain int codes that both start at 0. copy builds a deep copy of the child tree.
 * toString wraps each code in its formatter before printing the children.
 */
package layout;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

import widget.Element;
import widget.ElementGroup;
import androidx.compose.ui.Modifier;

public final class EmittableColumn extends ElementGroup {

    public int horizontalAlignment;

    public Modifier modifier;

    public int verticalAlignment;

    public EmittableColumn() {
        super(0, 3);
        this.modifier = Modifier.Companion;
        this.verticalAlignment = 0;
        this.horizontalAlignment = 0;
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
        EmittableColumn emittableColumn = new EmittableColumn();
        emittableColumn.modifier = this.modifier;
        emittableColumn.verticalAlignment = this.verticalAlignment;
        emittableColumn.horizontalAlignment = this.horizontalAlignment;
        ArrayList listC = this.children;
        // The list is sized to the current child count; the default of 10 applies only when the
        // source is not a collection.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(listC, 10));
        Iterator it = listC.iterator();
        while (it.hasNext()) {
            // Each child is copied by its own copy, so nested groups repeat this walk and no child
            // node is shared; the modifier is shared by reference.
            arrayList.add(((Element) it.next()).copy());
        }
        emittableColumn.children.addAll(arrayList);
        return emittableColumn;
    }

    @Override
    public final String toString() {
        // The alignments are stored as bare ints, so the static format methods supply their text
        // without allocating wrappers.
        return "EmittableColumn(modifier=" + this.modifier + ", verticalAlignment=" + VerticalAlignment.format(this.verticalAlignment) + ", horizontalAlignment=" + HorizontalAlignment.format(this.horizontalAlignment) + ", children=[\n" + childrenToString() + "\n])";
    }
}
