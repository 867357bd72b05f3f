/*
 * Binds fragment_support_ticket_created's back image and feedback button to fields over a
 * LinearLayout root. inflate inflates the layout unattached, adds it to the parent only when
 * asked, and finishes in bind.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import org.quasania.android.R

/**
 * View binding of fragment_support_ticket_created: the created ticket's confirmation, its back
 * button and its feedback button.
 */
class FragmentSupportTicketCreatedBinding(
    private val rootView: LinearLayout,
    @JvmField val ivBackButton: ImageView,
    @JvmField val btnSubmitFeedback: Button,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentSupportTicketCreatedBinding {
            // Passing the parent lets the root take the parent's layout params without being
            // attached yet. Attaching needs a non-null parent.
            val root = inflater.inflate(R.layout.fragment_support_ticket_created, parent, false)
            if (attachToParent) {
                parent!!.addView(root)
            }
            return bind(root)
        }

        /**
         * Both views must exist in the layout, because a missing id throws NullPointerException at
         * its !!.
         */
        @JvmStatic
        fun bind(view: View): FragmentSupportTicketCreatedBinding = FragmentSupportTicketCreatedBinding(
            view as LinearLayout,
            view.findViewById<ImageView>(R.id.ivBackButton)!!,
            view.findViewById<Button>(R.id.btnSubmitFeedback)!!,
        )
    }
}
