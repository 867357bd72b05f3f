/*
 * Inflates the next-daily-reflection layout and wraps it in its generated binding, in the
 * three-argument form that BaseFragment takes.
 */
package org.quasania.android.main.home.reflection

import android.view.LayoutInflater
import android.view.ViewGroup
import org.quasania.android.R
import org.quasania.android.databinding.FragmentHomeNextDailyReflectionBinding

object ReflectionBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomeNextDailyReflectionBinding {

    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentHomeNextDailyReflectionBinding {
        // The container supplies layout params but is never attached here. Attachment happens
        // below only when asked, and then container must be non-null or the !! throws.
        val view = inflater.inflate(R.layout.fragment_home_next_daily_reflection, container, false)
        if (attachToParent) {
            container!!.addView(view)
        }
        return FragmentHomeNextDailyReflectionBinding.bind(view)
    }
}
