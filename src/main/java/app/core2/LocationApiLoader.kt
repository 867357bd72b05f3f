/*
 * Loads a location API implementation by class name through reflection and initializes it with the
 * given context, allowed providers and configuration. If the class is missing or cannot be built,
 * locationApi stays null and no initialization takes place.
 */
package app.core2

import android.content.Context
import com.braze.configuration.BrazeConfigurationProvider
import com.braze.location.IBrazeLocationApi
import com.braze.enums.LocationProviderName
import java.util.EnumSet

class LocationApiLoader(context: Context, allowedProviders: EnumSet<LocationProviderName>, appConfigurationProvider: BrazeConfigurationProvider) {
    /**
     * The loaded location API, or null if it couldn't be instantiated.
     */
    val locationApi: IBrazeLocationApi?

    init {
        var locationApi: IBrazeLocationApi? = null
        // Any exception from the class lookup, the no-argument constructor or the cast is
        // swallowed, which leaves null.
        try {
            val locationApiClass = Class.forName("com.braze.location.BrazeInternalLocationApi")
            val constructor = locationApiClass.getDeclaredConstructor()
            locationApi = constructor.newInstance() as IBrazeLocationApi
        } catch (ex: Exception) {
            // ignore
        }
        this.locationApi = locationApi

        if (this.locationApi != null) {
            this.locationApi.initWithContext(context, allowedProviders, appConfigurationProvider)
        }
    }
}
