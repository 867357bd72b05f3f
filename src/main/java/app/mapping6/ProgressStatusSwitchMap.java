/*
 * Builds a switch table for ProgressStatus by fixed positions rather than ordinal lookups: slot 0
 * holds case 1, slot 2 holds case 2, and every other slot, slot 1 included, stays 0.
 */
package app.mapping6;

import app.progress.ProgressStatus;
import app.progress.support.ProgressStatusCompanion;

public abstract class ProgressStatusSwitchMap {
    public static final int[] $SwitchMap$app$progress$ProgressStatus;

    static {
        int[] mapping = new int[ProgressStatus.values().length];
        try {
            ProgressStatusCompanion companion = ProgressStatus.Companion;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ProgressStatusCompanion companion = ProgressStatus.Companion;
            mapping[2] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$progress$ProgressStatus = mapping;
    }
}
