/*
 * Gathers five mutable lists of model bindings, taken either from a ModelBindings or from a
 * LazyLists, and lets callers append more entries. Factory entries are stored wrapped:
 * SwitchAction kind 19 for fetcher pairs, SwitchCallable kind 5 for previews. Pair entries are
 * stored as plain Pairs, and decoders from LazyLists are wrapped in CollectionSupplier.
 */
package content;

import java.util.ArrayList;
import java.util.List;

import app.cache.CacheOwner;
import app.dispatch4.SwitchAction;
import app.home.navigation.SwitchCallable;
import app.image.FetcherFactory;
import app.imagesource.ImageSourceFactory;
import app.media3.DecoderFactory;
import app.memory.CollectionSupplier;
import app.model.ModelBindings;
import app.util.TypeKey;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import resource.ResourceConverter;

public final class ModelLists {
    public final ArrayList primaryItems;
    public final ArrayList pairItems;
    public final ArrayList secondaryItems;
    public final ArrayList factoryItems;
    public final ArrayList decoderItems;

    public ModelLists(ModelBindings modelBindings) {
        this.primaryItems = CollectionsKt.D0(modelBindings.primaryItems);
        this.pairItems = CollectionsKt.D0(modelBindings.pairItems);
        this.secondaryItems = CollectionsKt.D0(modelBindings.secondaryItems);
        this.factoryItems = CollectionsKt.D0(modelBindings.factoryItems);
        this.decoderItems = CollectionsKt.D0(modelBindings.decoderItems);
    }

    public void addPreview(CacheOwner cacheOwner, TypeKey typeKey) {
        // Preview entries go into factoryItems alongside the wrapped fetcher pairs.
        this.factoryItems.add(new SwitchCallable(5, cacheOwner, typeKey));
    }

    public void addPairedItem(ImageSourceFactory imageSourceFactory, TypeKey typeKey) {
        this.pairItems.add(new Pair(imageSourceFactory, typeKey));
    }

    public void addClassItem(FetcherFactory fetcherFactory, Class cls) {
        Pair pair = new Pair(fetcherFactory, cls);
        // This is the same SwitchAction(19, pair) wrapping that the LazyLists constructor applies
        // to each lazyF pair, so both routes produce entries of one shape.
        this.factoryItems.add(new SwitchAction(19, pair));
    }

    public void addTypedItem(ResourceConverter resourceConverter, Class cls) {
        Pair pair = new Pair(resourceConverter, cls);
        // Unlike addClassItem, this pair is stored unwrapped in pairItems, the same list that
        // addPairedItem fills.
        this.pairItems.add(pair);
    }

    public ModelLists(LazyLists lazyLists) {
        this.primaryItems = CollectionsKt.D0(lazyLists.fixedA);
        this.pairItems = CollectionsKt.D0(lazyLists.fixedB);
        this.secondaryItems = CollectionsKt.D0(lazyLists.fixedC);
        // lazyF is built over mutableD, so each element here must be a Pair. Two pairs p1 and p2
        // become [SwitchAction(19, p1), SwitchAction(19, p2)] in the same order.
        List<Pair> list = (List) lazyLists.lazyF.getValue();
        ArrayList arrayList = new ArrayList();
        for (Pair pair : list) {
            arrayList.add(new SwitchAction(19, pair));
        }
        this.factoryItems = arrayList;
        // Each element of lazyG must be a DecoderFactory, and each is wrapped with kind 1.
        List<DecoderFactory> list2 = (List) lazyLists.lazyG.getValue();
        ArrayList arrayList2 = new ArrayList();
        for (final DecoderFactory decoderFactory : list2) {
            arrayList2.add(new CollectionSupplier(decoderFactory, 1));
        }
        this.decoderItems = arrayList2;
    }
}
