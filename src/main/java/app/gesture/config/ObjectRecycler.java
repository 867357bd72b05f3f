/*
 * Wraps an ObjectMap; clear walks its occupied slots group by group, stepping into ObjectBucket
 * values element by element, and then empties the map.
 */
package app.gesture.config;

import app.addtime.BackgroundColorMapper;

import util.collections.ObjectBucket;
import util.collections.ObjectMap;

public final class ObjectRecycler implements BackgroundColorMapper {
   public boolean hasPendingInsertion;
   public boolean hasPendingRemoval;
   public boolean isEnabled = true;
   public final ObjectMap map = new ObjectMap();

   public final void clear() {
      ObjectMap map = this.map;
      Object[] values = map.values;
      long[] metadata = map.metadata;
      // A metadata array shorter than 2 makes lastIndex negative, so the scan is skipped and only
      // map.clear() runs.
      int lastIndex = metadata.length - 2;
      if (lastIndex >= 0) {
         int groupIndex = 0;

         while(true) {
            long group = metadata[groupIndex];
            // each metadata word holds eight slot bytes; skip words without any full slot
            if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
               // slotCount is 8 for words before lastIndex and 7 for the word at lastIndex,
               // because the shifted sign bit is 1 only when groupIndex - lastIndex is not
               // negative; that shorter word also ends the loop.
               int slotCount = 8 - (~(groupIndex - lastIndex) >>> 31);

               for(int slot = 0; slot < slotCount; ++slot) {
                  // A slot byte below 128 (high bit clear) marks a full slot; its value sits at
                  // groupIndex * 8 + slot, e.g. group 2, slot 5 reads values[21].
                  if ((0xffL & group) < 128L) {
                     Object value = values[(groupIndex << 3) + slot];
                     if (value instanceof ObjectBucket) {
                        ObjectBucket bucket = (ObjectBucket)value;
                        Object[] content = bucket.content;
                        int size = bucket.size;

                        for(int position = 0; position < size; ++position) {
                           Object element = content[position];
                        }
                     }
                  }

                  group >>= 8;
               }

               if (slotCount != 8) {
                  break;
               }
            }

            if (groupIndex == lastIndex) {
               break;
            }

            ++groupIndex;
         }
      }

      map.clear();
   }
}
