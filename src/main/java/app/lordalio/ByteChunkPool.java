/*
 * Keeps a stack of reusable 64 KiB ByteChunks so callers can borrow and return buffers instead of
 * allocating each time. obtain pops the top pooled chunk or allocates a new one, and counts it as
 * outstanding. recycleAll pushes a linked run of chunks back and lowers that count. Lowering the
 * target through setTargetBytes calls trimToTarget, which drops pooled chunks beyond the target's
 * chunk count minus those still outstanding. Every method locks the instance.
 */
package app.lordalio;

import app.commands.TimeoutConfig;

import java.util.Arrays;

import app.util2.FutureChains;

public final class ByteChunkPool {
    public int available;
    public final int bufferSize;
    public int outstanding;
    public ByteChunk[] pool;
    public final boolean pooling;
    public int targetBytes;

    public ByteChunkPool() {
        this.pooling = true;
        this.bufferSize = 65536;
        this.available = 0;
        this.pool = new ByteChunk[100];
    }

    public final synchronized ByteChunk obtain() {
        ByteChunk byteChunk;
        // The outstanding count rises before the pool is checked, so newly allocated chunks are
        // counted as well.
        int i = this.outstanding + 1;
        this.outstanding = i;
        int i2 = this.available;
        if (i2 > 0) {
            ByteChunk[] byteChunkArr = this.pool;
            int i3 = i2 - 1;
            this.available = i3;
            byteChunk = byteChunkArr[i3];
            byteChunk.getClass();
            // Clearing the slot stops the pool from keeping a reference to a chunk the caller now
            // holds.
            this.pool[this.available] = null;
        } else {
            byteChunk = new ByteChunk(new byte[this.bufferSize], 0);
            ByteChunk[] byteChunkArr2 = this.pool;
            // Growing whenever outstanding exceeds capacity leaves room for recycleAll to push
            // every outstanding chunk back; for example, the 101st outstanding chunk doubles
            // capacity from 100 to 200.
            if (i > byteChunkArr2.length) {
                this.pool = Arrays.copyOf(byteChunkArr2, byteChunkArr2.length * 2);
            }
        }
        return byteChunk;
    }

    // Walks the linked entries, returning each chunk to the pool until an entry without a chunk is reached.
    public final synchronized void recycleAll(TimeoutConfig timeoutConfig) {
        while (timeoutConfig != null) {
            ByteChunk[] byteChunkArr = this.pool;
            int i = this.available;
            // Pushes onto the top of the stack, relying on obtain having kept capacity at least
            // equal to outstanding.
            this.available = i + 1;
            ByteChunk byteChunk = (ByteChunk) timeoutConfig.value;
            byteChunk.getClass();
            byteChunkArr[i] = byteChunk;
            this.outstanding--;
            timeoutConfig = (TimeoutConfig) timeoutConfig.next;
            if (timeoutConfig != null && ((ByteChunk) timeoutConfig.value) == null) {
                timeoutConfig = null;
            }
        }
    }

    public final synchronized void setTargetBytes(int i) {
        // Only a smaller target triggers trimming; raising the target leaves pooled chunks in
        // place.
        boolean z = i < this.targetBytes;
        this.targetBytes = i;
        if (z) {
            trimToTarget();
        }
    }

    // Releases pooled chunks beyond what the target size still needs.
    public final synchronized void trimToTarget() {
        int targetChunks = FutureChains.bufferCount(this.targetBytes, this.bufferSize);
        // Example: if bufferCount yields 4 with 1 chunk outstanding and 5 pooled, 3 are kept and
        // slots 3 and 4 are cleared.
        int i = targetChunks - this.outstanding;
        if (i < 0) {
            i = 0;
        }
        int i2 = this.available;
        if (i >= i2) {
            return;
        }
        Arrays.fill(this.pool, i, i2, (java.lang.Object) null);
        this.available = i;
    }
}
