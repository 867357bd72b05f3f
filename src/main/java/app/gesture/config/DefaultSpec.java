/*
 * Holds one static CompositionLocal whose default, used when no provider supplies a value, is a
 * CollectionItem built with 7.
 */
package app.gesture.config;

import androidx.compose.runtime.CompositionLocalKt;

import androidx.compose.runtime.CompositionLocal;
import app.ui5.CollectionItem;

public abstract class DefaultSpec {
   public static final CompositionLocal defaultPaint;

   static {
      CollectionItem item = new CollectionItem(7);
      defaultPaint = CompositionLocalKt.staticCompositionLocalOf(item);
   }
}
