/*
 * Base binding with no view fields; it forwards the component and root to the superclass with 0.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.e_2;

public abstract class ViewBaseBinding extends e_2 {

	public ViewBaseBinding(final Object bindingComponent, final View view){
		super(bindingComponent, view, 0);
	}
}
