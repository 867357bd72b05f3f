package app.scope2

/**
 * DSL wrapper around a scope instance
 *
 * @property scope Scope to define
 */
data class SeldevelScopeDSL(val scope: SeldevelScope)
