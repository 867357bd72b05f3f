package navhost

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/**
 * The NavController of the NavHostFragment that the activity holds in the container with the given
 * id.
 */
fun hostFragment(@IdRes containerId: Int, activity: FragmentActivity): NavController =
    (activity.supportFragmentManager.findFragmentById(containerId) as NavHostFragment).navController
