/*
 * Moves data between files, streams and NIO byte buffers: mapFile maps a whole file read-only,
 * readToDirectBuffer drains a stream into a new direct buffer, and writeToFile writes a buffer
 * from index 0 to its limit. One 16 KiB scratch array is reused across stream reads through
 * spareBuffer, and rewind resets position before data is read back or written.
 */
package app.io3;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ByteBufferIo {
   /**
    * Holds at most one spare read array; getAndSet(null) hands it to a single caller, so
    * concurrent reads never share it.
    */
   public static final AtomicReference spareBuffer = new AtomicReference();


   public static MappedByteBuffer mapFile(File file) throws IOException {
      FileChannel channel = null;
      RandomAccessFile randomAccessFile = null;
      try {
         long length = file.length();
         // FileChannel.map cannot map more than Integer.MAX_VALUE bytes, so larger files are
         // refused up front with an IOException.
         if(length > Integer.MAX_VALUE) {
            throw new IOException("File too large to map into memory");
         }

         if(length == 0L) {
            throw new IOException("File unsuitable for memory mapping");
         }

         randomAccessFile = new RandomAccessFile(file, "r");
         channel = randomAccessFile.getChannel();
         // load() pages the mapping in now; the mapping stays usable after the finally block
         // closes the channel and the file.
         return channel.map(FileChannel.MapMode.READ_ONLY, 0L, length).load();
      } finally {
         if(channel != null) {
            try {
               channel.close();
            } catch (IOException ignored) {
            }
         }

         if(randomAccessFile != null) {
            try {
               randomAccessFile.close();
            } catch (IOException ignored) {
            }
         }
      }
   }

   public static ByteBuffer readToDirectBuffer(InputStream stream) throws IOException {
      ByteArrayOutputStream output = new ByteArrayOutputStream(16384);
      byte[] chunk = (byte[])spareBuffer.getAndSet((Object)null);
      if(chunk == null) {
         chunk = new byte[16384];
      }

      while(true) {
         int read = stream.read(chunk);
         if(read < 0) {
            spareBuffer.set(chunk);
            byte[] bytes = output.toByteArray();
            // E.g. for a 40,000-byte stream, put leaves position at 40,000 with limit 40,000, and
            // rewind moves position to 0 so all bytes are readable.
            return rewind(ByteBuffer.allocateDirect(bytes.length).put(bytes));
         }

         output.write(chunk, 0, read);
      }
   }

   public static ByteBuffer rewind(ByteBuffer buffer) {
      // Cast through Buffer so the call binds to Buffer.position(int) on older runtimes.
      return (ByteBuffer)((Buffer)buffer).position(0);
   }

   public static void writeToFile(ByteBuffer buffer, File file) throws IOException {
      // Writing starts at index 0, whatever the caller's position was.
      rewind(buffer);

      FileChannel channel = null;
      RandomAccessFile randomAccessFile = null;
      try {
         randomAccessFile = new RandomAccessFile(file, "rw");
         channel = randomAccessFile.getChannel();
         channel.write(buffer);
         channel.force(false);
         channel.close();
         randomAccessFile.close();
      } catch (Throwable e) {
         if(channel != null) {
            try {
               channel.close();
            } catch (IOException ignored) {
            }
         }

         if(randomAccessFile != null) {
            try {
               randomAccessFile.close();
            } catch (IOException ignored) {
            }
         }

         throw e;
      }

      try {
         channel.close();
      } catch (IOException ignored) {
      }

      try {
         randomAccessFile.close();
      } catch (IOException ignored) {
      }
   }
}
