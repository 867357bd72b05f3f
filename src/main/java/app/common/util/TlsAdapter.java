/*
 * Contract for handling TLS protocols per socket: an implementation reports whether it is
 * available, writes a protocol list onto an SSLSocket and reads a protocol string back.
 */
package app.common.util;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public interface TlsAdapter {
   boolean getSelectedProtocol(SSLSocket socket);

   boolean isAvailable();

   String readProtocol(SSLSocket socket) throws NoSuchMethodException;

   void setProtocols(SSLSocket socket, String protocol, List protocols) throws IOException, NoSuchMethodException;
}
