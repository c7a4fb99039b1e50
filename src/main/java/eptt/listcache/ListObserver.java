/*
 * Callbacks the list cache sends to its listeners; the shown states call only onListError.
 */
package eptt.listcache;

import com.milalia.eptt.core.common.List;

public interface ListObserver {
    public abstract void onListError(int error, int type, int gid);

    public abstract void onListStored(List list);

    public abstract void onStatus(int status);
}
