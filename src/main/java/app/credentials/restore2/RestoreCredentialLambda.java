/*
 * Captures a restore-credential controller with the cancellation signal, executor and request of
 * one call, so that a later one-argument result can be handed back to that controller. invoke() is
 * the only path through the class: it forwards the four captured values and the result to a static
 * controller method and returns whatever that method returns.
 */
package app.credentials.restore2;

import android.os.CancellationSignal;

import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController;

import app.parcel6.ResponseParcel;

import credentials.CompletionScreenItem;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;

public final class RestoreCredentialLambda implements Function1 {
   public final CredentialProviderCreateRestoreCredentialController controller;
   public final CancellationSignal cancellationSignal;
   public final Executor executor;
   public final CompletionScreenItem request;

   public RestoreCredentialLambda(CredentialProviderCreateRestoreCredentialController controller, CancellationSignal cancellationSignal, Executor executor, CompletionScreenItem request) {
      this.controller = controller;
      this.cancellationSignal = cancellationSignal;
      this.executor = executor;
      this.request = request;
   }

   public final Object invoke(Object result) {
      CompletionScreenItem request = this.request;
      // The result must be a ResponseParcel, and any other type throws ClassCastException before
      // the controller sees it.
      ResponseParcel response = (ResponseParcel)result;
      return CredentialProviderCreateRestoreCredentialController.$r8$lambda$3jyegWo_SzKM51yfzJw_QBRMYgg(this.controller, this.cancellationSignal, this.executor, request, response);
   }
}
