/*
 * A click listener whose handler only reads a constant from MessageComposeFragment and takes no
 * other action.
 */
package app.fragment.listeners;

import android.view.View;

import com.milalia.eptt.android.fragment.MessageComposeFragment;

public final class MessageComposeClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        int pos = MessageComposeFragment.DEFAULT_VALUE;
    }

}
