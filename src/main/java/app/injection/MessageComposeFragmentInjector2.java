/*
 * Same contract as MessageComposeFragmentInjector but built from AppComponent2; inject casts the
 * target to MessageComposeFragment, rejecting other types.
 */
package app.injection;

import app.di.factory.ContextualBinding24;
import com.milalia.eptt.android.fragment.MessageComposeFragment;

public final class MessageComposeFragmentInjector2 implements ContextualBinding24 {
  public MessageComposeFragmentInjector2(AppComponent2 appComponent) {}

  @Override
  public final void inject(Object target) {
    MessageComposeFragment fragment = (MessageComposeFragment) target;
    throw null;
  }
}
