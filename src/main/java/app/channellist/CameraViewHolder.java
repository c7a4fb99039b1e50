/*
 * Icon row holder whose mode number picks its look. Mode 1 shows the insert-photo icon and any
 * other value shows the camera icon; either way, root clicks run the given callback through
 * CameraActionListener.
 */
package app.channellist;

import android.view.View;
import android.widget.ImageView;

import app.databinding.IconBaseBinding;

import kotlin.jvm.functions.Function0;
import com.renvetro.eptt.android.R;

public final class CameraViewHolder extends ChannelBaseViewHolder {
	public CameraViewHolder(IconBaseBinding iconBaseBinding, Function0 actionCallback, int i) {
		super(iconBaseBinding.k);
		ImageView imageView = iconBaseBinding.iconView;
		View view = iconBaseBinding.k;
		// Only exactly 1 selects the photo variant; 0, 2 or a negative value all take the camera
		// branch.
		if (i == 1) {
			com.google.gson.internal.bind.a_2.j("binding.root", view);
			view.setOnClickListener(new CameraActionListener(actionCallback, 1));
			imageView.setImageResource(R.drawable.ic_insert_photo);
		} else {
			com.google.gson.internal.bind.a_2.j("binding.root", view);
			view.setOnClickListener(new CameraActionListener(actionCallback, 0));
			imageView.setImageResource(R.drawable.ic_camera);
		}
	}
}
