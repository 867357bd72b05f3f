/*
 * Turns each value into a constraint state and passes it to target. When validator.d(t) is true
 * the state is a ConstraintsNotMet wrapping validator.c(); otherwise it is the shared
 * ConstraintsMet instance. target must be an r_2, or the cast throws.
 */
package app.event;

import app.work5.ConstraintsMet;
import app.work5.ConstraintsNotMet;
import app.work5.c_2;

import t00.r_2;
import t00.s_2;

public final class ResultPublisher {

    public final b_2 validator;

    public final s_2 target;

    public ResultPublisher(b_2 validator, s_2 target) {
        this.validator = validator;
        this.target = target;
    }

    public final void publish(Object t) {
        b_2 validator = this.validator;
        c_2 constraint = validator.d(t) ? new ConstraintsNotMet(validator.c()) : ConstraintsMet.INSTANCE;
        ((r_2) this.target).i(constraint);
    }
}
