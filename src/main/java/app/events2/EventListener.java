/*
 * Contract for receiving an event together with a plugin scope and a suspend lambda.
 */
package app.events2;

import app.coroutines.SuspendLambda;

import app.plugins.PluginScope;

public interface EventListener {
    void onEvent(PluginScope receiver, SuspendLambda f);
}
