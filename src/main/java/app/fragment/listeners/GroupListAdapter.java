/*
 * Shows group list entries in a spinner, using the same single-text row for the closed view and
 * the dropdown. Each row's text comes from ParticipantNames.groupDisplayName for the entry at that
 * position, and a recycled view is reused when one is passed in.
 */
package app.fragment.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.common.ui.ParticipantNames;
import com.milalia.eptt.core.common.GroupList;

import java.util.ArrayList;

public final class GroupListAdapter extends ArrayAdapter<GroupList.Entry> {
    public GroupListAdapter(Context context, ArrayList<GroupList.Entry> arrayList) {
        // The resource id 0 is never used for inflation, because getView is overridden and
        // inflates its own row.
        super(context, 0, arrayList);
    }

    @Override // android.widget.ArrayAdapter, android.widget.SpinnerAdapter
    public final View getDropDownView(int i, View view, ViewGroup viewGroup) {
        a_2.k("parent", viewGroup);
        // Delegating to getView makes dropdown rows identical to the selected-item view.
        return getView(i, view, viewGroup);
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        a_2.k("parent", viewGroup);
        // Only a null view is inflated. A recycled view keeps its layout and just gets new text.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(17367043, viewGroup, false);
            a_2.j("from(context).inflate(\n \u2026nner_item, parent, false)", view);
        }
        View findViewById = view.findViewById(16908308);
        // A missing child, or one that is not a TextView, leaves the row without text instead of
        // throwing ClassCastException.
        if (!(findViewById instanceof TextView)) {
            findViewById = null;
        }
        TextView textView = (TextView) findViewById;
        if (textView != null) {
            textView.setText(ParticipantNames.groupDisplayName(getItem(i)));
        }
        return view;
    }
}
