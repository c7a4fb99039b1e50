package base2;

import com.milalia.eptt.android.di.base.BaseFragment;
import com.milalia.eptt.android.viewState.ViewState;

/**
 * Empty abstract subclass of BaseFragment that declares no members of its own.
 */
public abstract class BaseFragment2 extends BaseFragment {
    /** A subclass names its view state, as every BaseFragment does. */
    public BaseFragment2(ViewState viewState) {
        super(viewState);
    }
}
