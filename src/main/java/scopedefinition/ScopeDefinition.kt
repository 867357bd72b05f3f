/*
 * Pairs a scope qualifier with a DiModule as read-only properties.
 */
package scopedefinition

import app.di10.DiModule
import app.model4.TypeNameValue

class ScopeDefinition(scopeQualifier: TypeNameValue, module: DiModule) {
    val scopeQualifier = scopeQualifier
    val module = module
}
