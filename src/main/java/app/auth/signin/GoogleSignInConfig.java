/*
 * Collects sign-in settings in public fields and turns them into a GoogleSignInOptions through
 * build. A config can start empty or be seeded from existing options: their scope set is copied
 * into a new HashSet and their extensions pass through GoogleSignInOptions.o. addExtension merges
 * an extension's scopes into the same set that build later adjusts and hands on, so extensions
 * must be added before build is called.
 */
package app.auth.signin;

import android.accounts.Account;
import android.os.Bundle;

import bo.b_2;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import app.parcel5.k_2;

public final class GoogleSignInConfig {
    public boolean forceCodeForRefreshToken;
    public boolean idTokenRequested;
    public Account account;
    public boolean serverAuthRequested;
    public String hostedDomain;
    public String logSessionId;
    public String serverClientId;
    public HashMap extensions = new HashMap();
    public HashSet scopes = new HashSet();

    public GoogleSignInConfig() {}

    public GoogleSignInConfig(GoogleSignInOptions options) {
        k_2.h(options);
        this.scopes = new HashSet(options.b);
        this.forceCodeForRefreshToken = options.e;
        this.serverAuthRequested = options.f;
        this.idTokenRequested = options.d;
        this.serverClientId = options.g;
        this.account = options.c;
        this.hostedDomain = options.h;
        this.extensions = GoogleSignInOptions.o(options.i);
        this.logSessionId = options.j;
    }

    /**
     * Only one extension under key 3 is allowed. A second call throws IllegalStateException and
     * leaves the scopes unchanged, because the check comes before addAll. Only the extension's
     * scope list a is taken from the argument; the map value is built fresh.
     */
    public final void addExtension(b_2 extension) {
        HashMap map = this.extensions;
        int n = 3;
        boolean bl2 = map.containsKey(3);
        if (!bl2) {
            ArrayList list = new ArrayList(extension.a);
            this.scopes.addAll(list);
            map.put(n, new xm.a(1, 3, new Bundle()));
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Only one extension per type may be added");
        throw illegalStateException;
    }

    /**
     * Works on this.scopes itself, not on a copy, so the removal and addition below stay in the
     * config and later builds see them.
     */
    public final GoogleSignInOptions build() {
        HashSet set = this.scopes;
        Scope scope = GoogleSignInOptions.o;
        boolean bl2 = set.contains(scope);
        if (bl2) {
            scope = GoogleSignInOptions.n;
            bl2 = set.contains(scope);
            if (bl2) {
                set.remove(scope);
            }
        }
        // Example: with idTokenRequested true and account null, m is added; with an account set
        // and no scopes, m is not added.
        if (this.idTokenRequested && (this.account == null || !set.isEmpty())) {
            set.add(GoogleSignInOptions.m);
        }
        ArrayList list = new ArrayList(set);
        String string = this.logSessionId;
        Account account = this.account;
        boolean bl5 = this.idTokenRequested;
        bl2 = this.forceCodeForRefreshToken;
        boolean bl6 = this.serverAuthRequested;
        String string2 = this.serverClientId;
        String string3 = this.hostedDomain;
        HashMap map = this.extensions;
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions(3, list, account, bl5, bl2, bl6, string2, string3, map, string);
        return googleSignInOptions;
    }
}
