/*
 * Bridges Koin parameters and AndroidX saved state. The superclass receives a new mutable copy of
 * the provider's values, taken once at construction, or an empty list when there is no provider.
 * Both lookup overrides intercept requests for SavedStateHandle before anything in that list is
 * consulted, and pass every other class to ParametersHolder unchanged. So a SavedStateHandle is
 * never taken from the supplied values; it always comes from extras.
 */
package app.koin.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.parameter.ParametersHolder
import kotlin.reflect.KClass

/**
 * A [ParametersHolder] that answers requests for a [SavedStateHandle] with one created from
 * [extras], and all other requests from the values of the provided parameters.
 */
class SavedStateParametersHolder(
  parametersProvider: (() -> ParametersHolder)?,
  val extras: CreationExtras
) : ParametersHolder(_values = parametersProvider?.invoke()?.values?.toMutableList() ?: mutableListOf()) {

  override fun <T : Any> get(index: Int, clazz: KClass<*>): T {
    // For SavedStateHandle, index is ignored and the handle is built from extras on each call.
    if(clazz == SavedStateHandle::class) {
      try {
        @Suppress("UNCHECKED_CAST")
        return extras.createSavedStateHandle() as T
      } catch (e: IllegalArgumentException) {
        // Rethrown as IllegalStateException with the original as cause, so the failure carries
        // guidance on where to resolve the ViewModel.
        throw IllegalStateException(
          "Koin could not create a SavedStateHandle: the ViewModel's CreationExtras has no SavedStateRegistryOwner. Resolve the ViewModel via koinViewModel()/koinNavViewModel() with a proper owner (e.g. a NavBackStackEntry), and inject SavedStateHandle directly in the ViewModel constructor (not lazily/outside construction).",
          e
        )
      }
    }
    // Any other class is read from the copied values at index.
    return super.get(index, clazz)
  }

  override fun <T : Any> getOrNull(clazz: KClass<*>): T? {
    // Unlike the usual meaning of getOrNull, a SavedStateHandle request never yields null here: it
    // returns a handle or throws.
    if(clazz == SavedStateHandle::class) {
      try {
        @Suppress("UNCHECKED_CAST")
        return extras.createSavedStateHandle() as T
      } catch (e: IllegalArgumentException) {
        throw IllegalStateException(
          "Koin could not create a SavedStateHandle: the ViewModel's CreationExtras has no SavedStateRegistryOwner. Resolve the ViewModel via koinViewModel()/koinNavViewModel() with a proper owner (e.g. a NavBackStackEntry), and inject SavedStateHandle directly in the ViewModel constructor (not lazily/outside construction).",
          e
        )
      }
    }
    // Non-SavedStateHandle classes keep the superclass's nullable lookup.
    return super.getOrNull(clazz)
  }
}
