/*
 * Fragment that inflates the empty_frag layout into a binding kept in a field and returns a view
 * from that binding; its r0 override calls T on that binding before the superclass r0.
 */
package com.milalia.eptt.android.dpad.navigation.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.y_2;

import app.databinding.EmptyBinding;

public final class EmptyFragment extends y_2 {
    public EmptyBinding binding;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Kept in a field because r0 uses it; r0 must therefore run only after onCreateView has
        // set it.
        binding = (EmptyBinding) androidx.databinding.e_2.N(inflater, com.renvetro.eptt.android.R.layout.empty_frag, container, false, null);
        return binding.k;
    }

    @Override
    public final void r0() {
        binding.T();
        super.r0();
    }
}
