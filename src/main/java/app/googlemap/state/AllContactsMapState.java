/*
 * Map presenter for the all-contacts context: it passes MapContextEnum.ALL_CONTACTS, the view
 * model and the state map up to BaseMapPresenter, tags its logs "AMS" and hands back the same view
 * model.
 */
package app.googlemap.state;

import com.milalia.eptt.android.googlemap.domain.MapContextEnum;
import com.milalia.eptt.android.googlemap.viewmodel.MapViewModel;

import java.util.HashMap;

public final class AllContactsMapState extends BaseMapPresenter {
    public final MapViewModel viewModel;

    public AllContactsMapState(MapViewModel vm, HashMap stateMap) {
        super(MapContextEnum.ALL_CONTACTS, vm, stateMap);
        this.viewModel = vm;
        this.logTag = "AMS";
    }

    @Override
    public MapViewModel getViewModel() {
        return this.viewModel;
    }
}
