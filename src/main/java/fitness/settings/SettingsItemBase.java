/*
 * Empty abstract base that only marks subclasses as ComposableScope implementations.
 */
package fitness.settings;

import app.flow3.ComposableScope;

public abstract class SettingsItemBase implements ComposableScope {

}
