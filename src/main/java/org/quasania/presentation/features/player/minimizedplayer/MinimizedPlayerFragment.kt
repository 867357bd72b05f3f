package org.quasania.presentation.features.player.minimizedplayer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.composeview.composeViewFor
import app.fragmentscope.scoped
import app.player.minimized.MinimizedPlayerScreen
import app.scope.ScopeOwner

/**
 * Hosts the minimized player screen in a Compose view; the fragment supplies the scope that the
 * screen's dependencies are resolved from.
 */
class MinimizedPlayerFragment : Fragment(), ScopeOwner {
    override val scope by scoped()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return composeViewFor {
            MinimizedPlayerScreen()
        }
    }
}
