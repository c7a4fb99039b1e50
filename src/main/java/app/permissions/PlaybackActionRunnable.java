/*
 * Applies one playback UI change to a fragment, chosen by a kind number fixed at construction. The
 * change is one of: setting the soft key to playing, paused or stopped, showing the pause icon on
 * the menu button, scrolling the burst list, or clearing the player UI. Both fields are final, so
 * repeated runs of one instance repeat the same action.
 */
package app.permissions;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.internal.bind.a_2;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.di.base.BasePlayBackFragment;
import com.milalia.eptt.android.domain.RecordingPlaybackState;

public final class PlaybackActionRunnable implements Runnable {
    // kind: 4 = scrollToCurrentBurst, 5 = scrollToTop
    public final int kind;
    public final BasePlayBackFragment fragment;

    public PlaybackActionRunnable(final BasePlayBackFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        switch (kind) {
            // Kinds 0 and 2 do the same thing: the soft key shows PLAYING.
            case 0: {
                int defaultIndex = BasePlayBackFragment.DEFAULT_INDEX;

                a_2.k("this$0", fragment);
                fragment.setPlaybackSoftKey(RecordingPlaybackState.States.PLAYING);
                break;
            }

            // Kind 1 sets PAUSED and kind 6 sets STOPPED, both through the same soft-key call.
            case 1: {
                int defaultIndex = BasePlayBackFragment.DEFAULT_INDEX;

                a_2.k("this$0", fragment);
                fragment.setPlaybackSoftKey(RecordingPlaybackState.States.PAUSED);
                break;
            }

            case 2: {
                int defaultIndex = BasePlayBackFragment.DEFAULT_INDEX;

                a_2.k("this$0", fragment);
                fragment.setPlaybackSoftKey(RecordingPlaybackState.States.PLAYING);
                break;
            }

            case 3: {
                int defaultIndex = BasePlayBackFragment.DEFAULT_INDEX;

                a_2.k("this$0", fragment);
                // Kind 3 changes only the menu button image and leaves the soft-key state as it
                // was.
                fragment.getBinding().menuButton.setImageResource(R.drawable.ic_playback_btn_pause);
                break;
            }

            case 4: {
                int defaultIndex = BasePlayBackFragment.DEFAULT_INDEX;

                a_2.k("this$0", fragment);
                fragment.scrollToCurrentBurst();
                break;
            }

            case 5: {
                int defaultIndex = BasePlayBackFragment.DEFAULT_INDEX;

                a_2.k("this$0", fragment);
                LinearLayoutManager layoutManager = fragment.layoutManager;
                // Kind 5 does nothing when the fragment has no layout manager yet, instead of
                // failing.
                if (layoutManager != null) {
                    layoutManager.scrollToPosition(0);
                }
                break;
            }

            case 6: {
                int defaultIndex = BasePlayBackFragment.DEFAULT_INDEX;

                a_2.k("this$0", fragment);
                fragment.setPlaybackSoftKey(RecordingPlaybackState.States.STOPPED);
                break;
            }

            // Kind 7 and every unlisted kind, negative values included, clean up the player UI.
            case 7: {
                int defaultIndex = BasePlayBackFragment.DEFAULT_INDEX;

                a_2.k("this$0", fragment);
                fragment.cleanUpPlayerUi();
                break;
            }

            default: {
                int defaultIndex = BasePlayBackFragment.DEFAULT_INDEX;

                a_2.k("this$0", fragment);
                fragment.cleanUpPlayerUi();
                break;
            }
        }
    }
}
