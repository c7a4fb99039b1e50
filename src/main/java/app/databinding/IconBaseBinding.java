/*
 * Holds a single ImageView in a final field, set once by a subclass constructor that passes in the
 * view it found.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.e_2;

public abstract class IconBaseBinding extends e_2 {

	public static final int defaultValue;

	public final ImageView iconView;

	public IconBaseBinding(final Object bindingComponent, final View root, final ImageView iconView) {

		super(bindingComponent, root, 0);

		this.iconView = iconView;
	}

	static {
		defaultValue = 0;
	}
}
