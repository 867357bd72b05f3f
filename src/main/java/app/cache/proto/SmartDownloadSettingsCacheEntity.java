/*
 * Holds immutable smart-download settings: an enabled flag, a Wi-Fi-only flag and a maximum count,
 * with value equality, hashing and a text form. The class carries kotlinx.serialization's
 * Serializable annotation, and its Companion returns SmartDownloadSettingsSerializer.INSTANCE. The
 * bitmask constructor uses false or zero for any field whose bit is clear. The plain constructor
 * stores all three values as given.
 */
package app.cache.proto;

import app.image.HashUtils;
import helpers.Helpers;
import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class SmartDownloadSettingsCacheEntity {

  @NotNull
  public static final SmartDownloadSettingsCacheEntityCompanion Companion;
  public final boolean isDownloadRestrictedToWifi;
  public final boolean isEnabled;
  public final int maxNumberOfSmartDownload;

  static {
    Companion = new SmartDownloadSettingsCacheEntityCompanion();
  }

  // Bits of seen mark which fields were present; missing ones take their defaults.
  public SmartDownloadSettingsCacheEntity(
    int seen,
    int maxNumberOfSmartDownload,
    boolean isEnabled,
    boolean isDownloadRestrictedToWifi) {
    // Bit 1 guards isEnabled, bit 2 the Wi-Fi flag and bit 4 the maximum. With seen = 5 and
    // arguments (3, true, true), isEnabled stays true and the maximum stays 3, but
    // isDownloadRestrictedToWifi becomes false.
    if ((1 & seen) == 0) {
      isEnabled = false;
    }
    this.isEnabled = isEnabled;
    if ((seen & 2) == 0) {
      isDownloadRestrictedToWifi = false;
    }
    this.isDownloadRestrictedToWifi = isDownloadRestrictedToWifi;
    if ((seen & 4) == 0) {
      maxNumberOfSmartDownload = 0;
    }
    this.maxNumberOfSmartDownload = maxNumberOfSmartDownload;
  }

  /**
   * Arguments come in the order isEnabled, Wi-Fi flag, maximum, while the bitmask constructor puts
   * the maximum first.
   */
  public SmartDownloadSettingsCacheEntity(boolean isEnabled,
                                          boolean isDownloadRestrictedToWifi,
                                          int maxNumberOfSmartDownload) {
    this.isEnabled = isEnabled;
    this.isDownloadRestrictedToWifi = isDownloadRestrictedToWifi;
    this.maxNumberOfSmartDownload = maxNumberOfSmartDownload;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SmartDownloadSettingsCacheEntity)) {
      return false;
    }
    SmartDownloadSettingsCacheEntity other = (SmartDownloadSettingsCacheEntity) obj;
    if (this.isEnabled != other.isEnabled) {
      return false;
    }
    if (this.isDownloadRestrictedToWifi != other.isDownloadRestrictedToWifi) {
      return false;
    }
    return this.maxNumberOfSmartDownload == other.maxNumberOfSmartDownload;
  }

  @Override
  public final int hashCode() {
    // First multiplies isEnabled's hash by 31, then folds in the Wi-Fi flag through
    // HashUtils.addBooleanHash with multiplier 31, then adds the maximum's hash. The same three
    // fields drive equals, so equal objects hash alike.
    int h = HashUtils.addBooleanHash(Boolean.hashCode(this.isEnabled) * 31, 31, this.isDownloadRestrictedToWifi);
    return Integer.hashCode(this.maxNumberOfSmartDownload) + h;
  }

  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder("SmartDownloadSettingsCacheEntity(isEnabled=").append(this.isEnabled).append(", isDownloadRestrictedToWifi=").append(this.isDownloadRestrictedToWifi).append(", maxNumberOfSmartDownload=");
    // Helpers.INSTANCE.appendIntAndString finishes the builder with the maximum and the closing
    // parenthesis.
    return Helpers.INSTANCE.appendIntAndString(this.maxNumberOfSmartDownload, ")", stringBuilder);
  }

}
