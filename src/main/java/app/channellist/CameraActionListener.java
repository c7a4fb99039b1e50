package app.channellist;

import android.view.View;

/**
 * Forwards a click to the callback. Every value of game runs the same callback, so the value only
 * labels the instance.
 */
public final class CameraActionListener implements View.OnClickListener {
	public final int game;
	public final cd.a_2 clickListener;

	public CameraActionListener(cd.a_2 actionCallback, int i) {
		this.game = i;
		this.clickListener = actionCallback;
	}

	@Override
	public final void onClick(View view) {
		int i = this.game;
		cd.a_2 actionCallback = this.clickListener;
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
