/*
 * Attaches a DrawListener to an activity's decor view the first time that activity is seen, while
 * drawListenerAdded is false. Activities are kept in a weak set, so a watched activity can still
 * be garbage collected.
 */
package app.media4;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class FragmentDrawWatcher implements FragmentWatcher {
   public volatile boolean drawListenerAdded;
   public final Set<FragmentActivity> watchedFragments = Collections.newSetFromMap(new WeakHashMap());

   @Override
   public final void watchFragment(FragmentActivity activity) {
      // add returns false for an activity already in the set, so repeat calls attach no second
      // listener.
      if (!this.drawListenerAdded && this.watchedFragments.add(activity)) {
         View decorView = activity.getWindow().getDecorView();
         decorView.getViewTreeObserver().addOnDrawListener(new DrawListener(this, decorView));
      }

   }
}
