/*
 * Records which e3_2 callback has fired: a() sets firstFlag and c() sets secondFlag. Nothing here
 * clears either flag.
 */
package app.cache.koin;

public final class FlagRecorder implements e3_2 {

    public boolean firstFlag;

    public boolean secondFlag;

    @Override
    public final void a() {
        this.firstFlag = true;
    }

    @Override
    public final void c() {
        this.secondFlag = true;
    }
}
