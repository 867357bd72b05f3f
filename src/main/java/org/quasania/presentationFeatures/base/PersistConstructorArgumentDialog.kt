/*
 * Declares an abstract dialog base, generic over a view binding and a value type, that hands its
 * binding inflater to BaseDialogFragment.
 */
package org.quasania.presentationFeatures.base

import android.view.LayoutInflater
import android.view.ViewGroup
import org.quasania.presentation.features.base.BaseDialogFragment

import androidx.viewbinding.ViewBinding

abstract class PersistConstructorArgumentDialog<VB : ViewBinding, Type>(bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB) :
    BaseDialogFragment<VB>(bindingInflater)
