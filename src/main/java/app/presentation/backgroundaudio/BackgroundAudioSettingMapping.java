/*
 * Holds a lookup table from BackgroundAudioSettingTypeViewItem ordinals to branch numbers, filled
 * once at class load: General maps to 1, Practice to 2, and every other slot stays 0.
 */
package app.presentation.backgroundaudio;

import org.quasania.presentation.playerModeManager.BackgroundAudioSettingTypeViewItem;

public abstract class BackgroundAudioSettingMapping {

    // ordinal lookup table used by switches over BackgroundAudioSettingTypeViewItem
    public static final int[] $SwitchMap$org$wakingup$presentation$playerModeManager$BackgroundAudioSettingTypeViewItem;

    static {
        // Sized from values().length, so every constant's ordinal is a valid index.
        int[] mapping = new int[BackgroundAudioSettingTypeViewItem.values().length];
        try {
            // If a NoSuchFieldError is thrown, that slot stays 0 and a switch over the table takes
            // its default branch; class loading still succeeds.
            mapping[BackgroundAudioSettingTypeViewItem.General.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BackgroundAudioSettingTypeViewItem.Practice.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$org$wakingup$presentation$playerModeManager$BackgroundAudioSettingTypeViewItem = mapping;
    }

}
