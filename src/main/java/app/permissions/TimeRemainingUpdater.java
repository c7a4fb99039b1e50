/*
 * Pushes one snapshot of playback progress into a playback fragment's views. The elapsed text goes
 * to the title, the remaining text to the subtitle and the progress value to the progress bar, and
 * then the burst's row is refreshed. The values are captured at construction, so a later run shows
 * that snapshot, not current progress.
 */
package app.permissions;

import recycler.BaseAdapter;

import com.google.gson.internal.bind.a_2;

import com.milalia.eptt.android.di.base.BasePlayBackFragment;
import com.milalia.eptt.jcommon.recording.RecordedTalkBurst;
import kotlin.jvm.internal.Intrinsics;

public final class TimeRemainingUpdater implements Runnable {

    public final BasePlayBackFragment fragment;
    public final String elapsed;
    public final String remaining;
    /**
     * This value is passed to the progress bar unchanged, so its scale follows that bar's maximum.
     */
    public final int progress;
    public final RecordedTalkBurst burst;

    public TimeRemainingUpdater(final BasePlayBackFragment fragment, final String elapsed, final String remaining, final int progress, final RecordedTalkBurst burst) {
        this.fragment = fragment;
        this.elapsed = elapsed;
        this.remaining = remaining;
        this.progress = progress;
        this.burst = burst;
    }

    @Override
    public void run() {
        int defaultIndex = BasePlayBackFragment.DEFAULT_INDEX;
        a_2.k("this$0", fragment);
        a_2.k("$timeRemaining", remaining);
        fragment.getBinding().titleText.setText(elapsed);
        fragment.getBinding().subtitleText.setText(remaining);
        fragment.getBinding().progressBar.setProgress(progress);
        // A null burst skips the row refresh. Otherwise viewAdapter must be initialized, or
        // UninitializedPropertyAccessException is thrown after the three views were already
        // updated.
        if (burst != null) {
            BaseAdapter adapter = fragment.viewAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewAdapter");
                throw null;
            }
            adapter.notifyItemChanged(burst.index);
        }
    }
}
