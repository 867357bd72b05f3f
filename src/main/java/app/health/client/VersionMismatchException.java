package app.health.client;

import java.util.concurrent.ExecutionException;


/**
 * Thrown when the remote version does not meet the minimum version required for a call.
 */
public final class VersionMismatchException extends ExecutionException {
    /**
     * The message puts the remote version first and then the minimum. For example, (3, 5) gives
     * "...remoteVersion: 3, minVersion: 5".
     */
    public VersionMismatchException(int remoteVersion, int minVersion) {
        super(
                new StringBuilder("Version requirements for calling the method was not met, remoteVersion: ").append(remoteVersion).append(", minVersion: ").append(minVersion).toString());
    }
}
