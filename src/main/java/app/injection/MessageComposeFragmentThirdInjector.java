/*
 * Injector for MessageComposeFragment. Its injectMembers casts the given object to that type and
 * sets no fields on it.
 */
package app.injection;

import app.di.factory.ContextualBinding24;

import com.milalia.eptt.android.fragment.MessageComposeFragment;

public final class MessageComposeFragmentThirdInjector implements ContextualBinding24 {

  public MessageComposeFragmentThirdInjector(AppComponent2 component) {
  }

  @Override
  public final void injectMembers(Object o) {
    MessageComposeFragment instance = (MessageComposeFragment) o;
    // Always throws a NullPointerException.
    throw null;
  }
}
