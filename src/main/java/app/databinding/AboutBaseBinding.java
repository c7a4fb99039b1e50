/*
 * Holds two TextViews, the android and hardware values, in final fields set once by a subclass
 * constructor that has already found them in the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.e_2;

public abstract class AboutBaseBinding extends e_2 {

	public final TextView androidValueView;
	public final TextView hardwareValueView;

	public AboutBaseBinding(final Object bindingComponent, final View root, TextView androidValueView,
							   TextView hardwareValueView){

		super(bindingComponent, root, 0);
		this.androidValueView = androidValueView;
		this.hardwareValueView = hardwareValueView;
	}

}
