/*
 * Shows the permission help layout in a dialog built from the hosting activity, and keeps the
 * binding so other code can reach its views.
 */
package com.milalia.eptt.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.renvetro.eptt.android.R;

import app.databinding.ScrollBaseBinding;
import app.tasks.IdleState;

public final class PermissionHelpDialog extends DialogFragment {
	/**
	 * Null until onCreateDialog has run with an activity present.
	 */
	public ScrollBaseBinding binding;

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		Activity activity = getActivity();
		Dialog dialog = null;
		if (activity != null) {
			LayoutInflater inflater = activity.getLayoutInflater();
			binding = DataBindingUtil.inflate(inflater, R.layout.permission_help_frag, null, false, null);
			IdleState builder = new IdleState(activity);
			builder.setView(binding.getRoot());
			dialog = builder.create();
		}
		// Without an activity no inflater or builder exists, so the fragment fails with
		// IllegalStateException instead of returning a null dialog.
		if (dialog == null) {
			throw new IllegalStateException("onCreateDialog activity null");
		}
		return dialog;
	}
}
