/*
 * Acts as a clickable text span tied to one list item. A click passes that item to the item's own
 * definition lambda, and nothing happens when the item has none.
 */
package ui.text;

import android.text.style.ClickableSpan;
import android.view.View;

import di.factories.DefinitionLambda;
import di.factories.ListItem;

public final class LinkSpan extends ClickableSpan {
    public final ListItem link;

    public LinkSpan(ListItem listItem) {
        this.link = listItem;
    }

    @Override
    public final void onClick(View view) {
        ListItem listItem = this.link;
        DefinitionLambda definitionLambda = listItem.getDefinitionLambda();
        if (definitionLambda != null) {
            definitionLambda.handle(listItem);
        }
    }
}
