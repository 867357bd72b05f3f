/*
 * Abstract fragment base that hands its binding inflater to BaseFragment and lets subclasses store
 * a creation value in the arguments under a key they choose.
 */
package org.quasania.presentationFeatures.base

import android.view.LayoutInflater
import android.view.ViewGroup
import org.quasania.presentation.features.base.BaseFragment

import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding

/**
 * This class is used to persist arguments passed on creation.
 */
abstract class PersistConstructorArgumentFragmentLegacy<VB : ViewBinding, Type>(bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB) :
    BaseFragment<VB>(bindingInflater) {
        protected fun setPersistedParam(
            type: Type,
            key: String,
        ) {
            // Replaces the whole arguments bundle, so any earlier keys are dropped.
            arguments = bundleOf(key to type)
        }
    }
