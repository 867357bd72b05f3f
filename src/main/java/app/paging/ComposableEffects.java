/*
 * Turns a Flow into a DomainMapper that lives across recompositions, and starts two launched
 * effects on it, each keyed by the mapper. sharedScope is a fixed CacheScope in the loading state
 * whose two trailing slots share a single not-loading value.
 */
package app.paging;

import app.cache.koin.CacheScope;
import app.cache.koin.LoadingState;
import app.cache.koin.NotLoadingState;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import flow.Flow;

import kotlin.jvm.functions.Function2;

public abstract class ComposableEffects {
    public static final CacheScope sharedScope;

    static {
        // the same not-loading state is shared by both trailing slots
        NotLoadingState notLoading = new NotLoadingState(false);
        sharedScope = new CacheScope(LoadingState.LOADING, notLoading, notLoading);
    }

    public static final DomainMapper observeState(Flow flow, Composer composer) {
        kotlin.coroutines.g_2 context = kotlin.coroutines.g_2.a;
        Composer impl = (Composer) composer;
        // changedInstance compares by identity, so passing a new but equal Flow still replaces the
        // mapper and, through it, both effects.
        boolean changed = impl.changedInstance(flow);
        Object value = impl.rememberedValue();
        Object emptyKey = Composer.Companion.getEmpty();
        if (changed || value == emptyKey) {
            value = new DomainMapper(flow);
            impl.updateRememberedValue(value);
        }
        DomainMapper mapper = (DomainMapper) value;
        // The non-short-circuit | makes both changed checks run every time, since each consumes a
        // Compose slot and skipping one would misalign the slots read later.
        boolean changedA = impl.changed(context) | impl.changed(mapper);
        Object firstEffect = impl.rememberedValue();
        if (changedA || firstEffect == emptyKey) {
            // This instance, built with last argument 0, and the one below, built with 1, share
            // the context and mapper, and each is rebuilt only when one of those changes.
            firstEffect = new BackgroundColorMapper(context, mapper, null, 0);
            impl.updateRememberedValue(firstEffect);
        }
        ComposeHelpers.launchedEffect(composer, mapper, (Function2) firstEffect);
        boolean changedB = impl.changed(context) | impl.changed(mapper);
        Object secondEffect = impl.rememberedValue();
        if (changedB || secondEffect == emptyKey) {
            secondEffect = new BackgroundColorMapper(context, mapper, null, 1);
            impl.updateRememberedValue(secondEffect);
        }
        ComposeHelpers.launchedEffect(composer, mapper, (Function2) secondEffect);
        return mapper;
    }
}
