/*
 * Pairs a MessageDigest with its own StateChecker so it can be a PooledObject. getStateChecker
 * returns the same instance on every call.
 */
package imagecache;

import java.security.MessageDigest;

import pool.PooledObject;
import pool.StateChecker;

public final class DigestHasher implements PooledObject {
    public final StateChecker state = new StateChecker();

    public final MessageDigest digest;

    public DigestHasher(MessageDigest messageDigest) {
        this.digest = messageDigest;
    }

    @Override // pool.PooledObject
    public final StateChecker getStateChecker() {
        return this.state;
    }
}
