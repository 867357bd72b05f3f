/*
 * Binds player_options_container by its root frame only. inflate inflates the layout unattached,
 * adds it to the parent on request, and hands it to bind.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import org.quasania.android.R

/**
 * View binding of player_options_container: the frame the player's options are shown in.
 */
class PlayerOptionsContainerBinding(
    private val rootView: FrameLayout,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PlayerOptionsContainerBinding {
            val root = inflater.inflate(R.layout.player_options_container, parent, false)
            if (attachToParent) {
                parent!!.addView(root)
            }
            return bind(root)
        }

        /**
         * No child is looked up, so the cast to FrameLayout is the only check bind makes.
         */
        @JvmStatic
        fun bind(view: View): PlayerOptionsContainerBinding = PlayerOptionsContainerBinding(view as FrameLayout)
    }
}
