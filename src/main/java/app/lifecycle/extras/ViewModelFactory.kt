/*
 * Builds a view model from the first initializer whose clazz equals pp0.d_2.M(modelClass), passing
 * it the extras; with no match it throws IllegalArgumentException naming the class.
 */
package app.lifecycle.extras

import androidx.lifecycle.d1_2
import androidx.lifecycle.g1_2

class ViewModelFactory(
    vararg val initializers: ViewModelInitializer
) : g1_2 {

    override fun b(
        modelClass: Class<*>,
        extras: MutableCreationExtras
    ): d1_2 {
        val kClass = pp0.d_2.M(modelClass)
        return initializers.firstOrNull { it.clazz == kClass }
            ?.initializer
            ?.invoke(extras)
            ?: throw IllegalArgumentException(
                "No initializer set for given " +
                    "class ${kClass.X()}"
            )
    }
}
