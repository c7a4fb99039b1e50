/*
 * Row holder for playback items that keeps its adapter and binding. Its rootLayout goes to the
 * superclass and is the view whose activation, background and click the adapter sets.
 */
package app.channellist;

import androidx.recyclerview.widget.h_2;

import app.databinding.BurstProgressBaseBinding;

public final class PlayBackViewHolder extends h_2 {
    public static final int DEFAULT_OFFSET = 0;

    public final PlayBackAdapter adapter;
    public final BurstProgressBaseBinding binding;

    public PlayBackViewHolder(PlayBackAdapter adapter, BurstProgressBaseBinding binding) {
        super(binding.rootLayout);
        this.adapter = adapter;
        this.binding = binding;
    }

}
