/*
 * Binds the about layout. The constructor turns the root into a four-slot array through e_2.Q,
 * using INCLUDES, and hands slots 0, 2 and 3 to the base as the card view, body and header. It
 * then sets p on each nested binding to this one, tags the root with this binding under
 * R.id.dataBinding, and runs O(). O(), M() and J() first act on this binding's own flag under its
 * lock and then forward to the body and header bindings.
 */
package app.databinding;

import android.support.v4.media.session.n_2;
import android.view.View;

import androidx.databinding.e_2;

import com.renvetro.eptt.android.R;

public final class AboutFragBinding2 extends AboutFragBaseBinding {

  public static final n_2 INCLUDES;

  static {
    // Built once when the class loads and shared by every instance, with the same value 4 that the
    // constructor passes to e_2.Q.
    INCLUDES =
        new n_2(4);
    INCLUDES.J(1,
        new String[] {"about_frag_card_view_device_header","about_frag_card_view_device_body"},
        new int[] {2,3},
        new int[] {R.layout.about_frag_card_view_device_header,R.layout.about_frag_card_view_device_body});
  }
  public AboutFragBinding2(View root) {
    this(root, e_2.Q(root, 4, INCLUDES, null));
  }
  private AboutFragBinding2(View root, Object[] bindings) {
    super(null, root, (AboutBaseBinding) bindings[3],
            (androidx.cardview.widget.CardView) bindings[0],
            (ViewBaseBinding) bindings[2]);
    if(this.deviceHeader != null) {
        this.deviceHeader.p = this;
    }
    this.cardView.setTag(null);
    if(this.deviceBody != null) {
        this.deviceBody.p = this;
    }
    ((android.widget.LinearLayout) bindings[1]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    O();
  }

  @Override
  public final void O() {
    synchronized(this) {
        // Replaces any earlier value with the 0x4 bit alone, then calls O() on the body and the
        // header before R() runs.
        mDirtyFlags = 0x4l;
    }
    deviceBody.O();
    deviceHeader.O();
    R();
  }

  @Override
  public final boolean M() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The own flag is checked under the lock first. The nested bindings are asked, body before
    // header, only when that flag is zero, and the lock is not held while they run.
    if (deviceBody.M()) {
        return true;
    }
    if (deviceHeader.M()) {
        return true;
    }
    return false;
  }

  @Override
  public final void J() {
    synchronized(this) {
        // Only this binding's flag is set to 0 here. The nested bindings get K() rather than J().
        mDirtyFlags = 0;
    }
    deviceBody.K();
    deviceHeader.K();
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
