package app.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import java.util.UUID
import org.koin.compose.getKoin
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/** A Koin scope of [qualifier]'s definitions that lives as long as the calling composable. */
@Composable
fun rememberQualifiedScope(qualifier: Qualifier): Scope {
    val koin = getKoin()
    val scope = remember(qualifier) { koin.createScope(UUID.randomUUID().toString(), qualifier) }
    DisposableEffect(scope) { onDispose { scope.close() } }
    return scope
}
