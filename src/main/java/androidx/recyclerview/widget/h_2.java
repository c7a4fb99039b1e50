package androidx.recyclerview.widget;

import android.view.View;

/**
 * The app's list row holder: the library's ViewHolder, with a for its row view, f for its view type
 * and d() for its position in the adapter.
 */
public abstract class h_2 extends RecyclerView.ViewHolder {
    /** The row view. */
    public final View a;

    /** The row's view type, as its adapter last bound it (BaseAdapter sets it before each bind). */
    public int f;

    public h_2(View itemView) {
        super(itemView);
        this.a = itemView;
    }

    /** The row's position in its adapter, or NO_POSITION while it is not bound. */
    public final int d() {
        return getBindingAdapterPosition();
    }

    /** The row's position as the click listeners hand it on (d(), boxed). */
    public final Integer getItemIndex() {
        return d();
    }
}
