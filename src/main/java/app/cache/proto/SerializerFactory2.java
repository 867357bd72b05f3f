/*
 * Builds one kotlinx.serialization serializer on demand behind Kotlin's no-argument Function0
 * interface, choosing it by the kind fixed at construction. Each call to invoke runs the switch
 * again. The list and map cases therefore create a fresh ArrayListSerializer or
 * LinkedHashMapSerializer on every call. The other cases return whatever the named type's
 * serializer() method gives. Kinds 0 to 28 each have a case, and every other value falls through
 * to the ClosingMethodCacheType serializer.
 */
package app.cache.proto;

import kotlin.jvm.functions.Function0;

public final class SerializerFactory2 implements Function0 {
  /**
   * Selects the case in invoke. Because the field is final, one instance always yields the same
   * serializer shape.
   */
  public final int kind;

  public SerializerFactory2(int n) {
    this.kind = n;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
    case 0:
      // Builds a map with String keys and String values; kind 22 builds an identical serializer.
      return new kotlinx.serialization.internal.LinkedHashMapSerializer(kotlinx.serialization.internal.StringSerializer.INSTANCE, kotlinx.serialization.internal.StringSerializer.INSTANCE);
    case 1:
      // Kinds 1 and 2 both build a list of Strings.
      return new kotlinx.serialization.internal.ArrayListSerializer(kotlinx.serialization.internal.StringSerializer.INSTANCE);
    case 2:
      return new kotlinx.serialization.internal.ArrayListSerializer(kotlinx.serialization.internal.StringSerializer.INSTANCE);
    case 3:
      // Kinds 3 and 4 reach DarkModeSetting's serializer in two ways: one through the static
      // method and one through the companion. Kinds 7 and 8, 10 and 11, and 25 and 26 follow the
      // same split for their types.
      return DarkModeSetting.serializer();
    case 4:
      return DarkModeSetting.Companion.serializer();
    case 5:
      return new kotlinx.serialization.internal.ArrayListSerializer(SearchFilterCacheEntitySerializer.INSTANCE);
    case 6:
      // Builds a map with String keys whose values are handled by ItemSerializer.INSTANCE.
      return new kotlinx.serialization.internal.LinkedHashMapSerializer(kotlinx.serialization.internal.StringSerializer.INSTANCE, ItemSerializer.INSTANCE);
    case 7:
      return NorvoNexDuration.Companion.serializer();
    case 8:
      return NorvoNexDuration.serializer();
    case 9:
      // Builds a map with String keys whose values use
      // BackgroundAudioProgressCacheEntitySerializer.INSTANCE.
      return new kotlinx.serialization.internal.LinkedHashMapSerializer(kotlinx.serialization.internal.StringSerializer.INSTANCE, BackgroundAudioProgressCacheEntitySerializer.INSTANCE);
    case 10:
      return LongBoardingCurrentStep.serializer();
    case 11:
      return LongBoardingCurrentStep.Companion.serializer();
    case 12:
      return new kotlinx.serialization.internal.ArrayListSerializer(PurposeType.Companion.serializer());
    case 13:
      return TimeOfDayType.Companion.serializer();
    case 14:
      return PracticeFrequencyType.Companion.serializer();
    case 15:
      // Builds a list of ints, with each element encoded by IntSerializer.INSTANCE.
      return new kotlinx.serialization.internal.ArrayListSerializer(kotlinx.serialization.internal.IntSerializer.INSTANCE);
    case 16:
      return PlayerType2.serializer();
    case 17:
      return PracticeFrequencyType.serializer();
    case 18:
      return ProgressType.serializer();
    case 19:
      return PurposeType.serializer();
    case 20:
      return new kotlinx.serialization.internal.ArrayListSerializer(ReminderRepeatOptionCacheSerializer.INSTANCE);
    case 21:
      return RemoteNotificationType2.Companion.serializer();
    case 22:
      return new kotlinx.serialization.internal.LinkedHashMapSerializer(kotlinx.serialization.internal.StringSerializer.INSTANCE, kotlinx.serialization.internal.StringSerializer.INSTANCE);
    case 23:
      return RemoteNotificationType2.serializer();
    case 24:
      return new kotlinx.serialization.internal.ArrayListSerializer(ScheduledNotificationCacheEntitySerializer.INSTANCE);
    case 25:
      return SearchFilterCacheEntityType.Companion.serializer();
    case 26:
      return SearchFilterCacheEntityType.serializer();
    case 27:
      // Kinds 27 and 28 build the same list of SearchResultItemCacheEntitySerializer elements.
      return new kotlinx.serialization.internal.ArrayListSerializer(SearchResultItemCacheEntitySerializer.INSTANCE);
    case 28:
      return new kotlinx.serialization.internal.ArrayListSerializer(SearchResultItemCacheEntitySerializer.INSTANCE);

    }
    // Reached for any kind outside 0 to 28, such as -1 or 29. No input makes invoke return null or
    // throw from the switch.
    return ClosingMethodCacheType.Companion.serializer();
  }
}
