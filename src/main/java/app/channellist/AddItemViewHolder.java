/*
 * Holder for the add row in the channel list. It keeps the binding, and every click on its root
 * view goes to a ClickActionListener built with mode 3 and this holder.
 */
package app.channellist;

import android.view.View;

import app.databinding.AddItemBinding;
import kotlin.jvm.functions.Function2;
import app.touch.ClickActionListener;

public final class AddItemViewHolder extends ChannelBaseViewHolder {
	public static final int VIEW_TYPE;
	public final AddItemBinding binding;
	public Function2 callback;

	public AddItemViewHolder(AddItemBinding addItemBinding) {
		super(addItemBinding.k);
		View view = addItemBinding.k;
		com.google.gson.internal.bind.a_2.j("binding.root", view);
		this.binding = addItemBinding;
		view.setOnClickListener(new ClickActionListener(3, this));
	}

	static {
		VIEW_TYPE = 0;
	}
}
