/*
 * Holds a message item's image, sender name and time stamp views. Unlike the other base bindings
 * here, its constructor takes the root first and the binding component last, then forwards both to
 * the superclass with 0.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.e_2;

public abstract class MessageBaseBinding extends e_2 {

	public final ImageView imageView;
	public final TextView senderNameView;
	public final TextView timeStampView;

	public MessageBaseBinding(final View view, ImageView imageView, TextView senderNameView, TextView timeStampView,
								 Object bindingComponent){

		super(bindingComponent, view, 0);

		this.imageView       = imageView;
		this.senderNameView  = senderNameView;
		this.timeStampView   = timeStampView;
	}



}
