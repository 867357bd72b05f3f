/*
 * Holds one discovered cast device's identity, display name, version and route.
 */
package cast.discovery

import androidx.mediarouter.media.MediaRouter

data class CastDeviceViewItem(
  val id: String,
  val name: String,
  val version: String,
  val routeDevice: MediaRouter.RouteInfo?
)
