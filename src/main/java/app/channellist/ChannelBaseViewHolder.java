/*
 * Common abstract parent for channel-list row holders, passing the row view up unchanged.
 */
package app.channellist;

import android.view.View;

public abstract class ChannelBaseViewHolder extends androidx.recyclerview.widget.h_2 {
	public ChannelBaseViewHolder(View view) {
		super(view);
	}
}
