package ui.chat;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.injection.ChatServiceConnection;
import app.injection.TimeoutAction;

import com.milalia.eptt.android.adapter.AudioPathListAdapter;
import com.milalia.eptt.android.domain.audiopath.AudioPath;
import com.milalia.eptt.android.eschatwidget.AudioPathWidgetFragment;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.android.service.PttService;

/**
 * Drag and drop of the audio path widget's rows: a row of the active list is dragged up or down to
 * change the order the paths are preferred in. The dragged path becomes the selected one (the
 * widget's touch listener selects it when the finger lifts), and a second after the last move the
 * new order goes to the view model through listener (TimeoutAction kind 2).
 */
public final class AudioPathPresenter extends ItemTouchHelper.Callback {
    /** How long the rows must stay put before their order is stored. */
    public static final long STORE_DELAY_MS = 1000L;

    public final AudioPathWidgetFragment fragment;
    /** The drag directions: up and down on the active list, none on the others (set per mode). */
    public int flags;
    /** The path last dragged, or null before any drag. */
    public AudioPath selectedPath;
    /** The timer that stores the rows' order; the widget cancels it when it pauses. */
    public final TimeoutAction listener;

    public AudioPathPresenter(AudioPathWidgetFragment fragment) {
        this.fragment = fragment;
        this.listener = new TimeoutAction(2, fragment);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(flags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        AudioPathListAdapter adapter = fragment.viewAdapter;
        int from = viewHolder.getBindingAdapterPosition();
        int to = target.getBindingAdapterPosition();
        if (from < 0 || from >= adapter.getEntries().size() || to < 0 || to >= adapter.getEntries().size()) {
            return false;
        }
        selectedPath = adapter.getEntries().get(from);
        adapter.moveItem(from, to);
        // Each move sets the timer again, so the order is stored once, after the last move.
        if (ChatServiceConnection.bound) {
            LocalBinder binder = ChatServiceConnection.serviceCore;
            PttService core = binder != null ? binder.service.coreManager : null;
            if (core != null) {
                core.sessionCollection.scheduleMessage(listener, STORE_DELAY_MS);
            }
        }
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // No swipe directions are given, so rows are never swiped away.
    }
}
