package databinding;

import android.view.View;
import androidx.databinding.e_2;
import app.databinding.CallInfoBinding;
import com.renvetro.eptt.android.R;

/**
 * Binding of layout/receive_image_text_view: a received image with text, included in a received message.
 */
public final class ReceiveImageTextBinding extends CallInfoBinding {

    private long dirtyFlags = -1;

    public ReceiveImageTextBinding(View root) {
        this(root, e_2.Q(root, 1, null, null));
    }

    private ReceiveImageTextBinding(View root, Object[] views) {
        super(null, root);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        O();
    }

    @Override
    public void J() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean M() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void O() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        R();
    }
}
