/*
 * Puts PlaybackHistoryContent into a Compose view and gives it this fragment's Koin scope. Beyond
 * the scope, the only extra input the content receives is the value passed as its fragment
 * argument.
 */
package org.quasania.presentation.features.playbackhistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import history.PlaybackHistoryContent
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope
import app.util3.composeViewFor

class PlaybackHistoryFragment : Fragment(), AndroidScopeComponent {

    override val scope: Scope by fragmentScope()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = composeViewFor {
        PlaybackHistoryContent(fragment = this)
    }
}
