/*
 * Shows AccountContent in a Compose view made by composeViewFor, with koinScope supplied by the
 * scope() delegate to satisfy the Koin interface imported as ScopeOwner.
 */
package org.quasania.presentation.features.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import kv0.AccountContent
import app.util3.composeViewFor
import app.module.scope
import org.koin.android.scope.AndroidScopeComponent as ScopeOwner

class AccountFragment :
    Fragment(),
    ScopeOwner {

    override val koinScope by scope()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        return composeViewFor { AccountContent() }
    }
}
