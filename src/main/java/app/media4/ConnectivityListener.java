/*
 * Callback interface that receives one boolean saying whether the network is connected.
 */
package app.media4;

public interface ConnectivityListener {
   void onConnectivityChanged(boolean connected);
}
