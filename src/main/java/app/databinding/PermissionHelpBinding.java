/*
 * Binds a ScrollView layout of permission help items. Twelve ids map to slots 1 to 12 of the array
 * from Q. Only the ScrollView in slot 0 goes to the superclass, and the other twelve slots are
 * cast and then dropped. After construction, the root is keyed back to this binding and
 * invalidated. The three overrides only set, clear and test dirtyFlags, since no values are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.renvetro.eptt.android.R;

public final class PermissionHelpBinding extends ScrollBaseBinding {

    public long dirtyFlags = -1;
    public static final SparseIntArray viewIdIndexMap;

    static {
        // Slot order follows the layout's ids. Slot 0, the ScrollView root, has no entry.
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.layout, 1);
        viewIdIndexMap.put(R.id.ph_guideline_top, 2);
        viewIdIndexMap.put(R.id.ph_guideline_bottom, 3);
        viewIdIndexMap.put(R.id.ph_guideline_start, 4);
        viewIdIndexMap.put(R.id.ph_guideline_end, 5);
        viewIdIndexMap.put(R.id.permission_help_title, 6);
        viewIdIndexMap.put(R.id.permission_allowed, 7);
        viewIdIndexMap.put(R.id.permission_allowed_text, 8);
        viewIdIndexMap.put(R.id.permission_denied, 9);
        viewIdIndexMap.put(R.id.permission_denied_text, 10);
        viewIdIndexMap.put(R.id.permission_na, 11);
        viewIdIndexMap.put(R.id.permission_na_text, 12);
    }

    public PermissionHelpBinding(View root) {
        // The 13 is one more than the highest slot, 12 for permission_na_text. Mapping a new id
        // means raising it.
        this(root, Q(root, 13, null, viewIdIndexMap));
    }

    private PermissionHelpBinding(View root, Object[] bindings) {
        super(null, root, (ScrollView) bindings[0]);
        // Type checks of the mapped views that are not kept as fields
        ConstraintLayout layout = (ConstraintLayout) bindings[1];
        // Each cast checks the view's class at build time. If permission_allowed were not an
        // ImageView, this line would throw ClassCastException.
        ImageView allowedIcon = (ImageView) bindings[7];
        TextView allowedText = (TextView) bindings[8];
        ImageView deniedIcon = (ImageView) bindings[9];
        TextView deniedText = (TextView) bindings[10];
        TextView titleText = (TextView) bindings[6];
        ImageView naIcon = (ImageView) bindings[11];
        TextView naText = (TextView) bindings[12];
        Guideline guidelineBottom = (Guideline) bindings[3];
        Guideline guidelineEnd = (Guideline) bindings[5];
        Guideline guidelineStart = (Guideline) bindings[4];
        Guideline guidelineTop = (Guideline) bindings[2];

        // The scrollView field holds slot 0. Its plain tag is cleared here, while the keyed tag
        // set next keeps the binding.
        this.scrollView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
