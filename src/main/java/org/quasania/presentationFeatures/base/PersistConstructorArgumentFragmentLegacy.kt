package org.quasania.presentationFeatures.base

import binding.BindingInflater

import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding

/**
 * This class is used to persist arguments passed on creation.
 */
abstract class PersistConstructorArgumentFragmentLegacy<VB : ViewBinding, Type>(bindingInflater: BindingInflater) :
    BaseFragment<VB>(bindingInflater) {
        protected fun setPersistedParam(
            type: Type,
            key: String,
        ) {
            // Replaces any existing arguments bundle, keeping only this one entry under key.
            arguments = bundleOf(key to type)
        }
    }
