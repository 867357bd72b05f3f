/*
 * Forwards router callbacks to one of three targets, chosen by kind. Kind 0 drives a
 * CastDiscoveryManager, kind 1 calls f or dismiss on a wa.c_2, and kind 2 updates an m. A callback
 * not listed for a kind does nothing, except g, which falls back to the superclass for every kind
 * but 0.
 */
package cast.discovery

import android.widget.ProgressBar
import android.widget.SeekBar
import app.course.details.PlayerModeManager2
import app.interlude.DelegatingAdapter
import wa.m
import xa.t_2
import xa.y_2
import xa.z_2

class MediaRouterCallbackAdapter(val kind:Int, val target: Any): t_2() {


  override fun a(router: z_2, route: y_2) {
    when (kind) {
      1 -> {
        (target as wa.c_2).f()
      }
    }
  }

  override fun b(router: z_2, route: y_2) {
    when (kind) {
      1 -> {
        (target as wa.c_2).f()
      }

      2 -> {
        (target as m).o(true)
      }
    }
  }

  override fun e(router: z_2, route: y_2) {
    when (kind) {
      1 -> {
        (target as wa.c_2).f()
      }
    }
  }

  override fun g( router: z_2, selectedRoute: y_2, reason: Int,  requestedRoute: y_2) {
    when (kind) {
      0 -> {
        val manager = target as CastDiscoveryManager
        // Any earlier subscription goes to lw.c_2.a before the new one replaces it, so the manager
        // holds one at a time.
        manager.routeSubscription
          ?.let { subscription -> lw.c_2.a(subscription) }

        val single = (manager.playerModeManager as PlayerModeManager2)
          .observeState()
          .t()
        // Handler 1 receives the player mode and handler 2 any error; both clear routeSubscription
        // when they finish.
        val observer = io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver(DelegatingAdapter(CastDiscoveryHandler(manager, 1), 15), DelegatingAdapter(CastDiscoveryHandler(manager, 2), 16))
        single.h(observer)
        manager.routeSubscription = observer
      }

      else -> {
        super.g(router, selectedRoute, reason, requestedRoute)
      }
    }
  }

  override fun f(route: y_2) {
    when (kind) {
      1 -> {
        (target as wa.c_2).dismiss()
      }
    }
  }

  override fun h() {
    when (kind) {
      2 -> {
        (target as m).o(false)
      }
    }
  }

  override fun j(item: y_2) {
    when (kind) {
      2 -> {
        val target = target as m
        val slider: ProgressBar? = target.z0.get(item) as SeekBar?
        val volume = item.p
        m.X0

        // The slider moves to the route's p only when one is registered for this route and the
        // route is not the same object as target.X.
        if (slider != null && target.X !== item) {
          slider.progress = volume
        }

      }
    }
  }

}
