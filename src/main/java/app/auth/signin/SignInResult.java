/*
 * Pairs a signed-in Google account with the Status of the attempt; c() returns that status to code
 * that sees the result only through n_2.
 */
package app.auth.signin;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import kn.n_2;

public final class SignInResult implements n_2 {
    public final GoogleSignInAccount account;
    public final Status status;

    public SignInResult(GoogleSignInAccount googleSignInAccount, Status status) {
        this.account = googleSignInAccount;
        this.status = status;
    }

    @Override
    public final Status c() {
        return this.status;
    }
}
