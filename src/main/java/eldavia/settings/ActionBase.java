/*
 * An empty abstract subclass of ComposeHostBase that adds no members or behaviour.
 */
package eldavia.settings;

public abstract class ActionBase extends ComposeHostBase {}
