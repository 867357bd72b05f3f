/*
 * Builds appModule once during class initialization by wrapping a LocalFactoryLambda with index 29
 * in v_2; s0_2 wrappers for indexes 26, 27 and 28 are constructed first but not retained.
 */
package app.sdk.providers;

import app.functions.LocalFactoryLambda;

import app.store.s0_2;
import app.store.v_2;

public abstract class AppModules {
    public static final v_2 appModule;

    static {
        LocalFactoryLambda first = new LocalFactoryLambda(26);
        new s0_2(first);
        LocalFactoryLambda second = new LocalFactoryLambda(27);
        new s0_2(second);
        LocalFactoryLambda third = new LocalFactoryLambda(28);
        new s0_2(third);
        LocalFactoryLambda fourth = new LocalFactoryLambda(29);
        appModule = new v_2(fourth);
    }
}
