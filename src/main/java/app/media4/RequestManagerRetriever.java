/*
 * Returns a RequestManager for a Context. On the main thread, a FragmentActivity gets one manager
 * per Lifecycle. That manager is kept in the managerTargetCache map and removed by a
 * LifecycleDestroyListener when the lifecycle is destroyed. Other ContextWrappers are replaced by
 * their base context and looked up again. Calls off the main thread, Application contexts and
 * anything left over fall back to one lazily built application-wide manager. Each live
 * FragmentActivity served is first handed to the fragment watcher chosen in the constructor.
 */
package app.media4;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.HashMap;

import app.notification.internal.b0_2;
import app.notification.internal.d0_2;
import app.notification.internal.f0_2;
import app.notification.internal.g0_2;
import app.notification.internal.u_2;

public final class RequestManagerRetriever implements Handler.Callback {
   /**
    * Used in place of a null factory passed to the constructor.
    */
   public static final g0_2 DEFAULT_FACTORY = new g0_2(17);
   public final RequestManagerFactory factory;
   public final FragmentWatcher fragmentWatcher;
   public final s8.s_2 managerTargetCache;
   public volatile RequestManager requestManager;

   public RequestManagerRetriever(RequestManagerFactory factory) {
      if (factory == null) {
         factory = DEFAULT_FACTORY;
      }

      this.factory = factory;
      this.managerTargetCache = new s8.s_2(factory);
      FragmentWatcher watcher;
      // FragmentDrawWatcher is used only when both u_2 flags are true; otherwise a b0_2 watcher is
      // used.
      if (u_2.f && u_2.e) {
         watcher = new FragmentDrawWatcher();
      } else {
         watcher = new b0_2(17);
      }

      this.fragmentWatcher = watcher;
   }

   /**
    * Follows the ContextWrapper chain through getBaseContext until it reaches an Activity, and
    * returns null when the chain ends at a context that is not a wrapper. Example: a wrapper
    * around an Activity returns that Activity after one step.
    */
   public static Activity findActivity(Context context) {
      if (context instanceof Activity) {
         return (Activity)context;
      } else {
         return context instanceof ContextWrapper ? findActivity(((ContextWrapper)context).getBaseContext()) : null;
      }
   }

   /**
    * Returning false tells the Handler that this callback consumed no message.
    */
   @Override
   public final boolean handleMessage(Message message) {
      return false;
   }

   public final RequestManager getRequestManager(Context context) {
      if (context == null) {
         throw new IllegalArgumentException("You cannot start a load on a null Context");
      } else {
         char[] hexChars = zl.k_2.a;
         // The per-lifecycle path needs both the main thread and a context that is not an
         // Application. Any other call goes straight to the application-wide manager below.
         if (Looper.myLooper() == Looper.getMainLooper() && !(context instanceof Application)) {
            if (context instanceof FragmentActivity) {
               FragmentActivity activity = (FragmentActivity)context;
               Looper looper = Looper.myLooper();
               Looper mainLooper = Looper.getMainLooper();
               if (looper == mainLooper) {
                  if (!activity.isDestroyed()) {
                     this.fragmentWatcher.watchFragment(activity);
                     Activity hostActivity = findActivity(activity);
                     boolean isVisible;
                     // The activity counts as visible unless findActivity reports it finishing.
                     // Only a visible activity gets j called on a newly built manager.
                     if (hostActivity != null && hostActivity.isFinishing()) {
                        isVisible = false;
                     } else {
                        isVisible = true;
                     }

                     s8.s_2 cache = this.managerTargetCache;
                     Glide glide = Glide.b(activity.getApplicationContext());
                     Lifecycle lifecycle = activity.getLifecycle();
                     FragmentManager fragmentManager = activity.getSupportFragmentManager();
                     zl.k_2.a();
                     zl.k_2.a();
                     // One request manager per lifecycle, created on first use
                     RequestManager manager = (RequestManager)((HashMap)cache.b).get(lifecycle);
                     if (manager == null) {
                        // A holder is created only when a new manager is built. Its constructor
                        // hooks it to the lifecycle, so events reach the listeners added to it.
                        LifecycleListenerHolder holder = new LifecycleListenerHolder(lifecycle);
                        manager = ((RequestManagerFactory)cache.c).buildRequestManager(glide, holder, new f0_2(cache, fragmentManager), activity);
                        ((HashMap)cache.b).put(lifecycle, manager);
                        // This listener is added after the put, so destroying the lifecycle
                        // removes this exact entry. If the lifecycle is already DESTROYED,
                        // addListener calls onDestroy at once and the entry is removed before the
                        // method returns.
                        holder.addListener(new LifecycleDestroyListener(cache, lifecycle));
                        if (isVisible) {
                           manager.j();
                        }
                     }

                     return manager;
                  }

                  throw new IllegalArgumentException("You cannot start a load for a destroyed activity");
               }

               return this.getRequestManager(activity.getApplicationContext());
            }

            // A wrapper is replaced by its base context only when that base has a non-null
            // application context; otherwise the call falls through to the shared manager.
            if (context instanceof ContextWrapper) {
               ContextWrapper wrapper = (ContextWrapper)context;
               if (wrapper.getBaseContext().getApplicationContext() != null) {
                  return this.getRequestManager(wrapper.getBaseContext());
               }
            }
         }

         // Fall back to a single application-wide request manager
         if (this.requestManager == null) {
            // Double-checked locking on this retriever, together with the volatile field, builds
            // the shared manager at most once, even when several threads make the first call
            // together.
            synchronized(this) {
               if (this.requestManager == null) {
                  this.requestManager = this.factory.buildRequestManager(Glide.b(context.getApplicationContext()), new mm.c_2(16), new d0_2(17), context.getApplicationContext());
               }
            }
         }

         return this.requestManager;
      }
   }
}
