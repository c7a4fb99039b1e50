package androidx.recyclerview.widget;

import android.view.View;

/**
 * The app's list row holder: the library's ViewHolder, with a for its row view and d() for its
 * position in the adapter.
 */
public abstract class h_2 extends RecyclerView.ViewHolder {
    /** The row view. */
    public final View a;

    public h_2(View itemView) {
        super(itemView);
        this.a = itemView;
    }

    /** The row's position in its adapter, or NO_POSITION while it is not bound. */
    public final int d() {
        return getBindingAdapterPosition();
    }
}
