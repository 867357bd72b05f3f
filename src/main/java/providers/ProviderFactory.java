/*
 * Value provider that returns one of four DispatchHolder fields, chosen by kind, and passes each
 * through ComposeUtils.checkProvidedNotNull before returning it. Kind 0 gives a FirebaseApp, 1 an
 * InstallationId, and 2 and every other value a Payload from the third or fourth field.
 */
package providers;

import app.ui.compose9.ComposeUtils;

import executors.FirebaseApp;

import app.dispatch8.DispatchHolder;

import installation.InstallationId;

import payload.Payload;

import app.values.ValueProvider;

public final class ProviderFactory implements ValueProvider {

	public final int kind;
	/**
	 * Shared source of all four values; each get call reads the field again, so changes to the
	 * holder show up on later calls.
	 */
	public final DispatchHolder holder;

	public ProviderFactory(
		DispatchHolder dispatchHolder,
		int i
	) {
		this.kind = i;
		this.holder = dispatchHolder;
	}

	@Override
	public final Object get() {
		switch( this.kind ) {
			case 0 : {
					FirebaseApp firebaseApp = ( FirebaseApp ) this.holder.first;
					ComposeUtils.checkProvidedNotNull( firebaseApp );
					return firebaseApp;
				}
			case 1 : {
					InstallationId installationId = ( InstallationId ) this.holder.second;
					ComposeUtils.checkProvidedNotNull( installationId );
					return installationId;
				}
			case 2 : {
					Payload payload = ( Payload ) this.holder.third;
					ComposeUtils.checkProvidedNotNull( payload );
					return payload;
				}
			// Any kind outside 0 to 2, such as 3 or -1, reads the fourth field.
			default : {
					Payload payload2 = ( Payload ) this.holder.fourth;
					ComposeUtils.checkProvidedNotNull( payload2 );
					return payload2;
				}
		}
	}
}
