/*
 * Holds the map screen's containers: a RelativeLayout border, a FragmentContainerView for the
 * buttons, and three LinearLayouts for the configuration container, the contexts container and a
 * menu anchor. The constructor fixes each one in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.e_2;
import androidx.fragment.app.FragmentContainerView;

public abstract class MapBaseBinding extends e_2 {

	public static final int defaultValue;

	/* map border */
	public final RelativeLayout borderLayout;

	/* map buttons frag */
	public final FragmentContainerView buttonsFragContainer;

	/* map configuration frag container */
	public final LinearLayout configurationFragLayout;

	/* map contexts frag container */
	public final LinearLayout contextsFragLayout;

	/* menu anchor */
	public final LinearLayout menuAnchor;

	/**
	 * o and view go to the superclass together with 0. The parameters named
	 * configurationFragContainer and contextsFragContainer are stored in fields named
	 * configurationFragLayout and contextsFragLayout.
	 */
	public MapBaseBinding(final Object o, final View view,
							 final RelativeLayout borderLayout,
							 final FragmentContainerView buttonsFragContainer,
							 final LinearLayout configurationFragContainer,
							 final LinearLayout contextsFragContainer,
							 final LinearLayout menuAnchor) {

		super(o, view, 0);

		this.borderLayout			 = borderLayout;
		this.buttonsFragContainer	 = buttonsFragContainer;
		this.configurationFragLayout = configurationFragContainer;
		this.contextsFragLayout 	 = contextsFragContainer;
		this.menuAnchor 			 = menuAnchor;
	}

	static {
		defaultValue = 0;
	}
}
