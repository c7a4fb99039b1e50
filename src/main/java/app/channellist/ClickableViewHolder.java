/*
 * Row holder for a status binding. It keeps the binding and a Function1 listener in public fields.
 * It registers one ClickActionListener, built from the constant 4 and the holder itself, on the
 * binding's k view.
 */
package app.channellist;

import android.view.View;

import androidx.recyclerview.widget.h_2;

import app.databinding.BaseStatusBinding;
import app.touch.ClickActionListener;
import functions.Function1;

public final class ClickableViewHolder extends h_2 {
    public static final int DEFAULT_OFFSET = 0;

    public final BaseStatusBinding binding;

    public final Function1 listener;

    public ClickableViewHolder(BaseStatusBinding binding, Function1 listener) {
        super(binding.k);
        View root = binding.k;
        this.binding = binding;
        this.listener = listener;
        root.setOnClickListener(
                new ClickActionListener(4, this));
    }
}
