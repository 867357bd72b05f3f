package app.logging3;

import r00.o0_2;

/**
 * Exposes a shared default logger once class init has run.
 */
public abstract class AppLogging {

	public static final b10.d_2 defaultLogger;

	static {
		// Reading o0_2.a makes sure its class is initialized first.
		b10.e_2 dispatcher = o0_2.a;
		defaultLogger = b10.d_2.b;
	}
}
