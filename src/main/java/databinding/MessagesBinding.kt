/*
 * Binds the messages layout's bar and its content frame to fields over a LinearLayout root.
 * inflate inflates the layout unattached, adds the root to the parent on request, and then calls
 * bind.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import org.quasania.android.R

/**
 * View binding of messages: the messages screen's bar and the frame its content cards are shown in.
 */
class MessagesBinding(
    private val rootView: LinearLayout,
    @JvmField val toolbar: Toolbar,
    @JvmField val fragmentMessagesMain: FrameLayout,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MessagesBinding {
            val root = inflater.inflate(R.layout.messages, parent, false)
            if (attachToParent) {
                parent!!.addView(root)
            }
            return bind(root)
        }

        /**
         * The frame is looked up by fragment_messages_main. That id or toolbar missing from the
         * layout makes bind throw NullPointerException.
         */
        @JvmStatic
        fun bind(view: View): MessagesBinding = MessagesBinding(
            view as LinearLayout,
            view.findViewById<Toolbar>(R.id.toolbar)!!,
            view.findViewById<FrameLayout>(R.id.fragment_messages_main)!!,
        )
    }
}
