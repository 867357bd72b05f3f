/*
 * Base state that returns its items according to the concrete subclass: a loaded state gives its
 * view item's items, and an empty state gives its customize items.
 */
package profile.trends;

import app.flow3.ComposableScope;

import errors.ExhaustiveError;

import java.util.List;

public abstract class ListBackedType implements ComposableScope {
   public final List getItems() {
      List items;
      if(this instanceof LoadedTrendsState) {
         items = ((LoadedTrendsState)this).viewItem.items;
      } else {
         if(!(this instanceof EmptyTrendsState)) {
            // Any subclass other than the two handled here throws ExhaustiveError(0).
            throw new ExhaustiveError(0);
         }

         items = ((EmptyTrendsState)this).customizeItems;
      }

      return items;
   }
}
