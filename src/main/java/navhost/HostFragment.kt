package navhost

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation

/**
 * The NavController of the NavHostFragment in the activity's container view with the given id,
 * the main host or one nested in a screen (the tabs' host in the tab bar).
 */
fun hostFragment(@IdRes containerId: Int, activity: FragmentActivity): NavController =
    Navigation.findNavController(activity, containerId)
