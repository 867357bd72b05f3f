/*
 * Base for a singly linked chain of records, each stamped with a snapshot id.
 */
package app.lambda3;

public abstract class ChainedRecord {

   public ChainedRecord next;
   public long snapshotId;

   public ChainedRecord(long id) {
      snapshotId = id;
   }

   public abstract void assign(ChainedRecord record);

   public abstract ChainedRecord createRecord(long id);
}
