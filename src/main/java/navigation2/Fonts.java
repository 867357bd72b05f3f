/*
 * Declares the fonts route, a TransactionalStore placed under main with an empty child list.
 */
package navigation2;

import java.util.List;

import kotlin.collections.EmptyList;

import app.store.TransactionalStore;

public final class Fonts extends TransactionalStore {
   public static final Fonts FONTS = new Fonts("fonts", MainComponent.MAIN, EmptyList.INSTANCE);


   public Fonts(String route, TransactionalStore parent, List children) {
      super(route, parent, children);
   }
}
