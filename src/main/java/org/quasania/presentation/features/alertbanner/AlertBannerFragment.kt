/*
 * Fragment that shows AlertBannerContent as a Compose view and carries a Koin fragment scope
 * through AndroidScopeComponent.
 */
package org.quasania.presentation.features.alertbanner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.screens.AlertBannerContent
import app.util3.composeViewFor
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope

class AlertBannerFragment :

    Fragment(), AndroidScopeComponent {
    /**
     * Scope comes from the fragmentScope() delegate and is exposed through AndroidScopeComponent for content inside
     * this fragment.
     */
    override val scope: Scope by fragmentScope()

    /**
     * The inflater, container and saved state go unused; the returned view comes from
     * composeViewFor alone.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return composeViewFor { AlertBannerContent() }
    }
}
