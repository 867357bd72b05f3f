/*
 * Describes navigation from the tab bar to the DalroZo fragment: getPosition gives the action id,
 * and arguments packs playlistId under the key "playlistId" in a new Bundle on every read.
 */
package app.navigation7

import android.os.Bundle
import app.navigation9.BundleProvider
import org.quasania.android.R

data class TabBarToDalroZoAction(
    val playlistId: String
) : BundleProvider {

    override fun getPosition(): Int = R.id.action_tabBarFragment_to_dalroZoFragment

    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putString("playlistId", playlistId)
        return bundle
    }

    override fun toString() = "ActionTabBarFragmentToDalroZoFragment(playlistId=$playlistId)"
}
