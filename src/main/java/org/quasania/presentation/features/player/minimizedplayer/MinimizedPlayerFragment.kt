/*
 * Hosts the minimized player as a Compose screen inside a plain fragment, and gives the fragment a
 * Koin scope through fragmentScope, so the scope is bound to this fragment's lifecycle.
 */
package org.quasania.presentation.features.player.minimizedplayer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.util3.composeViewFor
import app.player.minimized.MinimizedPlayerScreen
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope
import org.koin.android.scope.AndroidScopeComponent

class MinimizedPlayerFragment : Fragment(), AndroidScopeComponent {
    override val scope: Scope by fragmentScope()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return composeViewFor {
            MinimizedPlayerScreen()
        }
    }
}
