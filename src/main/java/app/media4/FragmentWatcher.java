/*
 * A single-method hook, called with an activity that the caller wants watched.
 */
package app.media4;

import androidx.fragment.app.FragmentActivity;

public interface FragmentWatcher {
   void watchFragment(FragmentActivity activity);
}
