/*
 * Builds a lookup table from each BackgroundAudioSettingTypeViewItem constant's ordinal to a fixed
 * case number, General to 1 and Practice to 2, so a switch can branch on these numbers instead of
 * on ordinals.
 */
package app.audiosettings;

import org.quasania.presentation.playerModeManager.BackgroundAudioSettingTypeViewItem;

public abstract class BackgroundAudioSettingTypeSwitchMap {
    /**
     * Indexed by ordinal, and the array starts zeroed, so any constant without an entry reads as
     * 0.
     */
    public static final int[] $SwitchMap$org$wakingup$presentation$playerModeManager$BackgroundAudioSettingTypeViewItem;

    static {
        $SwitchMap$org$wakingup$presentation$playerModeManager$BackgroundAudioSettingTypeViewItem = new int[BackgroundAudioSettingTypeViewItem.values().length];
        // Each assignment has its own try, so a constant absent from the enum at run time leaves
        // its slot at 0 and the class still finishes loading.
        try {
            BackgroundAudioSettingTypeSwitchMap.$SwitchMap$org$wakingup$presentation$playerModeManager$BackgroundAudioSettingTypeViewItem[BackgroundAudioSettingTypeViewItem.General.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            BackgroundAudioSettingTypeSwitchMap.$SwitchMap$org$wakingup$presentation$playerModeManager$BackgroundAudioSettingTypeViewItem[BackgroundAudioSettingTypeViewItem.Practice.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError2) {}
    }
}
