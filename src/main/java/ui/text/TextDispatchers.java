/*
 * Exposes the platform text dispatcher as a static field, read once when the class loads.
 */
package ui.text;

import app.textselection.handler.Dispatcher;

import dispatch.Dispatchers;

import platform.Platform;

import scheduling.Scheduler;

public abstract class TextDispatchers {
    public static final Dispatcher dispatcher;

    static {
        Scheduler delegate = Dispatchers.DEFAULT;
        dispatcher = Platform.DISPATCHER;
    }
}
