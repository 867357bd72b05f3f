package org.quasania.presentationFeatures.base

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/**
 * This class is used to persist arguments passed on creation.
 */
abstract class PersistConstructorArgumentFragment<Type> : Fragment() {
    /**
     * Replaces the whole arguments bundle, so earlier arguments are lost; key is ignored.
     */
    protected fun setPersistedParams(
        type: Type,
        key: String,
    ) {
        // The value is always stored under "PARAMS"; key is not used
        arguments = bundleOf("PARAMS" to type)
    }
}
