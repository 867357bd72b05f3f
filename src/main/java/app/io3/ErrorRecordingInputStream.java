/*
 * Wraps a delegate stream and forwards every call to it. Any IOException from a read or skip is
 * stored in lastError and then rethrown, while available, close, mark and reset pass straight
 * through without recording anything. The delegate must be assigned before any call, since every
 * method dereferences it.
 */
package app.io3;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

import app.notification.internal.DefinitionLambda;

public final class ErrorRecordingInputStream extends InputStream {
   public static final ArrayDeque pool;
   public DefinitionLambda delegate;
   /**
    * Overwritten on each failing read or skip and never cleared here, so it can refer to an
    * earlier failure.
    */
   public IOException lastError;

   static {
      char[] chars = ObjectUtils.CHAR_TABLE;
      pool = new ArrayDeque(0);
   }

   public final int available() {
      return this.delegate.available();
   }

   public final void close() throws IOException {
      this.delegate.close();
   }

   public final void mark(int readLimit) {
      this.delegate.mark(readLimit);
   }

   public final boolean markSupported() {
      // Throws NullPointerException when no delegate is set, then reports mark support without
      // asking the delegate.
      this.delegate.getClass();
      return true;
   }

   public final int read() throws IOException {
      try {
         return this.delegate.read();
      } catch (IOException e) {
         this.lastError = e;
         throw e;
      }
   }

   public final synchronized void reset() {
      this.delegate.reset();
   }

   public final long skip(long count) throws IOException {
      try {
         return this.delegate.skip(count);
      } catch (IOException e) {
         this.lastError = e;
         throw e;
      }
   }

   public final int read(byte[] buffer) throws IOException {
      try {
         return this.delegate.read(buffer);
      } catch (IOException e) {
         this.lastError = e;
         throw e;
      }
   }

   public final int read(byte[] buffer, int offset, int length) throws IOException {
      try {
         return this.delegate.read(buffer, offset, length);
      } catch (IOException e) {
         this.lastError = e;
         throw e;
      }
   }
}
