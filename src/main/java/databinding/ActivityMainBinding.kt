/*
 * Binds activity_main's root frame and its navigation host to fields. The one-argument inflate
 * passes a null parent and no attaching, and both inflate paths finish in bind.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import org.quasania.android.R

/**
 * View binding of activity_main: the root frame and the main navigation host.
 */
class ActivityMainBinding(
    private val rootView: FrameLayout,
    val navHostMainFragment: FragmentContainerView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityMainBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivityMainBinding {
            // The view is added to the parent only after inflating, so bind sees the layout root.
            // Passing attachToParent as true with a null parent fails at the !!.
            val root = inflater.inflate(R.layout.activity_main, parent, false)
            if (attachToParent) {
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): ActivityMainBinding {
            // A missing host throws with the id's resource name in the message, so the error names
            // the absent view.
            val host = view.findViewById<FragmentContainerView>(R.id.nav_host_main_fragment)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.nav_host_main_fragment))
            return ActivityMainBinding(view as FrameLayout, host)
        }
    }
}
