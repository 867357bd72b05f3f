/*
 * Shows the retreat survey screen, reading its survey id from the navigation arguments and
 * registering a binder with the base class.
 */
package org.quasania.android.main.home.retreat.survey

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import databinding.FragmentRetreatSurveyBinding
import logging.LogUtils
import org.quasania.presentation.features.base.BaseFragment
import retreatsurvey.RetreatSurveyFragmentArgs

class RetreatSurveyFragment: BaseFragment<FragmentRetreatSurveyBinding>(FragmentRetreatSurveyBinding::inflate) {

    /**
     * navArgs reads the fragment's arguments bundle lazily, on the first access of args, which
     * here is the debug log.
     */
    private val args: RetreatSurveyFragmentArgs by navArgs()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        LogUtils.debug("Retreat survey fragment ${args.surveyId}")
        updateStateInfo(updateState = { FragmentRetreatSurveyBinding.bind(it) })
    }
}
