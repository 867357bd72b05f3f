/*
 * Shows a logout notice whose OK button pops the parent fragment manager's back stack, which
 * returns the user to the previous entry.
 */
package org.quasania.android.login.onboarding.logout

import android.os.Bundle
import android.view.View
import databinding.LogoutAlertBinding
import org.quasania.presentation.features.base.BaseFragment

class LogoutAlertFragment : BaseFragment<LogoutAlertBinding>(LogoutAlertBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        withBinding { okButton.setOnClickListener { parentFragmentManager.popBackStack() } }
    }
}
