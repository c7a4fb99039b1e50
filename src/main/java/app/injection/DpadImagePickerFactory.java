/*
 * Given a DpadImagePickerFragment, checks it for null and returns a new
 * DpadImagePickerFragmentInjector built from the stored component; the fragment itself is not
 * passed on.
 */
package app.injection;

import com.milalia.eptt.android.dpad.messaging.DpadImagePickerFragment;
import java.util.Objects;

public final class DpadImagePickerFactory implements kb.a_2 {
  public final AppComponent2 component;

  public DpadImagePickerFactory(AppComponent2 component) {
    this.component = component;
  }

  @Override
  public final kb.b_2 a(Object source) {
    Objects.requireNonNull((DpadImagePickerFragment) source);
    return new DpadImagePickerFragmentInjector(component);
  }
}
