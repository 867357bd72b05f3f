/*
 * Abstract base for restore service stubs; passes zero to the parent constructor.
 */
package app.credential.restore;

import com.google.android.gms.internal.cast.r_2;

public abstract class RestoreCredentialServiceStub extends r_2 implements RestoreCredentialService {
    public static final int DEFAULT_FLAGS = 0;

    protected RestoreCredentialServiceStub() {
        super(0);
    }
}
