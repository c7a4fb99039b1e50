/*
 * Holds the views of a talker burst row: a progress bar, the root ConstraintLayout, and four
 * TextViews for the name, elapsed time, remaining time and timestamp. The constructor sets each
 * one once in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;

public abstract class BurstProgressBaseBinding extends  e_2 {

	public static final 	int 	defaultValue;

	/* Progress bar */
	public final 			ProgressBar progressBar;

	/* Root layout */
	public final 			ConstraintLayout rootLayout;

	/* Talker name */
	public final			TextView talkerNameView;

	/* Time elapsed */
	public final 			TextView timeElapsedView;

	/* Time remaining */
	public final			TextView timeRemainingView;

	/* Time stamp */
	public final 			TextView timestampView;

	/**
	 * Stores the six views exactly as passed, with no lookups or null checks. A subclass must pass
	 * views it has already found in its layout, and any null it passes stays null.
	 */
	public BurstProgressBaseBinding(final Object bindingComponent, final View root,
								 final ProgressBar progressBar,
								 final ConstraintLayout rootLayout,
								 final TextView talkerNameView,
								 final TextView timeElapsedView,
								 final TextView timeRemainingView,
								 final TextView timestampView) {

		super(bindingComponent, root, 0);

		this.progressBar = progressBar;
		this.rootLayout = rootLayout;
		this.talkerNameView	 = talkerNameView;
		this.timeElapsedView	 = timeElapsedView;
		this.timeRemainingView	 = timeRemainingView;
		this.timestampView	 	= timestampView;
	}

	static {
		defaultValue = 0;
	}
}
