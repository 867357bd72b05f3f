package app.composables

import androidx.lifecycle.LifecycleOwner
import app.store.r2_2
import app.store.s1
import ix.d_2

// Reuses the composition local of the compose UI library when it exists and is not deprecated
val localLifecycleOwner: s1 = runCatching {
    // Fails inside runCatching when the class or method is absent, which selects the fallback
    // local.
    val classLoader = LifecycleOwner::class.java.classLoader!!
    val methodLib = classLoader
        .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
        .getMethod("getLocalLifecycleOwner")
    val deprecated = methodLib
        .annotations
        .any { it is d_2 }
    // A deprecated getter is treated as absent, so the fallback is used then too.
    if (deprecated) null else methodLib.invoke(null) as? s1
}.getOrNull() ?: r2_2 { error("CompositionLocal localLifecycleOwner not present") }
