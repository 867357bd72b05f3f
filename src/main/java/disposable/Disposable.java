/*
 * A single dispose method for objects whose resources can be released.
 */
package disposable;

public interface Disposable {
   void dispose();
}
