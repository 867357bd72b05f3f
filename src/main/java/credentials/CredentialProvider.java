package credentials;

import android.content.Context;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;

/**
 * Credential source. onGetCredential returns nothing, so results arrive only through the callback.
 */
public interface CredentialProvider {
  /** Checks if credential is available on your device at this moment. */
  boolean isAvailableOnDevice();

  /** Gets credentials for the given request. */
  void onGetCredential(
      Context context,
      CredentialRequest request,
      CancellationSignal cancellationSignal,
      Executor executor,
      CredentialCallback callback);
}
