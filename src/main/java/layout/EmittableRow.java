/*
 * Acts as a layout group that lays children out in a row, with horizontal and vertical alignment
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

public final class EmittableRow extends ElementGroup {

    public int horizontalAlignment;

    public Modifier modifier;

    public int verticalAlignment;

    public EmittableRow() {
        super(0, 3);
        this.modifier = Modifier.Companion;
        this.horizontalAlignment = 0;
        this.verticalAlignment = 0;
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
        EmittableRow emittableRow = new EmittableRow();
        emittableRow.modifier = this.modifier;
        emittableRow.horizontalAlignment = this.horizontalAlignment;
        emittableRow.verticalAlignment = this.verticalAlignment;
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
        emittableRow.children.addAll(arrayList);
        return emittableRow;
    }

    @Override
    public final String toString() {
        // The alignments are stored as bare ints, so the static format methods supply their text
        // without allocating wrappers.
        return "EmittableRow(modifier=" + this.modifier + ", horizontalAlignment=" + HorizontalAlignment.format(this.horizontalAlignment) + ", verticalAlignment=" + VerticalAlignment.format(this.verticalAlignment) + ", children=[\n" + childrenToString() + "\n])";
    }
}
