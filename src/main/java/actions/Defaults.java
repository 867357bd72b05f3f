/*
 * Holds shared instances built once when the class loads, plus two argument guards. Each guard
 * throws on bad input and otherwise returns with no effect.
 */
package actions;

import app.convert.InstantConverter;
import app.dispatch7.SwitchableProvider;
import app.notification.internal.AppHelpers;
import app.notification.internal.ByteStrings;
import app.notification.internal.FeatureProvider;
import app.notification.internal.StubHandler;
import app.platform.Platform;

public abstract class Defaults {
    public static final StubHandler noneTransform = new StubHandler(2);
    public static final Platform noopHandler = new Platform(3);
    public static final EmptyAction emptyAction = new EmptyAction();
    public static final InstantConverter identityMapper = new InstantConverter(1);
    public static final AppHelpers defaultTracker = new AppHelpers(2);
    public static final ByteStrings defaultBinder = new ByteStrings(2);
    public static final FeatureProvider defaultRenderer = new FeatureProvider(2);
    public static final SwitchableProvider defaultComparator = new SwitchableProvider(2);

    /**
     * Throws a NullPointerException with the given message when obj is null.
     */
    public static void requireNonNull(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }

    /**
     * Rejects zero and negative values. For example, i = 0 with str "count" throws with the
     * message "count > 0 required but it was 0".
     */
    public static void requirePositive(int i, String str) {
        if (i <= 0) {
            throw new IllegalArgumentException(str + " > 0 required but it was " + i);
        }
    }
}
