package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The library's RecyclerView.OnScrollListener under the name the app's scroll listeners extend
 * (the compose screen's MessageListScrollListener); the list calls their onScrolled and
 * onScrollStateChanged.
 */
public abstract class RecyclerScrollListener extends RecyclerView.OnScrollListener {
}
