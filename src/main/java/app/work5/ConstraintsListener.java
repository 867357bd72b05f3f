/*
 * Receives a work spec holder together with its current constraint state.
 */
package app.work5;

import workspec.WorkSpecHolder;

public interface ConstraintsListener {
    void onConstraintsChanged(WorkSpecHolder workSpecHolder, ConstraintState constraintState);
}
