/*
 * Subscribes the source with a wrapper picked by kind: kind 0 gets Wrapper(this, observer, false,
 * 0x9) and any other kind ResultHolder(this, observer, false, 0xA). mapper is not read here; each
 * wrapper receives this operator instead.
 */
package app.rx;

import app.core5.ResultHolder;
import app.support3.Wrapper;
import io.reactivex.rxjava3.core.Single;
import fw.w_2;

public final class SingleOperator extends v_2 {
    public final kw.e_2 mapper;
    public final int kind;
    public final v_2 source;

    public SingleOperator(v_2 source, kw.e_2 mapper, int kind) {
        this.kind = kind;
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public final void i(w_2 observer) {
        int kind = this.kind;
        if (kind != 0) {
            ResultHolder holder = new ResultHolder(this, observer, false, 0xA);
            this.source.h(holder);
        } else {
            Wrapper wrapper = new Wrapper(this, observer, false, 0x9);
            this.source.h(wrapper);
        }
    }
}
