/*
 * Shows the user's email preferences. Each time the fragment resumes, it starts a new load through
 * the view model's use case, maps the result with toEmailPreferences and passes it to
 * onEmailPreferencesLoaded. It also attaches a fresh deduplicated view of the view model's state
 * that renders each change. The last LiveData is kept so the next resume can detach the shared
 * observer before attaching it again. onReady runs once, through doWhenReady, after the view is
 * created.
 */
package org.quasania.android.main.menu.account.notifications

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import bindings.EmailPreferencesBinding
import emailpreferences.EmailPreferencesState
import emailpreferences.EmailPreferencesViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.presentation.features.base.BaseFragment

class EmailPreferencesFragment : BaseFragment<EmailPreferencesBinding>(EmailPreferencesBinding::inflate) {

    private val viewModel: EmailPreferencesViewModel by viewModel()
    private var data: LiveData<EmailPreferencesState>? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        doWhenReady {
            viewModel.onReady()
        }
    }

    override fun onResume() {
        super.onResume()
        // distinctUntilChanged returns a new LiveData on every call. Without this removal, the
        // previous one would keep rendering until the view is destroyed, and each state would be
        // drawn twice.
        data?.removeObserver(observer)
        // Drop a load that is still running before fetching the preferences again
        viewModel.subscription?.dispose()
        viewModel.subscription = viewModel.useCase.execute(null)
            .map(viewModel::toEmailPreferences)
            .subscribe(viewModel::onEmailPreferencesLoaded, { error -> error.printStackTrace() })
        // Equal consecutive states are skipped, so an unchanged reload does not trigger render
        // again.
        data = viewModel.state.distinctUntilChanged()
        data?.observe(viewLifecycleOwner, observer)
    }

    /**
     * A single Observer instance is reused so that removeObserver in onResume can find the one
     * that was added earlier.
     */
    private val observer = Observer<EmailPreferencesState> { state -> render(state) }
}
