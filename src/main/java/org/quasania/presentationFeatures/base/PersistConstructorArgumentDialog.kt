package org.quasania.presentationFeatures.base

import binding.BindingInflater

import androidx.viewbinding.ViewBinding

/**
 * Type is unused here; it only fixes the parameter type for subclasses.
 */
abstract class PersistConstructorArgumentDialog<VB : ViewBinding, Type>(bindingInflater: BindingInflater) :
    BaseDialogFragment<VB>(bindingInflater)
