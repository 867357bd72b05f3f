/*
 * Supplies the lifecycle-owner composition local. The UI library's getter is found by reflection.
 * A missing class or method, a Deprecated annotation, or a result of another type makes it fall
 * back to a static local that throws when no owner is provided.
 */
package app.composables

import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

// Reuses the composition local of the compose UI library when it exists and is not deprecated
val localLifecycleOwner: ProvidableCompositionLocal<LifecycleOwner> = runCatching {
    val classLoader = LifecycleOwner::class.java.classLoader!!
    val methodLib = classLoader
        .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
        .getMethod("getLocalLifecycleOwner")
    val deprecated = methodLib
        .annotations
        .any { it is Deprecated }
    // The as? cast turns a result of any other type into null, which also selects the fallback.
    if (deprecated) null else methodLib.invoke(null) as? ProvidableCompositionLocal<LifecycleOwner>
}.getOrNull() ?: staticCompositionLocalOf<LifecycleOwner> { error("CompositionLocal localLifecycleOwner not present") }
