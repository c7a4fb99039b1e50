package app.groupchat;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.snackbar.events.SingleEventLiveData;

import com.milalia.eptt.jcommon.Debugger;

/**
 * Fragment-shared view model holding two SingleEventLiveData channels and one plain
 * MutableLiveData.
 */
public final class SharedFragmentViewModel extends ViewModel {
    public final SingleEventLiveData callEvents = new SingleEventLiveData();
    public final SingleEventLiveData<com.milalia.eptt.android.viewState.ViewState> listEvents = new SingleEventLiveData<>();
    public final MutableLiveData<com.milalia.eptt.core.common.GroupList.Entry> liveData = new MutableLiveData<>();
    // A back press while the tab screen's drawer is open sets false: the drawer closes.
    public final MutableLiveData<Boolean> backPressState = new MutableLiveData<>();

    /** The untyped channel, which the tab screen drops its observers of. */
    public SingleEventLiveData getSharedEvent() {
        return callEvents;
    }

    public SharedFragmentViewModel() {
        Debugger.i("SHAREDFRGVM", "init");
    }
}
