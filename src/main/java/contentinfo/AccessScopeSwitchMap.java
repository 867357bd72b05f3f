/*
 * Holds one int per AccessScope constant, indexed by ordinal. Only User is set, to 1, so Internal
 * and Shared read 0.
 */
package contentinfo;

/* Ordinal lookup table used by switches over AccessScope. */
public abstract class AccessScopeSwitchMap {
    public static final int[] $SwitchMap$contentinfo$AccessScope;

    static {
        int[] ordinals = new int[AccessScope.values().length];
        try {
            ordinals[AccessScope.User.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$contentinfo$AccessScope = ordinals;
    }
}
