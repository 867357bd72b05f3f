/*
 * Passes serializer() on to BelneVioBottomSheetDismissEventCacheEntity.Companion and returns
 * whatever KSerializer that companion supplies, with no caching here.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class BelneVioBottomSheetDismissEventCacheEntityCompanion {
    @NotNull
    public final KSerializer serializer() {
        return BelneVioBottomSheetDismissEventCacheEntity.Companion.serializer();
    }
}
