/*
 * Supplies a value chosen by a case number fixed at construction, as a Function0 for code that
 * expects a no-argument factory. Each invoke call computes its result again: a new map or
 * descriptor, a result from a static factory call, a lookup in the app component registry, a state
 * holder, or an enum description for notification types. Nothing is stored between calls, so the
 * cases that use new return a fresh object every time.
 */
package app.defaults;

import com.braze.enums.DataStoreKey;
import com.braze.images.DefaultBrazeImageLoader;
import com.braze.images.ImageDownloadRetryPolicy;

import app.store.ComposeHelpers;
import app.store.ListItem;

import java.lang.annotation.Annotation;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.datetime.internal.format.parser.TimeZoneParserOperation;

import app.callbacks3.CardListKt;

import app.cache.localsettings.BackgroundAudioProgressCacheSerializer;

import org.cyretor.presentation.remoteNotificationManager.model.OpenViewType;
import org.quasania.android.cache.localsettings.ZenleLorSettingsCacheModel;
import org.quasania.android.cache.localsettings.UserLocalSettingsCacheModel;

import app.serialization.PackInteractor;
import serialization.MapEntryDescriptor;
import serialization.StringObject;
import app.serialization.BackgroundColorMapper;

import remote.notification.PushNotificationType;

import app.remoteconfig.RemoteConfigFactory;

import executors.AppComponents;

public final class DefaultValueProvider implements Function0 {
  /**
   * Case number used by invoke; any value outside 0 to 28 falls to the default branch.
   */
  public final int defaultValueProvider;

  public DefaultValueProvider(int i) {
    this.defaultValueProvider = i;
  }

  @Override
  public final Object invoke() {
    // Cases 0, 1, 2, 5, 16, 18, 26 and 27 do no work and only return Unit.
    switch (defaultValueProvider) {
      case 0:
        return Unit.INSTANCE;
      case 1:
        return Unit.INSTANCE;
      case 2:
        return Unit.INSTANCE;
      case 3:
        return TimeZoneParserOperation.a();
      case 4:
        return new LinkedHashMap();
      case 5:
        return Unit.INSTANCE;
      case 6:
        ListItem listItem = CardListKt.cardLayout;
        return null;
      case 7:
        return new MapEntryDescriptor(StringObject.INSTANCE, BackgroundAudioProgressCacheSerializer.INSTANCE, 1);
      case 8:
        return new BackgroundColorMapper(StringObject.INSTANCE, 0);
      case 9:
        return new BackgroundColorMapper(StringObject.INSTANCE, 0);
      case 10:
        return new MapEntryDescriptor(StringObject.INSTANCE, BackgroundAudioProgressCacheSerializer.INSTANCE, 1);
      case 11:
        return ZenleLorSettingsCacheModel.disabledTeachersSerializer();
      case 12:
        return UserLocalSettingsCacheModel.stringMapSerializer();
      case 13:
        return UserLocalSettingsCacheModel.stringBooleanMapSerializer();
      case 14:
        // Fetches the RemoteConfigFactory from the app-wide AppComponents registry on every call
        // and asks it for the "firebase" namespace, so this case depends on that registry holding
        // a RemoteConfigFactory when it runs.
        return ((RemoteConfigFactory) AppComponents.getInstance().get(RemoteConfigFactory.class)).forNamespace("firebase");
      case 15:
        return DataStoreKey.a();
      case 16:
        return Unit.INSTANCE;
      case 17:
        // The int is boxed to an Integer because invoke returns Object.
        return 1000;
      case 18:
        return Unit.INSTANCE;
      case 19:
        // Cases 19 and 25 make the same call, each building a state holder that starts at false.
        return ComposeHelpers.stateOf(Boolean.FALSE);
      case 20:
        return DefaultBrazeImageLoader.D();
      case 21:
        return DefaultBrazeImageLoader.u();
      case 22:
        return ImageDownloadRetryPolicy.a();
      case 23:
        return ImageDownloadRetryPolicy.c();
      case 24:
        return ImageDownloadRetryPolicy.e();
      case 25:
        return ComposeHelpers.stateOf(Boolean.FALSE);
      case 26:
        return Unit.INSTANCE;
      case 27:
        return Unit.INSTANCE;
      case 28:
        // Passes the enum's fully qualified name and all its constants, in declaration order, to
        // PackInteractor.
        return PackInteractor.forEnum("org.cyretor.presentation.remoteNotificationManager.model.OpenViewType", OpenViewType.values());
      default:
        // The default branch covers case 29 and any other value. The 24 names and the all-null
        // annotation array are passed by position alongside the values() array, so a change to
        // PushNotificationType constants has to be matched in both arrays at the same position.
        return PackInteractor.forAnnotatedEnum("org.cyretor.presentation.remoteNotificationManager.model.PushNotificationType", PushNotificationType.values(), new String[]{"empty", "pack", "course", "app_invite", "share", "custom_sharing", "course_share", "openview", "moment", "daily", "course_preview_trial", "experiment", "freeMonthTrialSocialShare", "clip", "reflection", "garraFen", "quote", "playlist", "collection", "explore", "person", "introductory-course", "conversation", "playICDay"}, new Annotation[][]{null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null});
    }
  }
}
