/*
 * Counts the bytes read from the wrapped stream and fails at end of stream if fewer than
 * expectedLength arrived. Both read paths report their count to onBytesRead, which adds
 * non-negative counts and checks for a shortfall when it sees -1.
 */
package app.io3;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExpectedLengthInputStream extends FilterInputStream {
   public int bytesRead;
   public final long expectedLength;


   public ExpectedLengthInputStream(InputStream stream, long expectedLength) {
      super(stream);
      this.expectedLength = expectedLength;
   }

   public final void onBytesRead(int count) throws IOException {
      if(count >= 0) {
         this.bytesRead += count;
      } else if(this.expectedLength - (long)this.bytesRead > 0L) {
         StringBuilder message = new StringBuilder();
         message.append("Failed to read all expected data, expected: ");
         message.append(this.expectedLength);
         message.append(", but read: ");
         message.append(this.bytesRead);
         throw new IOException(message.toString());
      }

   }

   public final synchronized int available() throws IOException {
      // E.g. with 100 expected, 40 read and 10 available underneath, it returns 60.
      return (int)Math.max(this.expectedLength - (long)this.bytesRead, (long)this.in.available());
   }

   public final synchronized int read() throws IOException {
      int value = super.read();
      int count;
      if(value >= 0) {
         count = 1;
      } else {
         count = -1;
      }

      this.onBytesRead(count);
      return value;
   }

   public final int read(byte[] buffer) throws IOException {
      // Routing through the three-argument read counts these bytes exactly once.
      return this.read(buffer, 0, buffer.length);
   }

   public final synchronized int read(byte[] buffer, int offset, int length) throws IOException {
      int count = super.read(buffer, offset, length);
      this.onBytesRead(count);
      return count;
   }
}
