/*
 * Shows a course's author and instructor profile. After the view is created, it asks the view
 * model to load the course for the held media parameters, then fills the binding from each
 * distinct hasMoreInfo value. Nothing is loaded or observed when the parameters are null.
 */
package org.quasania.android.views.coursemoreinfo

import courseinfo.CourseMoreInfoViewModel

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.lifecycle.distinctUntilChanged

import databinding.CourseMoreInfoFragmentContentBinding

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import org.quasania.android.analytics.Analytics
import org.quasania.android.analytics.model.MediaParameters
import org.quasania.presentation.features.base.BaseFragment

class CourseMoreInfoFragment :
    BaseFragment<CourseMoreInfoFragmentContentBinding>(CourseMoreInfoFragmentContentBinding::inflate) {

    private val mediaParameters: MediaParameters? = null

    private val analytics: Analytics by inject()

    private val viewModel: CourseMoreInfoViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val parameters = mediaParameters ?: return

        viewModel.run {
            getCourse(parameters)

            // The observer is tied to viewLifecycleOwner, and distinctUntilChanged skips repeated
            // equal values.
            hasMoreInfo.distinctUntilChanged().observe(
                viewLifecycleOwner,
            ) {
                // Both views are made visible only when a value arrives.
                binding.authorName.isVisible = true
                binding.authorName.text = it.author
                binding.instructorProfile.isVisible = true
                // The profile gets the image URL and a one-item author list.
                binding.instructorProfile.bind(
                    imageUrl = it.imageUrl,
                    authors = listOf(it.author),
                )
            }
        }
    }
}
