/*
 * Pairs an accepts test on o_2 with a resolve from f_2 to c_2.
 */
package app.event;

import app.work.f_2;

import ld.o_2;

import flow.c_2;

public interface ItemResolver {
    boolean accepts(o_2 workSpec);

    c_2 resolve(f_2 constraints);
}
