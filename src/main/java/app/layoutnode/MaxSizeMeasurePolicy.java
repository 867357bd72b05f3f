/*
 * Stateless measure policy that ignores its list of children. It reports x3.a.j and x3.a.i of the
 * constraints as its size and passes ModuleInitializer(9) as the last argument; INSTANCE is the
 * shared instance.
 */
package app.layoutnode;

import java.util.List;

import app.cache.koin.ModuleInitializer;

import x2.p0_2;
import x2.q0_2;
import x2.r0_2;

public final class MaxSizeMeasurePolicy implements p0_2 {
    public static final MaxSizeMeasurePolicy INSTANCE = new MaxSizeMeasurePolicy();

    @Override
    public final q0_2 b(r0_2 measureScope, List list, long constraints) {
        return r0_2.Q(measureScope, x3.a.j(constraints), x3.a.i(constraints), new ModuleInitializer(9));
    }
}
