/*
 * Abstract base that passes 0 to its superclass constructor; BASE_CODE is fixed at 0.
 */
package app.parcel5;

public abstract class BaseServiceStub extends com.google.android.gms.internal.cast.r_2 implements StatusInterface {

    public static final int BASE_CODE;

    protected BaseServiceStub() {
        super(0);
    }

    static {
        BASE_CODE = 0;
    }
}
