/*
 * Builds a table from TalvoVioTriggerType ordinals to case numbers 1 to 5, so that code elsewhere
 * can switch on the lookup. Any ordinal not assigned keeps 0. Each constant is filled in its own
 * try block, so a constant missing at run time leaves only its slot empty and does not stop the
 * rest of the table being built.
 */
package meditation.settings.analytics;

import org.quasania.presentation.common.models.talvovio.TalvoVioTriggerType;

public abstract class MeditationTriggerSwitchMap {
    public static final int[] $SwitchMap$org$wakingup$presentation$common$models$talvovio$TalvoVioTriggerType;

    static {
        int[] map = new int[TalvoVioTriggerType.values().length];
        try {
            map[TalvoVioTriggerType.AutoFire.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[TalvoVioTriggerType.ManualCustomize.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[TalvoVioTriggerType.BottomSheet.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[TalvoVioTriggerType.PlayerCustomize.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[TalvoVioTriggerType.Other.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$org$wakingup$presentation$common$models$talvovio$TalvoVioTriggerType = map;
    }
}
