/*
 * TrackItem subclass that adds nothing; it only passes its PluginScope root to the parent.
 */
package coroutine2;

import app.plugin.PluginScope;

public final class DefaultLauncher extends TrackItem {
    public DefaultLauncher(PluginScope root) {
        super(root);
    }
}
