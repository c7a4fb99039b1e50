/*
 * Binds a ChannelListFragment for ContextualBinding3. It holds a TabFragmentInjectorAlt, whose
 * createFactoryMap runs on each bind before the method throws.
 */
package app.injection;

import app.di.factory.ContextualBinding3;

import com.milalia.eptt.android.fragment.ChannelListFragment;

public final class ChannelListBinder implements ContextualBinding3 {
  public ChannelListBinder(AppComponent2 owner, TabFragmentInjectorAlt action) {

    this.action = action;
  }

  @Override
  public final void bind(Object instance) {
    ChannelListFragment barg = (ChannelListFragment) instance;
    // Any exception from createFactoryMap reaches the caller ahead of the throw below.
    action.createFactoryMap();
    // Always fails with a NullPointerException.
    throw null;
  }

  public final TabFragmentInjectorAlt action;
}
