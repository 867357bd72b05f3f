/*
 * Contract exposing boxed enabled and duration values, a timeline, and a suspending resolve call.
 */
package app.sessions;

import kotlin.coroutines.Continuation;

import timeline.Timeline;

public interface Measurements {
    Boolean getEnabled();


    Double getDuration();

    Timeline getTimeline();

    Object resolve(Continuation continuation);

}
