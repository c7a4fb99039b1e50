package app.fragment.listeners;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.messaging.UnOpenedMessage;

import com.milalia.eptt.android.fragment.MessageComposeFragment;
import com.milalia.eptt.jcommon.Debugger;
import kotlin.jvm.internal.Intrinsics;

/**
 * Tracks the message list's position. Scrolling down loads more messages near the end, and
 * reaching the top while scrolling up pulls earlier ones.
 */
public final class MessageListScrollListener extends RecyclerView.OnScrollListener {

    public int previousTotalCount;
    public int firstVisiblePos;
    public int visibleCount;
    public int totalCount;
    public final MessageComposeFragment fragment;

    public MessageListScrollListener(MessageComposeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        com.google.gson.internal.bind.a_2.k("recyclerView", recyclerView);

        // 0 is RecyclerView.SCROLL_STATE_IDLE. Both halves of the condition reduce to
        // hasNewMessages, so pending new messages are marked seen whenever scrolling stops, at the
        // bottom or not.
        if (newState == 0) {
            MessageComposeFragment fragment = this.fragment;
            if (fragment.hasNewMessages && fragment.userAtBottom || fragment.hasNewMessages && !fragment.userAtBottom) {
                fragment.hasNewMessages = false;
                UnOpenedMessage currentThread = fragment.currentThread;
                if (currentThread != null) {
                    currentThread.newMessCount = 0;
                }
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        com.google.gson.internal.bind.a_2.k("rv", recyclerView);
        MessageComposeFragment fragment2 = this.fragment;
        // Direction 1 is downward, so userAtBottom is true once the list cannot scroll further
        // down.
        fragment2.userAtBottom = !recyclerView.canScrollVertically(1);
        MessageComposeFragment fragment = this.fragment;
        View messageListView = fragment.messageList;
        if (messageListView != null) {
            fragment.userAtTop = !messageListView.canScrollVertically(-1);
            // Only downward moves of more than 10 px count toward paging. Smaller moves only
            // refresh the edge flags and the new-message icon.
            if (dy > 10) {
                visibleCount = recyclerView.getChildCount();
                LinearLayoutManager layoutManager = fragment.messagesLayoutManager;
                if (layoutManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("messagesLayoutManager");
                    throw null;
                }
                totalCount = layoutManager.getItemCount();
                LinearLayoutManager linearLayoutManager = fragment.messagesLayoutManager;
                if (linearLayoutManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("messagesLayoutManager");
                    throw null;
                }
                firstVisiblePos = linearLayoutManager.findFirstVisibleItemPosition();
                // Loading ends once the list has grown past the previous count
                if (fragment.loadingNewMess) {
                    if (totalCount > previousTotalCount) {
                        fragment.loadingNewMess = false;
                        previousTotalCount = totalCount;
                    }
                }

                // More messages load when at most 10 items remain past the visible window. For
                // example, with 100 items, 8 visible and the first visible at 82, the check 92 <=
                // 92 triggers a load.
                int rightBoundary = totalCount - visibleCount;
                int leftBoundary = firstVisiblePos + 10;
                boolean canLoadMessages = !fragment.loadingNewMess && rightBoundary <= leftBoundary;
                if (canLoadMessages) {
                    Debugger.i("MCF", "onScrolled canLoadMore = " + canLoadMessages);
                    fragment.loadMoreMessages(false);
                }
                com.bumptech.glide.d_2.C(new StringBuilder("onScrolled : vertical scroll in " +
                                "progress loadingNewMess=")
                                .append(fragment.loadingNewMess).append(" totalMessCount=").append(totalCount).append(" " +
                                        "visibleMessCount=").append(visibleCount).append(" firstVisibleItemPos=").append(firstVisiblePos)
                                .append(" " +
                                        "visibleThreshold=10")
                                .append(" rightBoundary=").append(rightBoundary)
                                .append(" leftBoundary=").append(leftBoundary)
                                .append(" userAtBottom="), fragment.userAtBottom,
                        " canLoadMore=",
                        canLoadMessages,
                        "MCF");
            } else if (dy < 0 && !fragment.getUiTunables().hasCompactLayout) {
                // An upward scroll that reaches the top pulls earlier messages, except in the
                // compact layout.
                if (!recyclerView.canScrollVertically(-1)) {
                    Debugger.i("MCF", "onScrolled : loading prev messages from db");
                    fragment.refreshListener.onRefresh();
                }
            }
            fragment.toggleNewMessIcon();
            return;
        }

        // A null messageList ends the call with throw null.
        Intrinsics.throwUninitializedPropertyAccessException("messageList");
        throw null;
    }
}
