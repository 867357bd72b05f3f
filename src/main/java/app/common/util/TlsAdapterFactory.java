/*
 * Finds a TlsAdapter for an SSLSocket, and isSupported lets callers test a socket before calling
 * findAdapter.
 */
package app.common.util;

import javax.net.ssl.SSLSocket;

public interface TlsAdapterFactory {

   TlsAdapter findAdapter(SSLSocket socket) throws NoSuchMethodException;

   boolean isSupported(SSLSocket socket);
}
