/*
 * Runs the retreat calendar opt-in screen. It registers a multiple-permission request while the
 * fragment is constructed, loads opt-in data through the view model's use case when the view is
 * created, and renders the resulting state. The permission launcher is a field initializer so that
 * it is registered before the fragment is created, as the Activity Result API requires.
 */
package org.quasania.android.main.home.retreat.optin.calendar

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.distinctUntilChanged
import databinding.FragmentRetreatOptInCalendarBinding
import delegates.OwnerProducer
import delegates.ViewModelInitializer
import injection.DependencyInitializer
import org.quasania.presentation.features.base.BaseFragment
import pd.g_2
import pd.h_2
import pd.i
import retreatoptincalendar.RetreatOptInCalendarBindingInflater
import retreatoptincalendar.RetreatOptInCalendarErrorHandler
import retreatoptincalendar.RetreatOptInCalendarFragmentLambdas
import retreatoptincalendar.RetreatOptInCalendarViewModel
import retreatoptincalendar.RetreatOptInCalendarViewModelLambdas

class RetreatOptInCalendarFragment :
    BaseFragment<FragmentRetreatOptInCalendarBinding>(RetreatOptInCalendarBindingInflater.INSTANCE) {

    val viewModelLazy: g_2 =
        h_2.b(i.NONE, ViewModelInitializer(this, OwnerProducer(this, 15), 15))

    val calendarManagerLazy: g_2 =
        h_2.b(i.SYNCHRONIZED, DependencyInitializer(this, 6))

    /**
     * RequestMultiplePermissions returns a map from each requested permission to whether it was
     * granted.
     */
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            androidx.core.view.inputmethod.a_2(this, 1)
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (viewModelLazy.value as RetreatOptInCalendarViewModel).apply {
            // The use case result is subscribed with a success callback and an observer that also
            // carries the error handler.
            val single = useCase.execute(null).m()
            val onSuccess = RetreatOptInCalendarViewModelLambdas(this, 1)
            val observer = xc.h_2(
                RetreatOptInCalendarViewModelLambdas(this, 2),
                RetreatOptInCalendarErrorHandler.INSTANCE,
                2
            )
            // Subscribe; unexpected failures are rethrown wrapped in a NullPointerException
            try {
                single.k(xc.f_2(observer, onSuccess))
            } catch (e: NullPointerException) {
                // A NullPointerException is rethrown as it is, without being wrapped again.
                throw e
            } catch (e: Throwable) {
                // The message attached to the wrapped failure is subscribeActual failed.
                throw com.google.android.gms.internal.firebase_auth_api.s_2.u(e, "subscribeActual failed", e)
            }
            // The observer is stored on the view model once the subscription has been made.
            disposable = observer
        }.also {
            // The view lifecycle owner removes this observer when the view is destroyed, so only
            // distinct state changes reach the fragment callback while the view exists.
            it.state.distinctUntilChanged().observe(viewLifecycleOwner, RetreatOptInCalendarFragmentLambdas(this, 0))
        }

        withBinding(RetreatOptInCalendarFragmentLambdas(this, 1))
    }
}
