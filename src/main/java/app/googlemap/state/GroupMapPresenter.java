/*
 * Presenter for the GROUP map context. It supplies its view model and log tag, and unlike the base
 * class, onStop forwards to the view model instead of only logging.
 */
package app.googlemap.state;

import androidx.annotation.NonNull;

import com.milalia.eptt.android.googlemap.domain.MapContextEnum;
import com.milalia.eptt.android.googlemap.viewmodel.MapViewModel;

import java.util.HashMap;

public final class GroupMapPresenter extends BaseMapPresenter {

    @NonNull
    public final MapViewModel viewModel;

    public GroupMapPresenter(@NonNull MapViewModel vm,
                             @NonNull HashMap stateMap) {
        super(MapContextEnum.GROUP, vm, stateMap);
        viewModel = vm;
        logTag = "GMS";
    }

    @Override
    public final void onStop() {
        viewModel.onStop();
    }

    @Override
    public final MapViewModel getViewModel() {
        return viewModel;
    }
}
