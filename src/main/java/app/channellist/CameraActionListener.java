/*
 * Click listener that runs a stored no-argument callback on each click. The mode number picks a
 * switch case, but each case makes the same single call.
 */
package app.channellist;

import kotlin.jvm.functions.Function0;
import android.view.View;

public final class CameraActionListener implements View.OnClickListener {
	public final int game;
	public final Function0 clickListener;

	public CameraActionListener(Function0 actionCallback, int i) {
		this.game = i;
		this.clickListener = actionCallback;
	}

	@Override
	public final void onClick(View view) {
		int i = this.game;
		Function0 actionCallback = this.clickListener;
		// Mode 0 and any other value take identical paths, so the mode stored in game does not
		// change what a click does.
		switch (i) {
			case 0:
				com.google.gson.internal.bind.a_2.k("$clickListener", actionCallback);
				actionCallback.invoke();
				return;
			default:
				com.google.gson.internal.bind.a_2.k("$clickListener", actionCallback);
				actionCallback.invoke();
				return;
		}
	}
}
