/*
 * Holds the identifiers of one message exchange (message id, flags, sequence, transaction id and
 * group id) as final fields, each set once in a constructor that also writes them to the debug
 * log. The gid is -1 when none is given. Only the constructor taking flags can set that field, and
 * it always uses message id 49.
 */
package registration;

import com.milalia.eptt.core.platform.DebugLogger;

public final class Transaction {
   public final int msgId;
   public final int flags;
   public final int seq;
   public final int tid;
   public final int gid;

   public Transaction(int msgid, int seq, int tid) {
      DebugLogger.debug7(8, "IP: new Transaction for msgid=", msgid, ", seq=", seq, ", tid=", tid, ", gid=", -1);
      this.msgId = msgid;
      this.flags = 0;
      this.seq = seq;
      this.tid = tid;
      this.gid = -1;
   }

   public Transaction(int msgid, int seq, int tid, int gid) {
      DebugLogger.debug7(8, "IP: new Transaction for msgid=", msgid, ", seq=", seq, ", tid=", tid, ", gid=", gid);
      this.msgId = msgid;
      this.flags = 0;
      this.seq = seq;
      this.tid = tid;
      this.gid = gid;
   }

   public Transaction(int flags, int seq, int tid, Object data) {
      int msgid = 49;
      DebugLogger.debug7(8, "IP: new Transaction for msgid=", msgid, ", seq=", seq, ", tid=", tid, ", gid=", -1);
      this.msgId = msgid;
      this.flags = flags;
      this.seq = seq;
      this.tid = tid;
      this.gid = -1;
   }
}
