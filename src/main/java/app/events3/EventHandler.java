/*
 * A Flowable whose subclasses each define how to handle an ActionHandler.
 */
package app.events3;

import app.streams.Flowable;

import app.actions.ActionHandler;

public abstract class EventHandler extends Flowable {
    public abstract void handle(ActionHandler handler);
}
