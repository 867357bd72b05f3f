/*
 * Builds the ContentKindMapping that InstanceProvider stores. It takes an AuthorDomainMapper for
 * the context and records UnitHolder.unitValue mapped to Unit in that mapper's extras. Those
 * extras, wrapped in a DurationFormatter, become the last field of a copy of the mapper's request
 * defaults. The result is a PackDataStore with three lazy holders and five empty lists, wrapped in
 * a ContentKindMapping.
 */
package content;

import android.content.Context;

import java.util.Map;

import app.common.util.SafeParcelReader;
import app.dispatch4.SwitchAction;
import app.events.AuthorDomainMapper;
import app.lazy.LazyHolder;
import app.request.RequestDefaults;
import kotlin.Unit;
import kotlin.collections.EmptyList;

public abstract class ComponentFactory {
    public static ContentKindMapping create(Context context) {
        AuthorDomainMapper authorDomainMapper = new AuthorDomainMapper(context);
        MapHolder mapHolder = (MapHolder) authorDomainMapper.extras;
        CollectionItem collectionItem = UnitHolder.unitValue;
        Unit unit = Unit.INSTANCE;
        Map entries = mapHolder.entries;
        // Unit.INSTANCE is a singleton and is never null, so the put branch is the one taken.
        if (unit != null) {
            entries.put(collectionItem, unit);
        } else {
            entries.remove(collectionItem);
        }
        // The entry is added before the map is wrapped, so the extras passed on include it.
        Map extrasMap = SafeParcelReader.toUnmodifiableMap(mapHolder.entries);
        RequestDefaults defaults = (RequestDefaults) authorDomainMapper.defaults;
        // Every other defaults field is passed through unchanged, and only the last slot is
        // replaced. The five EmptyList arguments mean the LazyLists built here yield empty factory
        // and decoder lists.
        PackDataStore packDataStore = new PackDataStore((Context) authorDomainMapper.context, new RequestDefaults(defaults.storage, defaults.interceptorContext, defaults.fetcherContext, defaults.decoderContext, defaults.memoryPolicy, defaults.diskPolicy, defaults.networkPolicy, defaults.placeholderFactory, defaults.errorFactory, defaults.fallbackFactory, defaults.sizeResolver, defaults.scale, defaults.precision, new DurationFormatter(extrasMap)), LazyHolder.create(new Platform(0)), LazyHolder.create(new SwitchAction(20, authorDomainMapper)), LazyHolder.create(new Platform(1)), new LazyLists(EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE));
        return new ContentKindMapping(packDataStore);
    }
}
