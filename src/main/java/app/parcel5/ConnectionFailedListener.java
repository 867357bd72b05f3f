/*
 * Single-method callback that receives the ConnectionResult of a failed connection.
 */
package app.parcel5;

import app.connection.ConnectionResult;

public interface ConnectionFailedListener {
    void onConnectionFailed(ConnectionResult connectionResult);
}
