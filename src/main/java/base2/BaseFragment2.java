package base2;

import com.milalia.eptt.android.di.base.BaseFragment;

/**
 * Empty abstract subclass of BaseFragment that declares no members of its own.
 */
public abstract class BaseFragment2 extends BaseFragment {
}
