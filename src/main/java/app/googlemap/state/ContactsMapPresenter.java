/*
 * Presenter for the CONTACTS map context. It fixes the context and log tag and returns the view
 * model passed to its constructor, inheriting everything else from BaseMapPresenter.
 */
package app.googlemap.state;

import androidx.annotation.NonNull;

import com.milalia.eptt.android.googlemap.domain.MapContextEnum;
import com.milalia.eptt.android.googlemap.viewmodel.MapViewModel;

import java.util.HashMap;

public final class ContactsMapPresenter extends BaseMapPresenter {

    @NonNull
    public final MapViewModel viewModel;

    public ContactsMapPresenter(@NonNull MapViewModel vm,
                                @NonNull HashMap stateMap) {
        super(MapContextEnum.CONTACTS, vm, stateMap);
        viewModel = vm;
        logTag = "CMS";
    }

    @Override
    public final MapViewModel getViewModel() {
        return viewModel;
    }
}
