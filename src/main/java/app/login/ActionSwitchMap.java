/*
 * Switch table for AuthAction, sized to its values: slot 1 is set to 1 and every other slot stays
 * 0; a missing field is ignored.
 */
package app.login;

import auth.AuthAction;

public abstract class ActionSwitchMap {
    public static final int[] $SwitchMap$auth$AuthAction;

    static {
        int[] map = new int[AuthAction.values().length];
        try {
            AuthAction signIn = AuthAction.SignIn;
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$auth$AuthAction = map;
    }
}
