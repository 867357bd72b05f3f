/*
 * Function0 whose invoke() chooses one branch by the kind fixed at construction, so one class can
 * back many different no-argument suppliers. Kinds 0 to 28 each build or fetch a
 * serializer-related object from CompletionScreenEntityMapper, the ListItem, Quote and PackImage
 * companions, or q10 types; any other kind reaches the default branch. Many kinds share identical
 * bodies but are separate cases, so changing one kind's result means editing only that case. The
 * instance keeps no state besides kind and stores no result, so each invoke() call runs its branch
 * again.
 */
package app.insights;

import com.braze.ui.banners.listeners.DefaultBannerWebViewClientListener;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

public final class SerializerProvider implements Function0 {
    /**
     * Selects the branch of invoke(); it is final and set only in the constructor, so an instance
     * always returns the same kind of result.
     */
    public final int kind;

    public SerializerProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Example: new SerializerProvider(9).invoke() returns a new CompletionScreenEntityMapper
        // built from 2, and kind 11 returns an equal construction.
        switch (this.kind) {
            case 0: {
                // Wraps a static instance in a new q10.d_2 with a trailing 0; kinds 3, 5, 7, 16,
                // 21, 26 and 28 wrap q10.s1.a the same way, kind 8 a new mapper built from 1, kind
                // 17 ReadyFlowCollector.a and kind 22 PurchaseItemSerializers.a.
                q10.m0_2 longDescriptor = q10.m0_2.a;
                return new q10.d_2(longDescriptor, 0);
            }
            case 1: {
                // Kinds 1, 13 and 24 pass q10.d1_2.e a fully qualified class name, every constant
                // of one enum (ListItem, Quote or PackImage), a one-element name array and a
                // one-element annotation array holding null.
                final String str1 = "com.algolia.client.model.insights.ConversionEvent";
                final ListItem[] entries = ListItem.values();
                final String[] names = new String[]{ "conversion" };
                final Annotation[][] classAnnotations = new Annotation[][] {null};
                return q10.d1_2.e(str1, entries, names, classAnnotations);
            }
            case 2: {
                // Kinds 2, 4, 6, 14 and 19 all delegate to ListItem's companion; kinds 15 and 20
                // do the same with Quote, and kinds 25 and 27 with PackImage.
                return ListItem.Companion.serializer();
            }
            case 3: {
                q10.s1 stringObject = q10.s1.a;
                return new q10.d_2(stringObject, 0);
            }
            case 4: {
                return ListItem.Companion.serializer();
            }
            case 5: {
                q10.s1 stringObject2 = q10.s1.a;
                return new q10.d_2(stringObject2, 0);
            }
            case 6: {
                return ListItem.Companion.serializer();
            }
            case 7: {
                q10.s1 stringObject3 = q10.s1.a;
                return new q10.d_2(stringObject3, 0);
            }
            case 8: {
                CompletionScreenEntityMapper completionScreenEntityMapper = new CompletionScreenEntityMapper(1);
                return new q10.d_2(completionScreenEntityMapper, 0);
            }
            case 9: {
                // Kinds 9 and 11 give a new mapper built from 2, kinds 10 and 12 one built from 0,
                // and kinds 18 and 23 one built from 3; the mapper built from 1 appears only
                // wrapped, in kind 8.
                return new CompletionScreenEntityMapper(2);
            }
            case 10: {
                return new CompletionScreenEntityMapper(0);
            }
            case 11: {
                return new CompletionScreenEntityMapper(2);
            }
            case 12: {
                return new CompletionScreenEntityMapper(0);
            }
            case 13: {
                final String str2 = "com.algolia.client.model.insights.PurchaseEvent";
                final Quote[] entries2 = Quote.values();
                final String[] names2 = new String[]{ "purchase" };
                final Annotation[][] classAnnotations2 = new Annotation[][] {null};
                return q10.d1_2.e(str2, entries2, names2, classAnnotations2);
            }
            case 14: {
                return ListItem.Companion.serializer();
            }
            case 15: {
                return Quote.Companion.serializer();
            }
            case 16: {
                q10.s1 stringObject4 = q10.s1.a;
                return new q10.d_2(stringObject4, 0);
            }
            case 17: {
                ReadyFlowCollector readyFlowCollector = ReadyFlowCollector.a;
                return new q10.d_2(readyFlowCollector, 0);
            }
            case 18: {
                return new CompletionScreenEntityMapper(3);
            }
            case 19: {
                return ListItem.Companion.serializer();
            }
            case 20: {
                return Quote.Companion.serializer();
            }
            case 21: {
                q10.s1 stringObject5 = q10.s1.a;
                return new q10.d_2(stringObject5, 0);
            }
            case 22: {
                PurchaseItemSerializers purchaseItemSerializers = PurchaseItemSerializers.a;
                return new q10.d_2(purchaseItemSerializers, 0);
            }
            case 23: {
                return new CompletionScreenEntityMapper(3);
            }
            case 24: {
                final String str3 = "com.algolia.client.model.insights.ViewEvent";
                final PackImage[] entries3 = PackImage.values();
                final String[] names3 = new String[]{ "view" };
                final Annotation[][] classAnnotations3 = new Annotation[][] {null};
                return q10.d1_2.e(str3, entries3, names3, classAnnotations3);
            }
            case 25: {
                return PackImage.Companion.serializer();
            }
            case 26: {
                q10.s1 stringObject6 = q10.s1.a;
                return new q10.d_2(stringObject6, 0);
            }
            case 27: {
                return PackImage.Companion.serializer();
            }
            case 28: {
                q10.s1 stringObject7 = q10.s1.a;
                return new q10.d_2(stringObject7, 0);
            }
            default: {
                // Any kind outside 0 to 28, negatives included, ends here and returns whatever the
                // imported listener class's static b() gives.
                return DefaultBannerWebViewClientListener.b();
            }
        }
    }
}
