/*
 * Row holder that exposes its PermissionNameBindingBase and hands the binding's k field to the
 * superclass constructor.
 */
package app.channellist;

import androidx.recyclerview.widget.h_2;

import app.databinding.PermissionNameBindingBase;

public final class BindingViewHolder extends h_2 {
    public final PermissionNameBindingBase binding;

    public BindingViewHolder(PermissionNameBindingBase binding) {
        super(binding.k);
        this.binding = binding;
    }
}
