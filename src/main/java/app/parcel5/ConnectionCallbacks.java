/*
 * Callbacks for a connection being made, with a Bundle, and suspended, with an int.
 */
package app.parcel5;

import android.os.Bundle;

public interface ConnectionCallbacks {

    public void onConnected(Bundle paramBundle);

    public void onConnectionSuspended(int paramInt);
}
