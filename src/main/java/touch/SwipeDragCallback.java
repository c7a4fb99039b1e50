package touch;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The base of the list screens' swipe and drag handlers: the library's SimpleCallback with the
 * allowed drag and swipe directions given once, and the swipe handed on with the direction first.
 */
public abstract class SwipeDragCallback extends ItemTouchHelper.SimpleCallback {

    public SwipeDragCallback(int dragDirs, int swipeDirs) {
        super(dragDirs, swipeDirs);
    }

    public abstract void onSwiped(int direction, RecyclerView.ViewHolder viewHolder);

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        onSwiped(direction, viewHolder);
    }
}
