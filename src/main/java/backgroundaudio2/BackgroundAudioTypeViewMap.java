/*
 * Builds the same ordinal-to-label table as BackgroundAudioSettingTypeMap: General maps to 1,
 * Practice maps to 2, and other ordinals stay 0. A NoSuchFieldError for a missing constant is
 * caught, leaving that entry at 0.
 */
package backgroundaudio2;

import org.quasania.presentation.playerModeManager.BackgroundAudioSettingTypeViewItem;

public abstract class BackgroundAudioTypeViewMap {
    public static final int[] $SwitchMap$org$wakingup$presentation$playerModeManager$BackgroundAudioSettingTypeViewItem;

    static {
        int[] is = new int[BackgroundAudioSettingTypeViewItem.values().length];
        try {
            is[BackgroundAudioSettingTypeViewItem.General.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[BackgroundAudioSettingTypeViewItem.Practice.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$org$wakingup$presentation$playerModeManager$BackgroundAudioSettingTypeViewItem = is;
    }
}
