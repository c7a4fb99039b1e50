/*
 * Holds one row of the audio path list with its binding and adapter. onPathClicked does not change
 * the row itself; it posts a SelectAudioPathAction for the clicked path on the adapter's UI
 * executor.
 */
package com.milalia.eptt.android.adapter;

import androidx.recyclerview.widget.h_2;

import com.google.gson.internal.bind.KotlinChecks;
import com.milalia.eptt.android.domain.audiopath.AudioPath;

import app.databinding.ImageGridBindingBase;

public final class AudioPathListViewHolder extends h_2 {

    public final AudioPathListAdapter audioPathAdapter;
    public final ImageGridBindingBase binding;
    public int selectedIndex;

    public AudioPathListViewHolder(com.milalia.eptt.android.adapter.AudioPathListAdapter audioPathListAdapter, ImageGridBindingBase imageGridBindingBase) {
        super(imageGridBindingBase.rootLayout);
        this.audioPathAdapter = audioPathListAdapter;
        this.binding = imageGridBindingBase;
        // -1 stands for no selected index, since valid indices start at 0.
        this.selectedIndex = -1;
    }

    public static void onPathClicked(com.milalia.eptt.android.adapter.AudioPathListAdapter audioPathListAdapter, AudioPath audioPath) {
        KotlinChecks.checkNotNullParameter("this$0", audioPathListAdapter);
        KotlinChecks.checkNotNullParameter("$path", audioPath);

        // The path is captured in the action, which runs later on the executor.
        SelectAudioPathAction action = new SelectAudioPathAction(audioPath);
        audioPathListAdapter.getUiExecutor().execute(action);
    }
}
