/*
 * Acts as a no-argument function whose invoke() returns a value picked by the kind fixed at
 * construction. Most kinds give kotlinx.serialization serializers, either supplied by companions
 * or newly built list and map serializers. Others return Unit, Boolean.TRUE, a new network client
 * or the result of a UriAction call. Each invoke() runs its branch again, so branches that use new
 * hand back a distinct object on every call.
 */
package app.cache.proto;

import com.braze.ui.actions.UriAction;

import app.dispatch2.CallFactory;
import app.flow5.CallFactoryNetworkClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import owner.Owner;

public final class SerializerFactory implements Function0 {
    /**
     * Selects the branch in invoke(); values outside 0 to 28 fall to the default and return
     * Unit.INSTANCE.
     */
    public final int kind;

    public SerializerFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 4 both build a list-of-strings serializer. Likewise 13 and 15 return
                // the same companion serializer, as do 14 and 16.
                return new kotlinx.serialization.internal.ArrayListSerializer(kotlinx.serialization.internal.StringSerializer.INSTANCE);
            case 1:
                return SleepStyleCacheType.Companion.serializer();
            case 2:
                return SleepStyleCacheType.serializer();
            case 3:
                return ZenleLorTimerOption.Companion.serializer();
            case 4:
                return new kotlinx.serialization.internal.ArrayListSerializer(kotlinx.serialization.internal.StringSerializer.INSTANCE);
            case 5:
                return ZenleLorTimerOption.serializer();
            case 6:
                return TimeOfDayType.serializer();
            case 7:
                return new kotlinx.serialization.internal.ArrayListSerializer(TrendsTeacherEntrySerializer.INSTANCE);
            case 8:
                return new kotlinx.serialization.internal.ArrayListSerializer(TrendsWeeklyEntryCacheEntitySerializer.INSTANCE);
            case 9:
                return new kotlinx.serialization.internal.ArrayListSerializer(q10.s0_2.a);
            case 10:
                // Kind 10 serializes a LinkedHashMap with string keys and string values; kind 11
                // keeps the string key serializer.
                return new kotlinx.serialization.internal.LinkedHashMapSerializer(kotlinx.serialization.internal.StringSerializer.INSTANCE, kotlinx.serialization.internal.StringSerializer.INSTANCE);
            case 11:
                return new kotlinx.serialization.internal.LinkedHashMapSerializer(kotlinx.serialization.internal.StringSerializer.INSTANCE, q10.g_2.a);
            case 12:
                return new kotlinx.serialization.internal.ArrayListSerializer(UpdateUserProgressItemCacheEntitySerializer.instance);
            case 13:
                return ProgressType.Companion.serializer();
            case 14:
                return PlayerType2.Companion.serializer();
            case 15:
                return ProgressType.Companion.serializer();
            case 16:
                return PlayerType2.Companion.serializer();
            case 17:
                // Kinds 17, 18 and 25 through 28 return Unit.INSTANCE, the same result as the
                // default.
                return Unit.INSTANCE;
            case 18:
                return Unit.INSTANCE;
            case 19:
                return java.lang.Boolean.TRUE;
            case 20:
                // A new CallFactory is created on every invoke for kind 20, so each call yields a
                // client with its own factory.
                CallFactory callFactory = new CallFactory();
                return new CallFactoryNetworkClient(callFactory);
            case 21:
                return UriAction.k();
            case 22:
                return UriAction.l();
            case 23:
                return UriAction.i();
            case 24:
                return UriAction.c();
            case 25:
                return Unit.INSTANCE;
            case 26:
                return Unit.INSTANCE;
            case 27:
                return Unit.INSTANCE;
            case 28:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }

    public SerializerFactory(Owner owner, int i) {
        this.kind = i;
    }
}
