/*
 * Builds four ordinal-indexed int tables once, during class initialisation: two for the cache
 * enums CacheProgressType and CachePlayerType and two for the domain enums ProgressType and
 * PlayerType. Each table maps a constant's ordinal to a case number starting at 1, and a cache
 * constant and its domain counterpart get the same number, so ProgressTypeClip and CLIP are both 1
 * and PlayerTypeSleep and Sleep are both 3. Any slot never assigned stays 0.
 */
package app.mapping;

import app.cache.proto.CachePlayerType;
import app.cache.proto.CacheProgressType;

import domain.PlayerType;
import app.serialization.ProgressType;

/**
 * Ordinal lookup tables for switches over progress and player types.
 */
public abstract class PlayerSwitchMaps {
    /**
     * Indexed by CacheProgressType ordinal; the values 1 to 10 follow the order Clip, Course,
     * Daily, Group, Manual, Moment, Pack, SelfTimer, Admin, Program, whatever the ordinals
     * themselves are.
     */
    public static final int[] $SwitchMap$app$cache$proto$CacheProgressType;
    public static final int[] $SwitchMap$app$cache$proto$CachePlayerType;
    public static final int[] $SwitchMap$domain$ProgressType;
    public static final int[] $SwitchMap$domain$PlayerType;

    static {
        // Sized from values().length, so every ordinal of the enum loaded at run time is a valid
        // index, including constants with no case number, which read as 0.
        int[] progressTypes = new int[CacheProgressType.values().length];
        // If the loaded enum lacks this constant, the field access throws NoSuchFieldError;
        // catching it leaves the slot 0 instead of failing class initialisation. For example, with
        // ProgressTypeClip at ordinal 0, progressTypes[0] becomes 1.
        try {
            progressTypes[CacheProgressType.ProgressTypeClip.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            progressTypes[CacheProgressType.ProgressTypeCourse.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            progressTypes[CacheProgressType.ProgressTypeDaily.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            progressTypes[CacheProgressType.ProgressTypeGroup.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            progressTypes[CacheProgressType.ProgressTypeManual.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            progressTypes[CacheProgressType.ProgressTypeMoment.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            progressTypes[CacheProgressType.ProgressTypePack.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            progressTypes[CacheProgressType.ProgressTypeSelfTimer.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            progressTypes[CacheProgressType.ProgressTypeAdmin.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            progressTypes[CacheProgressType.ProgressTypeProgram.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        // The static field is assigned only after the whole table has been filled.
        $SwitchMap$app$cache$proto$CacheProgressType = progressTypes;
        // Player tables use 1 for Reflection, 2 for Standard and 3 for Sleep, in both the cache
        // and the domain enums.
        int[] playerTypes = new int[CachePlayerType.values().length];
        try {
            playerTypes[CachePlayerType.PlayerTypeReflection.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            playerTypes[CachePlayerType.PlayerTypeStandard.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            playerTypes[CachePlayerType.PlayerTypeSleep.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$cache$proto$CachePlayerType = playerTypes;
        // Domain numbering mirrors the cache table, so CLIP through PROGRAM map to 1 through 10 in
        // the same order as ProgressTypeClip through ProgressTypeProgram.
        int[] domainProgressTypes = new int[ProgressType.values().length];
        try {
            domainProgressTypes[ProgressType.CLIP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            domainProgressTypes[ProgressType.COURSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            domainProgressTypes[ProgressType.DAILY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            domainProgressTypes[ProgressType.GROUP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            domainProgressTypes[ProgressType.MANUAL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            domainProgressTypes[ProgressType.MOMENT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            domainProgressTypes[ProgressType.PACK.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            domainProgressTypes[ProgressType.SELFTIMER.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            domainProgressTypes[ProgressType.ADMIN.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            domainProgressTypes[ProgressType.PROGRAM.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$domain$ProgressType = domainProgressTypes;
        int[] domainPlayerTypes = new int[PlayerType.values().length];
        try {
            domainPlayerTypes[PlayerType.Reflection.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            domainPlayerTypes[PlayerType.Standard.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            domainPlayerTypes[PlayerType.Sleep.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$domain$PlayerType = domainPlayerTypes;
    }
}
