/*
 * Operator on a single-result source whose kind picks the observer used when subscribing: kind 0
 * wraps the observer in a SingleMapObserver that maps the success value to another source, kind 1
 * in a ResultHolder, and any other kind in a SingleMapObserver that passes success through and
 * maps an error instead. The mapper and source are fixed at construction and shared by every
 * subscription.
 */
package app.rx;

import app.core5.ResultHolder;
import io.reactivex.rxjava3.core.Single;
import fw.w_2;

public final class FlatMapSingle extends v_2 {

    public final int kind;
    public final kw.m mapper;
    public final v_2 source;

    public FlatMapSingle(v_2 source, kw.m mapper, int kind) {
        this.kind = kind;
        this.mapper = mapper;
        this.source = source;
    }

    @Override
    public final void i(w_2 observer) {
        switch (this.kind) {
            // Reached for every kind except 0 and 1, so for instance kind 2 and kind -1 both get
            // SingleMapObserver kind 1.
            default: {
                SingleMapObserver mapObserver = new SingleMapObserver(1, observer, this.mapper);
                this.source.h(mapObserver);
                return;
            }
            case 1: {
                ResultHolder holder = new ResultHolder(0xB, observer, this.mapper);
                this.source.h(holder);
                return;
            }
            case 0: {
                SingleMapObserver mapObserver = new SingleMapObserver(0, observer, this.mapper);
                this.source.h(mapObserver);
                return;
            }
        }
    }
}
