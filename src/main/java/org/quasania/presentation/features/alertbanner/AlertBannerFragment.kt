package org.quasania.presentation.features.alertbanner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.screens.AlertBannerContent
import app.util3.composeViewFor
import app.module.scope
import z20.ScopeOwner

class AlertBannerFragment :

    Fragment(), ScopeOwner {
    /**
     * Scope comes from the scope() delegate and is exposed through ScopeOwner for content inside
     * this fragment.
     */
    override val koinScope by scope()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return composeViewFor { AlertBannerContent() }
    }
}
