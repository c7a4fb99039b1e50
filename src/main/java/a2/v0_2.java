package a2;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.h_2;

/**
 * The app's list adapter: the library's RecyclerView.Adapter, with the short names its adapters
 * override and call. Each short name hands on to the library's member, and the library's member to
 * the short name a subclass overrides.
 */
public abstract class v0_2 extends RecyclerView.Adapter<h_2> {

    /** The number of rows. */
    public abstract int a();

    /** Makes the holder of a row of viewType; parent is the list it goes in. */
    public abstract h_2 h(RecyclerView parent, int viewType);

    /** Shows the row at position in holder. */
    public abstract void g(int position, h_2 holder);

    /** The stable id of the row at position. */
    public long b(int position) {
        return super.getItemId(position);
    }

    /** The view type of the row at position. */
    public int c(int position) {
        return super.getItemViewType(position);
    }

    /** Called once holder's row is attached to the window. */
    public void k(h_2 holder) {
        super.onViewAttachedToWindow(holder);
    }

    /** Redraws every row. */
    public final void d() {
        notifyDataSetChanged();
    }

    /** Redraws the row at position. */
    public final void e(int position) {
        notifyItemChanged(position);
    }

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final h_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return h((RecyclerView) parent, viewType);
    }

    @Override
    public final void onBindViewHolder(h_2 holder, int position) {
        g(position, holder);
    }

    @Override
    public final long getItemId(int position) {
        return b(position);
    }

    @Override
    public final int getItemViewType(int position) {
        return c(position);
    }

    @Override
    public final void onViewAttachedToWindow(h_2 holder) {
        k(holder);
    }
}
