/*
 * An empty abstract class that implements ComposableContent without adding any members.
 */
package eldavia.settings;

import app.flow3.ComposableContent;

public abstract class ComposeHostBase implements ComposableContent {}
