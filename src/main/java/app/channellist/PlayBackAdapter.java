/*
 * Lists recorded talk bursts for playback, one row per burst, showing the talker's name, clock
 * time and durations computed from frame counts. A PlaybackController owned by the adapter marks
 * the playing burst. Binding reads its talkBurst, lastIndex and currentIndex, so a row shows
 * progress as of its last bind. The playing row is activated and shows elapsed time, remaining
 * time and a progress bar, while other rows show only their total length. Error bursts get a red
 * background, and each row's click goes to a ClickDispatcher with the burst and the adapter.
 */
package app.channellist;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.h_2;

import app.databinding.BurstProgressBaseBinding;
import app.snackbar.ClickDispatcher;
import app.state.CoreStateAccessor;
import app.state.PlaybackController;
import com.renvetro.eptt.android.R;
import com.milalia.eptt.jcommon.recording.RecordedTalkBurst;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.collections.EmptyList;

final public class PlayBackAdapter extends recycler.BaseAdapter {
    public final CoreStateAccessor commonUseCase;
    /**
     * Starts as Kotlin's EmptyList, so the count is 0 until a list is assigned. Items are cast to
     * RecordedTalkBurst when bound.
     */
    public List talkBursts;
    public final SimpleDateFormat timeFormat;
    public final SimpleDateFormat dateFormat;
    public final PlaybackController playbackState;

    public PlayBackAdapter(CoreStateAccessor commonUseCase) {
        this.commonUseCase = commonUseCase;
        this.talkBursts = EmptyList.INSTANCE;
        // Formats millisecond counts as minutes and seconds. UTC keeps the local offset out, so
        // 3000 prints as 0:03.
        this.timeFormat = new SimpleDateFormat("m:ss", Locale.getDefault());
        this.timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Clock time of a burst in the default time zone, e.g. 3:05:09 PM.
        this.dateFormat = new SimpleDateFormat("h:mm:ss a", Locale.getDefault());
        // Owned by the adapter, and rows read it through their holder's adapter field.
        this.playbackState = new PlaybackController();
    }

    @Override
    public final int getItemCount() {
        return this.talkBursts.size();
    }

    @Override
    public final void onBindViewHolder(int position, h_2 holder) {
        PlayBackViewHolder viewHolder = (PlayBackViewHolder) holder;
        RecordedTalkBurst burst = (RecordedTalkBurst) talkBursts.get(position);
        com.google.gson.internal.bind.a_2.k("talkBurst", burst);
        BurstProgressBaseBinding binding = viewHolder.binding;
        TextView textView = binding.talkerNameView;
        String talkerName = burst.username;
        // Null and empty usernames both fall back to the unknown string.
        String showUserName = talkerName != null && !talkerName.isEmpty() ? talkerName : null;

        String timeStampText;
        View root = binding.rootLayout;
        Context context = root.getContext();
        talkerName = showUserName;
        if (showUserName == null) {
            talkerName = context.getString(R.string.unknown);
        }
        textView.setText(talkerName);
        Date burstTimeStamp = burst.timestamp;
        PlayBackAdapter adapter = viewHolder.adapter;
        // A null timestamp sets null text, so a recycled row does not keep its previous time.
        if (burstTimeStamp != null) {
            timeStampText = adapter.dateFormat.format(burstTimeStamp);
        } else {
            timeStampText = null;
        }

        binding.timestampView.setText(timeStampText);

        RecordedTalkBurst currentTalkBurst = adapter.playbackState.talkBurst;
        // A burst counts as current when its index equals the playing burst's index; object
        // identity is not checked.
        boolean isCurrent = currentTalkBurst != null && currentTalkBurst.index == burst.index;

        TextView timeElapsedTv = binding.timeElapsedView;
        TextView currentTimeElapsedTv = binding.timeRemainingView;

        ProgressBar burstProgressBar = binding.progressBar;
        SimpleDateFormat timeFormat = adapter.timeFormat;
        // Each recorded frame lasts 20 ms
        int defaultIntervalMs = 20;

        if (isCurrent) {
            // Activation is changed only when it differs, and it marks the playing row.
            if (!root.isActivated()) {
                root.setActivated(true);
            }

            StringBuilder remainingBuilder = new StringBuilder();
            context = currentTimeElapsedTv.getContext();
            remainingBuilder.append(context != null ? context.getString(R.string.negative_sign) : null);
            PlaybackController playbackState = adapter.playbackState;
            // For example, 500 frames with lastIndex 200 give 20 * 300 = 6000 ms, shown as -0:06,
            // and an elapsed 4000 ms, shown as 0:04.
            int timeRemaining = defaultIntervalMs * (burst.totalFrames - playbackState.lastIndex);
            currentTimeElapsedTv.setText(remainingBuilder.append(timeFormat.format(Integer.valueOf(timeRemaining))).toString());

            com.google.gson.internal.bind.a_2.j("bind$lambda$6$lambda$3", burstProgressBar);
            burstProgressBar.setVisibility(View.VISIBLE);
            // The bar's range is currentIndex and its fill is lastIndex, both taken from the
            // controller rather than the burst.
            burstProgressBar.setMax(playbackState.currentIndex);
            burstProgressBar.setProgress(playbackState.lastIndex);
            com.google.gson.internal.bind.a_2.j("bind$lambda$6$lambda$4", timeElapsedTv);
            timeElapsedTv.setVisibility(View.VISIBLE);
            timeElapsedTv.setText(timeFormat.format(Integer.valueOf(defaultIntervalMs * playbackState.lastIndex)));
        } else {
            if (root.isActivated()) {
                root.setActivated(false);
            }

            // Idle rows put the full length, at 20 ms per frame, in the remaining-time view; for
            // example, 250 frames show 0:05.
            currentTimeElapsedTv.setText(timeFormat.format(Integer.valueOf(defaultIntervalMs * burst.totalFrames)));
            com.google.gson.internal.bind.a_2.j("timeElapsedTv", timeElapsedTv);
            // INVISIBLE rather than GONE keeps the views' space, so idle and playing rows lay out
            // alike.
            timeElapsedTv.setVisibility(View.INVISIBLE);
            com.google.gson.internal.bind.a_2.j("burstProgressBar", burstProgressBar);
            burstProgressBar.setVisibility(View.INVISIBLE);
        }
        int color = Color.RED;
        // Bursts marked as errors get a red background; other rows go back to the layout's none.
        if (burst.error) {
            root.setBackgroundColor(color);
        } else {
            // Clearing the background matters because a recycled row may still be red from an
            // earlier error burst.
            root.setBackground(null);
        }

        // The listener is set on every bind, so a click carries the burst this row currently
        // shows.
        root.setOnClickListener(new ClickDispatcher(burst, 0xa, adapter));
    }

    @Override
    public final h_2 onCreateViewHolder(RecyclerView parent, int viewType) {
        com.google.gson.internal.bind.a_2.k("parent", parent);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every row uses the play_back_item layout, and viewType is not consulted.
        BurstProgressBaseBinding binding = (BurstProgressBaseBinding) androidx.databinding.e_2.N(inflater, R.layout.play_back_item, parent, false, null);
        com.google.gson.internal.bind.a_2.j("inflate(LayoutInflater.f\u2026),\n        parent, false)", binding);
        return new PlayBackViewHolder(this, binding);
    }

    public PlaybackListener listener;

}
