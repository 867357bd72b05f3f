/*
 * Groups a CacheOwner, an Android Window and a DispatchHost into one object. Its final fields are
 * set once by the constructor and never reassigned.
 */
package ui.window;

import app.dispatch.DispatchHost;

import android.view.Window;

import app.dispatch8.CacheOwner;

public final class WindowInsetsHolder {
   public final CacheOwner contentInsets;
   public final Window window;
   public final DispatchHost host;

   public WindowInsetsHolder(CacheOwner contentInsets, Window window, DispatchHost host) {
      this.contentInsets = contentInsets;
      this.window = window;
      this.host = host;
   }
}
