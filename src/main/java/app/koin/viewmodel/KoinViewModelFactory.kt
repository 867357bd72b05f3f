/*
 * Resolves each ViewModel through Koin with one parameter holder shared by both paths. On the
 * per-ViewModel-scope path, the new scope is linked to the calling scope when that scope is not
 * root, so lookups can fall back to it. A SearchClient built from the scope id is attached to the
 * ViewModel as a closeable, which the lifecycle library closes when the ViewModel is cleared.
 */
package app.koin.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.clients.SearchClient
import app.di.option.FeatureOption
import app.di.parameter.ParametersHolder
import app.di.scope.Scope
import app.viewmodel.ViewModelClasses
import app.model4.TypeNameValue
import app.platform.generateUuidV4
import kotlin.reflect.KClass

/**
 * [androidx.lifecycle.ViewModelProvider.Factory] that resolves a ViewModel of [kClass] from the
 * Koin graph, passing a [SavedStateParametersHolder] built from the [CreationExtras].
 *
 * With [FeatureOption.VIEWMODEL_SCOPE_FACTORY] enabled, the ViewModel is resolved from a new
 * scope created for it.
 */
class KoinViewModelFactory(
  val kClass: KClass<*>,
  val scope: Scope,
  val parametersProvider: (() -> ParametersHolder)?
): ViewModelProvider.Factory {
  override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
    // Built before the branch so both resolution paths can answer SavedStateHandle requests from
    // these extras.
    val parameters = SavedStateParametersHolder(parametersProvider, extras)
    val koin = scope.koin

    // Comparing with true treats a missing option as disabled.
    if(koin.instanceRegistry.options[FeatureOption.VIEWMODEL_SCOPE_FACTORY] == true) {
      val viewModelJavaName = modelClass.qualifiedName
      // The UUID keeps each scope id unique even for two instances of one class. If qualifiedName
      // is null, as for a local or anonymous class, the id reads "null-" plus the UUID.
      val sessionId = "$viewModelJavaName-${generateUuidV4()}"
      val sessionFactory = koin.createScope(sessionId, TypeNameValue(modelClass), null, ViewModelClasses)

      if(!scope.isRoot) {
        sessionFactory.linkTo(scope)
      }

      // Resolves kClass, not modelClass; the unchecked cast to T below relies on the two matching.
      val vm = sessionFactory.get(kClass, parameters, null) as ViewModel

      val viewModelCloseable = SearchClient(sessionId, koin)
      vm.addCloseable(viewModelCloseable)
      @Suppress("UNCHECKED_CAST")
      return vm as T
    }

    @Suppress("UNCHECKED_CAST")
    return scope.get(kClass, parameters, null) as T
  }
}
