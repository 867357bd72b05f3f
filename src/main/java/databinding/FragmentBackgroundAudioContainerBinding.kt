/*
 * Binds fragment_background_audio_container, which exposes only its root frame and no child views.
 * inflate inflates the layout unattached, adds the root to the parent only when asked, and then
 * passes it to bind.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import org.quasania.android.R

/**
 * View binding of fragment_background_audio_container: the frame the timer's background sounds are shown in.
 */
class FragmentBackgroundAudioContainerBinding(
    private val rootView: FrameLayout,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentBackgroundAudioContainerBinding {
            val root = inflater.inflate(R.layout.fragment_background_audio_container, parent, false)
            if (attachToParent) {
                parent!!.addView(root)
            }
            return bind(root)
        }

        /**
         * With no lookups, the only check is the cast: a root other than a FrameLayout throws
         * ClassCastException.
         */
        @JvmStatic
        fun bind(view: View): FragmentBackgroundAudioContainerBinding = FragmentBackgroundAudioContainerBinding(view as FrameLayout)
    }
}
