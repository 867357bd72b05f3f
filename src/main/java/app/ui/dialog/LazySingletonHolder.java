/*
 * Holds one Lazy built at class load from DialogDefaults.DEFAULT via LazyFactory.
 */
package app.ui.dialog;

import app.lazy.Lazy;

import app.lazy.LazyFactory;

public abstract class LazySingletonHolder {

    public static final Lazy instance = LazyFactory.create(DialogDefaults.DEFAULT);
}
