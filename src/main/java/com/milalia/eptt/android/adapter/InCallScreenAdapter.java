/*
 * Shows the participants of a call, one row per Participant in the entries list, which callers
 * fill and which getItemCount and onBindViewHolder read directly. sortInCallParts prepares such a
 * list by keeping only participants in state 2 and ordering them with InCallPartComparator. Each
 * row is inflated from the in-call list item layout and bound through a ParticipantViewHolder,
 * which also gets a reference to this adapter.
 */
package com.milalia.eptt.android.adapter;

import recycler.BaseAdapter;

import android.view.LayoutInflater;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.h_2;

import app.channellist.ParticipantViewHolder;
import app.channellist.SortComparator;
import app.databinding.CallStatusBaseBinding;
import app.state.CoreStateAccessor;
import app.ui.tunable.PlatformFlags;

import collections.ListKt;

import com.google.gson.internal.bind.a_2;
import com.renvetro.eptt.android.R;
import com.milalia.eptt.core.common.Participant;
import com.milalia.eptt.jcommon.Debugger;

import java.util.ArrayList;
import java.util.List;

public final class InCallScreenAdapter extends BaseAdapter {

    public final PlatformFlags callback;
    public final CoreStateAccessor listener;
    /**
     * Holds Participant objects; its order is the row order on screen.
     */
    public final ArrayList entries;

    public InCallScreenAdapter(PlatformFlags callback, CoreStateAccessor listener) {
        this.callback = callback;
        this.listener = listener;
        this.entries = new ArrayList();
    }

    /**
     * Returns a new filtered and sorted list; if anything throws, for example a non-Participant
     * element, it logs the size and returns the input list unfiltered and unsorted.
     */
    public static List sortInCallParts(ArrayList participants) {
        try {
            ArrayList filtered = new ArrayList();
            for (Object obj : participants) {
                if (((Participant)obj).state == 2) {
                    filtered.add(obj);
                }
            }
            return ListKt.sortedWith(filtered, new SortComparator(InCallPartComparator.INSTANCE, 0));
        } catch (Exception e) {
            Debugger.e("ICSA", "sortInCallParts failed size=" + participants.size() + " due to " + e);
            return participants;
        }
    }

    @Override
    public final int getItemCount() {
        return entries.size();
    }

    @Override
    public final void onBindViewHolder(int position, h_2 holder) {
        ParticipantViewHolder viewHolder = (ParticipantViewHolder) holder;
        // A failed bind is only logged, so that row keeps whatever it last showed.
        try {
            Object item = entries.get(position);
            a_2.j("entries[position]", item);
            viewHolder.bindParticipant((Participant) item);
        } catch (Exception e) {
            Debugger.e("ICSA", "onBindViewHolder " + e.getMessage());
        }
    }

    @Override
    public final h_2 onCreateViewHolder(RecyclerView parent, int viewType) {
        a_2.k("parent", parent);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int y = CallStatusBaseBinding.DEFAULT_VALUE;
        DataBinderMapperImpl mapper = androidx.databinding.b_2.a;
        CallStatusBaseBinding binding = (CallStatusBaseBinding) e_2.N(inflater, R.layout.in_call_view_list_item, parent, false, null);
        a_2.j("inflate(\n               ….context), parent, false)", binding);
        return new ParticipantViewHolder(InCallScreenAdapter.this, binding);
    }

}
