/*
 * Hosts the profile Compose screen, passes it the navigation arguments this fragment was opened
 * with, and gives it a Koin scope tied to the fragment.
 */
package org.quasania.presentation.features.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.util3.composeViewFor
import app.profile.ProfileFragmentArgs
import app.profile.ProfileScreen
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope

class ProfileFragment : Fragment(), AndroidScopeComponent {
    override val scope: Scope by fragmentScope()

    /**
     * navArgs reads the fragment's arguments bundle lazily, so it is parsed on first access inside
     * the composition.
     */
    val args: ProfileFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return composeViewFor {
            ProfileScreen(args)
        }
    }
}
