/*
 * Fills four ordinal-indexed tables in one static initializer: playback event type and media kind,
 * each for the player entity enum and for the playback enum. Event types run from PlayerStart 1
 * through PlayerRestart 7, and media kinds are Meditation 1 and Talk 2. Each entity table and its
 * playback counterpart use identical numbers, and slots for unlisted constants stay 0.
 */
package app.player3;

import app.playerentity.MediaKindEntity;
import app.playerentity.PlaybackEventTypeEntity;

/**
 * Ordinal lookup tables for switches over the playback event type and media kind enums.
 */
public abstract class PlaybackEventMap {
    public static final int[] $SwitchMap$app$playerentity$PlaybackEventTypeEntity;
    public static final int[] $SwitchMap$app$playerentity$MediaKindEntity;
    public static final int[] $SwitchMap$app$playback$PlaybackEventType;
    public static final int[] $SwitchMap$app$playback$MediaKind;

    static {
        // Each try catches NoSuchFieldError for one constant. A constant missing at runtime leaves
        // only its own slot at 0, and the remaining entries and tables are still built.
        int[] is = new int[PlaybackEventTypeEntity.values().length];
        try {
            is[PlaybackEventTypeEntity.PlayerStart.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PlaybackEventTypeEntity.SlideToClose.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[PlaybackEventTypeEntity.SlideToResume.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[PlaybackEventTypeEntity.TapToClose.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[PlaybackEventTypeEntity.AppForceClose.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[PlaybackEventTypeEntity.PlayerResume.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[PlaybackEventTypeEntity.PlayerRestart.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$playerentity$PlaybackEventTypeEntity = is;
        // Example: if Talk has ordinal 1 in this enum, is1[1] becomes 2. A 0 read from this table
        // means the constant is neither Meditation nor Talk.
        int[] is1 = new int[MediaKindEntity.values().length];
        try {
            is1[MediaKindEntity.Meditation.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[MediaKindEntity.Talk.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$playerentity$MediaKindEntity = is1;
        // This playback-side event table is numbered exactly like the entity event table above.
        int[] is2 = new int[app.playback.PlaybackEventType.values().length];
        try {
            is2[app.playback.PlaybackEventType.PlayerStart.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is2[app.playback.PlaybackEventType.SlideToClose.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is2[app.playback.PlaybackEventType.SlideToResume.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is2[app.playback.PlaybackEventType.TapToClose.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is2[app.playback.PlaybackEventType.AppForceClose.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is2[app.playback.PlaybackEventType.PlayerResume.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is2[app.playback.PlaybackEventType.PlayerRestart.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$playback$PlaybackEventType = is2;
        // This is the last of the four tables; both media kind tables give Meditation 1 and Talk
        // 2.
        int[] is3 = new int[app.playback.MediaKind.values().length];
        try {
            is3[app.playback.MediaKind.Meditation.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is3[app.playback.MediaKind.Talk.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$playback$MediaKind = is3;
    }
}
