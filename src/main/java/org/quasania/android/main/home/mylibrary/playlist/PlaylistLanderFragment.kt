/*
 * Shows a playlist screen as a Compose view. PlaylistLanderContent gets the navigation arguments,
 * which the fragment parses on first read, and dependencies resolve through the fragment's own
 * Koin scope.
 */
package org.quasania.android.main.home.mylibrary.playlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.playlist.PlaylistLanderContent
import app.util3.composeViewFor
import org.koin.androidx.scope.fragmentScope
import app.playlist.PlaylistLanderFragmentArgs as PlaylistLanderArgs
import org.koin.core.scope.Scope
import org.koin.android.scope.AndroidScopeComponent

class PlaylistLanderFragment : Fragment(), AndroidScopeComponent {
    /**
     * Koin scope, created lazily on the first read of scope.
     */
    private val koinScope = fragmentScope()
    /** Lazy navArgs delegate; the content reads it when it is first drawn. */
    private val viewModelLazy = navArgs<PlaylistLanderArgs>()

    override val scope: Scope
        get() = koinScope.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeViewFor {
        // Reading value here parses the arguments during the first composition and returns the
        // cached object on later ones.
        PlaylistLanderContent(viewModelLazy.value)
    }
}
