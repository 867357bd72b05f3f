/*
 * Checks connectivity and queues measurement batch uploads on the component's task executor.
 * isNetworkAvailable asks ConnectivityManager for the active network and reports whether it is
 * connected. sendBatch must run on the worker thread after initialization. It parses the request
 * URL, serializes the payload, and submits an UploadTask that carries the payload with the request
 * headers and the listener. A URL that does not parse is logged, and nothing is submitted.
 */
package app.measurement.internal;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.internal.measurement.u9_2;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

public final class UploadService extends BaseComponent {
   public final int serviceId;

   public UploadService(AppContext context, int serviceId) {
      super(context);
      this.serviceId = serviceId;
   }

   private final void noOpInit() {
   }

   private final void noOpCleanup() {
   }

   @Override
   public final void onInitialize() {
      int jobId = this.serviceId;
   }

   public boolean isNetworkAvailable() {
      this.checkInitialized();
      // A null ConnectivityManager leaves activeNetworkInfo null, so the method returns false.
      ConnectivityManager systemService = (ConnectivityManager)((AppComponent)this.component).context.getSystemService("connectivity");
      NetworkInfo activeNetworkInfo = null;
      if (systemService != null) {
         try {
            activeNetworkInfo = systemService.getActiveNetworkInfo();
         } catch (SecurityException e) {
            // Without permission the network is treated as unavailable.
         }
      }

      // True only when an active network exists and reports itself as connected.
      return activeNetworkInfo != null && activeNetworkInfo.isConnected();
   }

   public void sendBatch(String appId, UploadRequest request, u9_2 payload, MeasurementListener listener) {
      final String urlString = request.url;
      final AppComponent component = (AppComponent)this.component;
      this.checkOnWorkerThread();
      this.checkInitialized();

      try {
         // Parsing through URI first rejects malformed strings with URISyntaxException; toURL then
         // throws IllegalArgumentException for a relative URI and MalformedURLException for an
         // unknown scheme, and the catch below handles all three.
         URL url = new URI(urlString).toURL();
         this.config.ensureLoaded();
         byte[] payloadBytes = payload.a();
         TaskExecutor executor = component.executor;
         AppComponent.checkComponent(executor);
         Map headers;
         // Null request headers are replaced by an empty map, so UploadTask always receives a
         // non-null map.
         executor.submit(new UploadTask(this, appId, url, payloadBytes, (headers = request.headers) == null ? Collections.EMPTY_MAP : headers, listener));
      } catch (IllegalArgumentException | MalformedURLException | URISyntaxException e) {
         MeasurementLog log = component.log;
         AppComponent.checkComponent(log);
         // Logs the formatted app id together with the raw URL string; the batch is dropped here
         // and is not retried.
         log.error.log(MeasurementLog.formatAppId(appId), urlString, "Failed to parse URL. Not uploading MeasurementBatch. appId");
      }
   }
}
