/*
 * Menu entry that pairs a key with an Android TextClassification and an int index. toString prints
 * all three, and shows the TextClassification through its own string form.
 */
package app.textselection.model;

import android.view.textclassifier.TextClassification;


public final class TextContextMenuRemoteActionItem extends KeyedItem {
    public final TextClassification textClassification;
    public final int index;

    public TextContextMenuRemoteActionItem(Object obj, TextClassification textClassification, int i) {
        super(obj);
        this.textClassification = textClassification;
        this.index = i;
    }

    @Override
    public final String toString() {
        return new StringBuilder("TextContextMenuRemoteActionItem(key=").append(key).append(", textClassification=").append(this.textClassification).append(", index=").append(this.index).append(')').toString();
    }
}
