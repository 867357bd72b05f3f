/*
 * Rebuilds the settings sheet's three navigation arguments from the Bundle given to the fragment,
 * using fromBundle. It returns an immutable holder whose public final fields the fragment reads
 * directly. Only the meditation type is checked before reading.
 */
package meditation;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import org.jetbrains.annotations.NotNull;
import org.quasania.presentation.common.models.talvovio.TalvoVioTriggerType;
import org.quasania.presentation.globalActionsNavigator.model.MeditationType;

import helpers.Helpers;

/**
 * The meditation settings sheet's arguments (in no file; written from the three actions that open it:
 * TabBarToTalvoVioAction, PlayerFragmentToTalvoVioAction, TalvoVioNavAction, under their bundle keys).
 */
public final class TalvoVioFragmentArgs implements NavArgs {
    public final TalvoVioTriggerType triggerSource;
    public final MeditationType meditationType;
    public final boolean isFromPlayerSettings;

    public TalvoVioFragmentArgs(TalvoVioTriggerType triggerSource, MeditationType meditationType, boolean isFromPlayerSettings) {
        this.triggerSource = triggerSource;
        this.meditationType = meditationType;
        this.isFromPlayerSettings = isFromPlayerSettings;
    }

    @NotNull
    public static final TalvoVioFragmentArgs fromBundle(@NotNull Bundle bundle) {
        // Only meditationType is checked. If the check fails, fromBundle throws
        // IllegalArgumentException before any value is read.
        if (!Helpers.INSTANCE.bundleContainsKeyOfClass(bundle, "bundle", TalvoVioFragmentArgs.class, "meditationType")) {
            throw new IllegalArgumentException("Required argument \"meditationType\" is missing and does not have an android:defaultValue");
        }
        MeditationType meditationType = (MeditationType) bundle.getParcelable("meditationType");
        // These two are not checked: a missing triggerSource key reads as null, and a missing
        // isFromPlayerSettings reads as false, which are the Bundle defaults.
        TalvoVioTriggerType triggerSource = (TalvoVioTriggerType) bundle.getSerializable("triggerSource");
        return new TalvoVioFragmentArgs(triggerSource, meditationType, bundle.getBoolean("isFromPlayerSettings"));
    }
}
