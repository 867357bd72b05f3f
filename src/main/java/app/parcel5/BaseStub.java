/*
 * Abstract base that passes 0 to its superclass constructor, with BASE_CODE at 0.
 */
package app.parcel5;

public abstract class BaseStub extends com.google.android.gms.internal.cast.r_2 implements StubInterface {

    public static final int BASE_CODE;

    protected BaseStub() {
        super(0);
    }

    static {
        BASE_CODE = 0;
    }
}
