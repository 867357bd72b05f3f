package deferred.init

/**
 * Build flags read by the deferred initialization: this build is a release build.
 */
internal object DomainMapper {
    const val isDebug = false
}
