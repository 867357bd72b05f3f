/*
 * Maps an integer selector, fixed at construction, to one of 30 static no-argument calls across
 * qf_2, r2_2, rd_2, s4, sa_2, se_2, sf_2, t2_2 and t6_2. The chosen call runs each time invoke()
 * is called. The instance has no other state, so a given selector always calls the same method and
 * returns whatever that method returns.
 */
package app.dispatch10;

import app.core2.qf_2;
import app.core2.r2_2;
import app.core2.rd_2;
import app.core2.s4;
import app.core2.sa_2;
import app.core2.se_2;
import app.core2.sf_2;
import app.core2.t2_2;
import app.core2.t6_2;

import kotlin.jvm.functions.Function0;

public final class ServiceNoArgDispatch
implements Function0 {
    public final int selector;

    /**
     * The constructor does no range check. An out-of-range selector is accepted here and later
     * uses the default branch.
     */
    public ServiceNoArgDispatch(int n) {
        this.selector = n;
    }

    @Override
    public final Object invoke() {
        // Selector 0 leaves the switch through the empty case and calls qf_2.h, and 1 to 7 stay
        // within qf_2. Selectors 8 to 21 spread over r2_2, rd_2, s4, sa_2, se_2, sf_2 and t2_2,
        // and 22 to 28 use t6_2. Anything else, for example 29 or -1, calls t6_2.l.
        switch (this.selector) {
            default: {
                return t6_2.l();
            }
            case 28: {
                return t6_2.e();
            }
            case 27: {
                return t6_2.d();
            }
            case 26: {
                return t6_2.f();
            }
            case 25: {
                return t6_2.c();
            }
            case 24: {
                return t6_2.k();
            }
            case 23: {
                return t6_2.j();
            }
            case 22: {
                return t6_2.h();
            }
            case 21: {
                return t2_2.a();
            }
            case 20: {
                return sf_2.b();
            }
            case 19: {
                return se_2.e();
            }
            case 18: {
                return se_2.h();
            }
            case 17: {
                return se_2.j();
            }
            case 16: {
                return se_2.d();
            }
            case 15: {
                return se_2.b();
            }
            case 14: {
                return se_2.f();
            }
            case 13: {
                return sa_2.a();
            }
            case 12: {
                return s4.b();
            }
            case 11: {
                return s4.a();
            }
            case 10: {
                return rd_2.b();
            }
            case 9: {
                return r2_2.d();
            }
            case 8: {
                return r2_2.b();
            }
            case 7: {
                return qf_2.R();
            }
            case 6: {
                return qf_2.Q();
            }
            case 5: {
                return qf_2.T();
            }
            case 4: {
                return qf_2.c();
            }
            case 3: {
                return qf_2.b();
            }
            case 2: {
                return qf_2.V();
            }
            case 1: {
                return qf_2.U();
            }
            case 0: 
        }
        return qf_2.h();
    }
}
