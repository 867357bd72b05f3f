package app.core2

import com.braze.location.IBrazeGeofenceApi
import com.braze.storage.GeofenceDataStoreProvider

/**
 * A class that provides the [IBrazeGeofenceApi] implementation. It attempts to load the Braze
 * implementation and holds null if it's not available.
 *
 * @param dataStoreProvider The [GeofenceDataStoreProvider] to fetch the current state of the
 *  geofence data.
 */
class GeofenceApiProvider(
  private val dataStoreProvider: GeofenceDataStoreProvider,
) {
  /**
   * The loaded API, or null if the implementation is not available.
   */
  val geofenceApi: IBrazeGeofenceApi? = try {
    // The implementation is loaded by name through reflection, so the API works only when that
    // class is on the classpath.
    Class.forName("com.braze.location.BrazeInternalGeofenceApi")
      .getDeclaredConstructor()
      .newInstance() as IBrazeGeofenceApi
  } catch (e: Exception) {
    // Any failure to find, construct or cast the class leaves geofenceApi null, and it is never
    // retried.
    null
  }
}
