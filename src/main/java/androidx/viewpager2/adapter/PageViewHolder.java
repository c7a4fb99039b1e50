package androidx.viewpager2.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The holder of one page of a FragmentPageAdapter: an empty FrameLayout that the page's fragment view is put in.
 */
public final class PageViewHolder extends RecyclerView.ViewHolder {

    public PageViewHolder(FrameLayout container) {
        super(container);
    }

    /** A holder with a new full-size container, its id fresh so each page's view stays apart. */
    public static PageViewHolder create(ViewGroup parent) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.setId(View.generateViewId());
        container.setSaveEnabled(false);
        return new PageViewHolder(container);
    }

    public FrameLayout container() {
        return (FrameLayout) itemView;
    }
}
