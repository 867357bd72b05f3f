/*
 * Receives trigger URIs through a Binder transaction and hands them to a waiting thread through a
 * shared AtomicReference. l unmarshals transaction code 2 into a list, then onTriggerUris stores
 * that list and wakes every thread waiting on the reference's monitor. A waiting thread has to
 * synchronize on the same reference and call wait to receive the handoff.
 */
package app.measurement.internal;

import android.os.Parcel;

import com.google.android.gms.internal.measurement.j6_2;
import com.google.android.gms.internal.measurement.k6_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class TriggerUrisCallbackStub extends j6_2 implements TriggerUrisListener {
   public final AtomicReference resultRef;

   public TriggerUrisCallbackStub(ConfigService service, AtomicReference resultRef) {
      super("com.google.android.gms.measurement.internal.ITriggerUrisCallback");
      this.resultRef = resultRef;
   }

   @Override
   public final boolean l(int which, Parcel data, Parcel reply) {
      // Any transaction code other than 2 is left unhandled, and l returns false for it.
      if (which == 2) {
         ArrayList triggerUris = data.createTypedArrayList(TriggerUriParcel.CREATOR);
         k6_2.d(data);
         this.onTriggerUris(triggerUris);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void onTriggerUris(List triggerUris) {
      AtomicReference atomicReference = this.resultRef;
      // Setting the list and notifying inside the monitor means a thread waiting on resultRef sees
      // the list when it wakes; calling notifyAll without holding this lock would throw
      // IllegalMonitorStateException.
      synchronized(atomicReference){
         atomicReference.set(triggerUris);
         atomicReference.notifyAll();
      }
   }
}
