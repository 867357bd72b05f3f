/*
 * Maps each SettingType constant's ordinal to a fixed case number from 1 to 7. Each assignment has
 * its own try block, so a constant missing from the SettingType loaded at run time is skipped and
 * its slot stays 0.
 */
package playback.mapper;

import app.cache.proto.SettingType;

public abstract class DurationSwitchMapping {
  /**
   * Sized by the enum's constant count so every ordinal is a valid index.
   */
  public static final int[] $EnumSwitchMapping$0 = new int[SettingType.values().length];

  static {
    try {
      $EnumSwitchMapping$0[SettingType.Unspecified.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $EnumSwitchMapping$0[SettingType.Five.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      $EnumSwitchMapping$0[SettingType.Ten.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      $EnumSwitchMapping$0[SettingType.Fifteen.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      $EnumSwitchMapping$0[SettingType.Thirty.ordinal()] = 5;
    } catch (NoSuchFieldError e) {
    }
    try {
      $EnumSwitchMapping$0[SettingType.FortyFive.ordinal()] = 6;
    } catch (NoSuchFieldError e) {
    }
    try {
      $EnumSwitchMapping$0[SettingType.Sixty.ordinal()] = 7;
    } catch (NoSuchFieldError e) {
    }
  }
}
