/*
 * Builds an array, when the class loads, indexed by ConfirmationCodeSource ordinal; DeepLink maps
 * to 1 and every other source maps to 0.
 */
package app.confirmationcode;

import org.quasania.presentation.features.confirmationcode.ConfirmationCodeSource;

// Ordinal table for switches over ConfirmationCodeSource.
public abstract class ConfirmationCodeSourceMapping {
    public static final int[] $SwitchMap$org$wakingup$presentation$features$confirmationcode$ConfirmationCodeSource;

    static {
        int[] mapping = new int[ConfirmationCodeSource.values().length];
        // If DeepLink is missing at run time, the error is swallowed and the table stays all zero.
        try {
            mapping[ConfirmationCodeSource.DeepLink.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$org$wakingup$presentation$features$confirmationcode$ConfirmationCodeSource = mapping;
    }
}
