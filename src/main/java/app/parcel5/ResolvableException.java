/*
 * Checked exception that carries a ConnectionResult. Its constructor requires a nonzero statusCode
 * and a non-null resolution, which ArgumentChecks tests before the result is stored.
 */
package app.parcel5;

import app.connection.ConnectionResult;

public final class ResolvableException extends Exception {

    public final ConnectionResult connectionResult;

    public ResolvableException(ConnectionResult connectionResult) {
        boolean check =
                (connectionResult.statusCode != 0) &&
                        (connectionResult.resolution != null);

        ArgumentChecks.checkArgumentMessage(
                "ResolvableConnectionException can only be created with a connection result containing a resolution."
                , check
        );

        this.connectionResult = connectionResult;
    }
}
