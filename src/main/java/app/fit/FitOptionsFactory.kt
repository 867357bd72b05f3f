/*
 * Produces the AccessOptions that the loader adds as a sign-in extension: it starts a
 * VersionRegistry, adds a Scope for one fixed DataType when its scope URI is non-null, and wraps
 * the registry.
 */
package app.fit

import android.content.Context

import com.google.android.gms.common.api.Scope
import com.google.android.gms.fitness.data.DataType

import fitness.AccessOptions

import libversion.VersionRegistry

class FitOptionsFactory(val context: Context) {
    fun createOptions(): AccessOptions {
        val builder = VersionRegistry(1)
        val dataType = DataType.e
        // Only data types that declare a scope add one
        val scopeUri = dataType.d
        if (scopeUri != null) {
            builder.scopes.add(Scope(1, scopeUri))
        }
        return AccessOptions(builder)
    }
}
