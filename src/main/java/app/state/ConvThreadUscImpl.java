package app.state;

import android.database.Cursor;
import android.util.LongSparseArray;

import app.injection.ChatServiceConnection;
import app.messages.MessageBatch;
import app.messages.MessageDatabase;

import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.android.service.MessageStore;
import com.milalia.eptt.jcommon.Debugger;

public final class ConvThreadUscImpl implements ConvThreadUsc {
    @Override
    public final int getPositionOfMessageInContext(long id, long mid) {
        LocalBinder binder;
        PttService coreManager;
        MessageStore messageManager;
        Integer num = null;
        if (ChatServiceConnection.bound && (binder = ChatServiceConnection.serviceCore) != null && (coreManager = binder.service.coreManager) != null && (messageManager = coreManager.messageManager) != null) {
            MessageDatabase messageDatabase = messageManager.database;
            String cid = Long.toString(id);
            Debugger.i("MDB", "getPositionOfMessageInContext cid=" + cid + ", mid=" + mid);
            // The context id is passed as a text selection argument.
            Cursor query = messageDatabase.helper.queryRows("metadata", new String[]{"mid"}, "cid=?", new String[]{cid}, "timestamp ASC", null);
            int position = -1;
            if (query != null) {
                try {
                    int i = 0;
                    while (query.moveToNext()) {
                        if (query.getLong(0) == mid) {
                            Debugger.i("MDB", "Found mid=" + mid + " at pos=" + i + " in context=" + cid);
                            position = i;
                            break;
                        }
                        i++;
                    }
                }
                catch (Exception e) {
                    Debugger.i("MDB", "Fail getPositionOfMessageInContext: " + e);
                }
                finally {
                    query.close();
                }
            }
            num = position;
        }
        return num != null ? num : -1;
    }

    @Override
    public final void resetNewMessageCount(long id) {
        if (!ChatServiceConnection.bound) {
            return;
        }
        LocalBinder binder = ChatServiceConnection.serviceCore;
        if (binder == null) {
            return;
        }
        PttService coreManager = binder.service.coreManager;
        if (coreManager == null) {
            return;
        }
        Debugger.i("CONVTUS", "resetNewMessageCountForCxt");
        MessageStore messageManager = coreManager.messageManager;
        if (messageManager != null) {
            synchronized (messageManager) {
                LongSparseArray contextInfos = messageManager.contextInfos;
                int size = contextInfos != null ? contextInfos.size() : 0;
                int n = -1;
                // The loop stops at the first match, so at most one entry is removed even if
                // several match.
                for (int i = 0; n < 0 && i < size; ++i) {
                    if (((MessageBatch) messageManager.contextInfos.valueAt(i)).timestamp == id) {
                        n = i;
                    }
                }
                if (n >= 0) {
                    messageManager.contextInfos.removeAt(n);
                }
            }
        }
    }

    @Override
    public final int getMessageCount(long id) {
        Integer num = null;
        if (ChatServiceConnection.bound) {
            LocalBinder binder = ChatServiceConnection.serviceCore;
            if (binder != null) {
                PttService coreManager = binder.service.coreManager;
                if (coreManager != null) {
                    MessageStore messageManager = coreManager.messageManager;
                    if (messageManager != null) {
                        num = messageManager.getUnopenedMessageCountForContext(id);
                    }
                }
            }
        }
        int intValue = 0;
        if (num != null) {
            intValue = num;
        }
        return intValue;
    }

    @Override
    public final int getNewMessageCount(long id) {
        Integer n = null;
        if (ChatServiceConnection.bound) {
            LocalBinder binder = ChatServiceConnection.serviceCore;
            if (binder != null) {
                PttService coreManager = binder.service.coreManager;
                if (coreManager != null) {
                    MessageStore messageManager = coreManager.messageManager;
                    if (messageManager != null) {
                        n = messageManager.database.countMessagesInContext(id);
                    }
                }
            }
        }
        int intValue = 0;
        if (n != null) {
            intValue = n;
        }
        return intValue;
    }
}
