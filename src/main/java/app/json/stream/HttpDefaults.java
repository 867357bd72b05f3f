/*
 * When the class loads, DEFAULT_FLAGS is set to 0 and ComposeScreens.createJson is called once
 * with r10.d_2.d and a new WorkCallbacks(18), its return value dropped.
 */
package app.json.stream;

import app.ui.compose7.ComposeScreens;
import app.work.setup.WorkCallbacks;

public abstract class HttpDefaults {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        WorkCallbacks workCallbacks = new WorkCallbacks(18);
        ComposeScreens.createJson(r10.d_2.d, workCallbacks);
    }
}
