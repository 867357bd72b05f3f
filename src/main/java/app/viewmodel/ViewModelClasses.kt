/*
 * Holds one TypeNameValue built from the d1_2 class reference.
 */
package app.viewmodel

import androidx.lifecycle.d1_2
import app.model4.TypeNameValue

object ViewModelClasses {
    val viewModelClass = TypeNameValue(d1_2::class)
}
