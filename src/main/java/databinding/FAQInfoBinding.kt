/*
 * Binds the faq_info layout's bar, progress bar and five text entries to typed fields. inflate
 * inflates the layout without attaching it, adds the root to the parent only when asked, and then
 * hands it to bind. bind requires a LinearLayout root that contains every listed id.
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

/**
 * View binding of faq_info: the help screen's bar, its progress, its FAQ sections and its about
 * and privacy entries.
 */
class FAQInfoBinding(
    private val rootView: LinearLayout,
    @JvmField val toolbar: Toolbar,
    @JvmField val progress: ProgressBar,
    @JvmField val tvFaqGeneral: TextView,
    @JvmField val tvFaqMeditation: TextView,
    @JvmField val tvFaqTechAndAccount: TextView,
    @JvmField val tvAbout: TextView,
    @JvmField val tvPrivacyAndLegal: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FAQInfoBinding {
            // Attaching after inflation keeps bind working on the layout root. attachToParent set
            // to true with no parent throws at the !!.
            val root = inflater.inflate(R.layout.faq_info, parent, false)
            if (attachToParent) {
                parent!!.addView(root)
            }
            return bind(root)
        }

        /**
         * The lookups run in constructor order, and the first missing id throws
         * NullPointerException before the binding is built.
         */
        @JvmStatic
        fun bind(view: View): FAQInfoBinding = FAQInfoBinding(
            view as LinearLayout,
            view.findViewById<Toolbar>(R.id.toolbar)!!,
            view.findViewById<ProgressBar>(R.id.progress)!!,
            view.findViewById<TextView>(R.id.tvFaqGeneral)!!,
            view.findViewById<TextView>(R.id.tvFaqMeditation)!!,
            view.findViewById<TextView>(R.id.tvFaqTechAndAccount)!!,
            view.findViewById<TextView>(R.id.tvAbout)!!,
            view.findViewById<TextView>(R.id.tvPrivacyAndLegal)!!,
        )
    }
}
