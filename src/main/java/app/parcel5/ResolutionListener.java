/*
 * Single-method callback that is handed a ConnectionResult needing resolution.
 */
package app.parcel5;

import app.connection.ConnectionResult;

public interface ResolutionListener {
    void onResolutionRequired(ConnectionResult connectionResult);
}
