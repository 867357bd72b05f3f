/*
 * Pairs a class value with the function that builds its view model from extras.
 */
package app.lifecycle.extras

import androidx.lifecycle.d1_2

class ViewModelInitializer(
    val clazz: dy.d_2<*>,
    val initializer: (MutableCreationExtras) -> d1_2
)
