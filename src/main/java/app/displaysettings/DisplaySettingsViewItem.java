/*
 * Immutable value holder for four display-settings flags, with equality, hashing and text form all
 * derived from the same four booleans.
 */
package app.displaysettings;


import app.image.HashUtils;

import helpers.Helpers;

public final class DisplaySettingsViewItem {
    public final boolean darkModeSettingsEnabled;
    public final boolean darkThemeAvailable;
    public final boolean lightModeSettingsEnabled;
    public final boolean userSettingsEnabled;

    public DisplaySettingsViewItem(boolean darkThemeAvailable, boolean userSettingsEnabled, boolean lightModeSettingsEnabled, boolean darkModeSettingsEnabled) {
        this.darkThemeAvailable = darkThemeAvailable;
        this.userSettingsEnabled = userSettingsEnabled;
        this.lightModeSettingsEnabled = lightModeSettingsEnabled;
        this.darkModeSettingsEnabled = darkModeSettingsEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplaySettingsViewItem)) {
            return false;
        }
        DisplaySettingsViewItem displaySettingsViewItem = (DisplaySettingsViewItem) obj;
        if (this.darkThemeAvailable != displaySettingsViewItem.darkThemeAvailable) {
            return false;
        }
        if (this.userSettingsEnabled != displaySettingsViewItem.userSettingsEnabled) {
            return false;
        }
        if (this.lightModeSettingsEnabled != displaySettingsViewItem.lightModeSettingsEnabled) {
            return false;
        }
        return this.darkModeSettingsEnabled == displaySettingsViewItem.darkModeSettingsEnabled;
    }

    @Override
    public final int hashCode() {
        // Starts from Boolean.hashCode(darkThemeAvailable) times 31, then folds in
        // userSettingsEnabled and lightModeSettingsEnabled through HashUtils.combineHash, passing
        // 31 each time, and adds Boolean.hashCode(darkModeSettingsEnabled) last. For
        // darkThemeAvailable true the seed is 1231 * 31 = 38161.
        return Boolean.hashCode(this.darkModeSettingsEnabled) + HashUtils.combineHash(HashUtils.combineHash(Boolean.hashCode(this.darkThemeAvailable) * 31, 31, this.userSettingsEnabled), 31, this.lightModeSettingsEnabled);
    }

    @Override
    public final String toString() {
        final boolean darkTheme = this.darkThemeAvailable;
        final boolean userSettings = this.userSettingsEnabled;
        final boolean lightMode = this.lightModeSettingsEnabled;
        // The first three flags are appended directly, while the light-mode value, the dark-mode
        // label, the closing parenthesis and the dark-mode value go to Helpers.appendBooleans to
        // finish the text.
        return Helpers.appendBooleans(new StringBuilder("DisplaySettingsViewItem(isDarkThemeAvailable=").append(darkTheme).append(", isUserSettingsEnabled=").append(userSettings).append(", isLightModeSettingsEnabled="), ", isDarkModeSettingsEnabled=", lightMode, ")", this.darkModeSettingsEnabled);
    }
}
