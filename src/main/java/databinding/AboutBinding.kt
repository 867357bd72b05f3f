/*
 * Ties the about layout's views to typed fields. inflate builds the layout and passes its root to
 * bind, which looks up each child by id. bind can also be called alone on a view inflated
 * elsewhere, as long as its root is a LinearLayout.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import org.quasania.android.R

/** View binding of about: the about screen's bar, its progress, its about pages and the app's version. */
class AboutBinding(
    private val rootView: LinearLayout,
    @JvmField val toolbar: Toolbar,
    @JvmField val progress: ProgressBar,
    @JvmField val tvAboutCourses: TextView,
    @JvmField val tvAboutFounder: TextView,
    @JvmField val tvVersion: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AboutBinding {
            // The layout is inflated unattached so that bind gets the layout's own root. With
            // attachToParent set, the root is added afterwards, which needs a non-null parent or
            // the !! throws.
            val root = inflater.inflate(R.layout.about, parent, false)
            if (attachToParent) {
                parent!!.addView(root)
            }
            return bind(root)
        }

        /**
         * Each lookup is forced with !!, so a layout missing any of these ids throws
         * NullPointerException here.
         */
        @JvmStatic
        fun bind(view: View): AboutBinding = AboutBinding(
            view as LinearLayout,
            view.findViewById<Toolbar>(R.id.toolbar)!!,
            view.findViewById<ProgressBar>(R.id.progress)!!,
            view.findViewById<TextView>(R.id.tvAboutCourses)!!,
            view.findViewById<TextView>(R.id.tvAboutFounder)!!,
            view.findViewById<TextView>(R.id.tvVersion)!!,
        )
    }
}
