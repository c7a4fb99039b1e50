package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.h_2;

/**
 * The base of the message, playback and contact list adapters: the library's RecyclerView.Adapter
 * over the app's row holders, where a row is bound with its position first and a holder is made
 * for the RecyclerView it goes in.
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<h_2> {

    /** Shows the row at position in holder. */
    public abstract void onBindViewHolder(int position, h_2 holder);

    /** Makes the holder of a row of viewType; parent is the list it goes in. */
    public abstract h_2 onCreateViewHolder(RecyclerView parent, int viewType);

    /** Redraws every row (the short name the list screens' refresh calls, as on a2.v0_2). */
    public final void d() {
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(h_2 holder, int position) {
        holder.f = holder.getItemViewType();
        onBindViewHolder(position, holder);
    }

    @Override
    public final h_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder((RecyclerView) parent, viewType);
    }
}
