/*
 * Holds a route descriptor list and a flag, and the companion's a builds one from a Bundle by
 * turning each routes entry into a k_2 and reading supportsDynamicGroupRoute. Only variant 0 gets
 * a descriptive toString listing the routes and whether all are valid.
 */
package xa

import android.os.Bundle
import java.util.Collections

/**
 * A list of route descriptors with a flag. [a] tells the variant apart:
 * 0 is built from a route list, 1 is empty, 2 wraps a list of descriptors.
 */
class r_2 {
    val a: Int
    var b: List<*>? = null
    var c: Boolean = false

    constructor() {
        a = 1
    }

    constructor(list: ArrayList<k_2?>, c: Boolean) {
        a = 0
        // The caller's list is copied before wrapping, so its later changes do not show through.
        b = if (list.isEmpty()) Collections.EMPTY_LIST else Collections.unmodifiableList(ArrayList(list))
        this.c = c
    }

    constructor(descriptors: List<*>, c: Boolean) {
        a = 2
        b = descriptors
        this.c = c
    }

    override fun toString(): String {
        return when (a) {
            0 -> {
                val routes = b!!
                // Valid only when every route is present and valid itself.
                var isValid = true
                for (i in 0 until routes.size) {
                    val route = routes[i] as k_2?
                    if (route == null || !route.e()) {
                        isValid = false
                        break
                    }
                }
                "MediaRouteProviderDescriptor{ " +
                    "routes=" + routes.toTypedArray().contentToString() +
                    ", isValid=" + isValid +
                    " }"
            }
            else -> super.toString()
        }
    }

    companion object {
        @JvmStatic
        fun a(bundle: Bundle?): r_2? {
            // A null bundle gives null, not an empty descriptor.
            if (bundle == null) {
                return null
            }

            val routes = ArrayList<k_2?>()
            val routeBundles = bundle.getParcelableArrayList<Bundle>("routes")
            // A missing routes entry leaves the list empty, still producing variant 0.
            if (routeBundles != null) {
                for (i in routeBundles.indices) {
                    val routeBundle = routeBundles[i]
                    // Null entries stay null so positions match the bundle's list, and toString
                    // then reports isValid=false.
                    routes.add(if (routeBundle != null) k_2(routeBundle) else null)
                }
            }

            val supportsDynamicGroupRoute = bundle.getBoolean("supportsDynamicGroupRoute", false)

            return r_2(routes, supportsDynamicGroupRoute)
        }
    }
}
