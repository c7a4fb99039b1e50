/*
 * Runs a one-off list update for a recorded talk burst in a playback fragment. The fragment, burst
 * and kind are captured as final fields at construction, so each instance always does the same
 * thing when run. Every branch that touches the list reads the fragment's viewAdapter, which must
 * already be initialized.
 */
package app.permissions;

import app.channellist.PlayBackAdapter;

import recycler.BaseAdapter;

import app.state.PlaybackController;

import com.google.gson.internal.bind.a_2;

import com.milalia.eptt.android.di.base.BasePlayBackFragment;
import com.milalia.eptt.android.domain.RecordingPlaybackState;
import com.milalia.eptt.jcommon.recording.RecordedTalkBurst;
import kotlin.jvm.internal.Intrinsics;

// kind 1 pauses playback; every other kind only refreshes the burst's row
public final class BurstHighlightRunnable implements Runnable {

    /**
     * This is the branch selector read by run(). The two-argument constructor fixes it at 1.
     */
    public final int kind;
    public final BasePlayBackFragment fragment;
    public final RecordedTalkBurst burst;

    /**
     * This is the shorthand for the pausing action, with kind fixed at 1.
     */
    public BurstHighlightRunnable(final BasePlayBackFragment fragment, final RecordedTalkBurst burst) {
        this.kind = 1;
        this.fragment = fragment;
        this.burst = burst;
    }

    @Override
    public void run() {

        switch (kind) {
            case 0: {
                int defaultIndex = BasePlayBackFragment.DEFAULT_INDEX;
                a_2.k("this$0", fragment);
                // A null burst means no row is refreshed. An uninitialized viewAdapter makes the
                // Kotlin intrinsic throw UninitializedPropertyAccessException, so the throw null
                // after it is never reached.
                if (burst != null) {
                    BaseAdapter adapter = fragment.viewAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewAdapter");
                        throw null;
                    }
                    // The burst's index is used directly as the adapter position, so it must match
                    // the burst's row in the list.
                    adapter.notifyItemChanged(burst.index);
                }
                break;
            }

            case 1: {
                int defaultIndex = BasePlayBackFragment.DEFAULT_INDEX;
                a_2.k("this$0", fragment);
                // The steps run in this order: the soft key, the adapter controller's state, its
                // current talk burst (set even when burst is null), then the play icon. The row
                // refresh comes last, after the controller already holds the paused state.
                RecordingPlaybackState.States paused = RecordingPlaybackState.States.PAUSED;
                fragment.setPlaybackSoftKey(paused);
                PlayBackAdapter playBackAdapter = fragment.viewAdapter;
                if (playBackAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewAdapter");
                    throw null;
                }

                PlaybackController controller = playBackAdapter.playbackState;
                controller.setPlaybackState(paused);
                controller.talkBurst = burst;
                fragment.getBinding().menuButton.setImageDrawable(fragment.playIconDrawable);
                if (burst != null) {
                    BaseAdapter viewAdapter = fragment.viewAdapter;
                    if (viewAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewAdapter");
                        throw null;
                    }

                    viewAdapter.notifyItemChanged(burst.index);
                }
                break;
            }

            // This does the same refresh as case 0.
            default: {
                int defaultIndex = BasePlayBackFragment.DEFAULT_INDEX;
                a_2.k("this$0", fragment);
                if (burst != null) {
                    BaseAdapter adapter = fragment.viewAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewAdapter");
                        throw null;
                    }
                    adapter.notifyItemChanged(burst.index);
                }
                break;
            }
        }
    }

    /**
     * In this full constructor the burst comes first, unlike the two-argument form.
     */
    public BurstHighlightRunnable(final RecordedTalkBurst burst, final BasePlayBackFragment fragment, final int kind) {
        this.kind = kind;
        this.burst = burst;
        this.fragment = fragment;
    }
}
