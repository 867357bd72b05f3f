/*
 * Navigation directions from the home fragment to the nested about web view graph; each read of
 * arguments builds a new Bundle holding the title and body strings.
 */
package app.home

import android.os.Bundle
import androidx.navigation.NavDirections
import org.quasania.android.R

data class ActionHomeFragmentToNestedAboutWebViewNavGraph(
    val title: String,
    val body: String
) : NavDirections {
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("title", title)
            result.putString("body", body)
            return result
        }

    override val actionId: Int
        get() = R.id.action_homeFragment_to_nested_about_web_view_nav_graph
}
