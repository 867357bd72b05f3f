/*
 * Subclass of BaseTlsAdapter that only forwards the socket class to its constructor and exposes
 * VERSION, fixed at 0.
 */
package app.common.util;

public final class AndroidTlsAdapter extends BaseTlsAdapter {
   public static final int VERSION;

   static {
      VERSION = 0;
   }

   public AndroidTlsAdapter(Class socketClass) throws NoSuchMethodException {
      super(socketClass);
   }
}
