/*
 * Contract for a program content store. Programs are exposed as Flowable and Flow streams,
 * optionally limited by two Timestamps, and are read or saved through calls that take a
 * ProgramSaveContinuation.
 */
package app.cache.query;

import java.util.ArrayList;

import flows.Flow;
import streams.Flowable;
import time.Timestamp;

public interface ContentSource {
    Flowable observeDefaultPrograms();

    Flow observeAllPrograms();

    Flow observeProgramsBetween(Timestamp from, Timestamp to);

    Flowable observeProgramsWindow(Timestamp from, Timestamp to);

    Object getProgramsSuspend(ProgramSaveContinuation programSaveContinuation);

    Object saveProgramsSuspend(ArrayList arrayList, ProgramSaveContinuation programSaveContinuation);
}
