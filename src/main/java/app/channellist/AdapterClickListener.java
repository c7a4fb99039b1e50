/*
 * Forwards a click on an audio path list row to AudioPathListAdapter.onItemClicked, passing the
 * adapter and the value of the holder's d() read when the click happens. The type given at
 * construction picks a switch branch, but each branch makes the same calls in the same order, so
 * any type value gives the same result.
 */
package app.channellist;

import android.view.View;

import androidx.recyclerview.widget.h_2;

import com.milalia.eptt.android.adapter.AudioPathListAdapter;
import com.milalia.eptt.android.adapter.AudioPathListViewHolder;

public final class AdapterClickListener implements View.OnClickListener {

    /**
     * Branch selector read by onClick; 0, 1 and every other value all reach identical code.
     */
    public final int type;
    public final AudioPathListAdapter adapter;
    public final AudioPathListViewHolder holder;

    public AdapterClickListener(AudioPathListAdapter adapter, AudioPathListViewHolder holder, int type) {
        this.type = type;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch(this.type) {
            case 0:
                AudioPathListAdapter listAdapter = this.adapter;
                h_2 itemHolder = this.holder;
                com.google.gson.internal.bind.a_2.k("this$0", listAdapter);
                com.google.gson.internal.bind.a_2.k("this$1", itemHolder);
                // d() is called on each click rather than stored in the constructor, so the value
                // passed is the one the holder reports at click time.
                AudioPathListAdapter.onItemClicked(listAdapter, itemHolder.d());
                break;
            case 1:
                listAdapter = this.adapter;
                itemHolder = this.holder;
                com.google.gson.internal.bind.a_2.k("this$0", listAdapter);
                com.google.gson.internal.bind.a_2.k("this$1", itemHolder);
                AudioPathListAdapter.onItemClicked(listAdapter, itemHolder.d());
                break;
            default:
                listAdapter = this.adapter;
                itemHolder = this.holder;
                com.google.gson.internal.bind.a_2.k("this$0", listAdapter);
                com.google.gson.internal.bind.a_2.k("this$1", itemHolder);
                AudioPathListAdapter.onItemClicked(listAdapter, itemHolder.d());
        }

    }
}
