package functions;

import app.state.CallEntryPolicy;
import app.state.CoreStateAccessor;
import app.ui.tunable.PlatformFlags;
import com.milalia.eptt.android.common.AbstractCallHistEntry;
import com.milalia.eptt.android.domain.PlaybackUseCase;
import com.milalia.eptt.core.common.GroupList;
import contextmenu.ContextMenus;

/**
 * Builds the context menu of a recent call: the menu block of RecentsContextMenu.kt, as
 * RecentsContextMenu hands it to the recents rows.
 */
public interface RecentsMenuBuilder {
    ContextMenus createMenus(AbstractCallHistEntry recentCall, GroupList.Entry groupEntry, CallEntryPolicy policy,
                             CoreStateAccessor common, PlaybackUseCase playback, PlatformFlags uiTunables,
                             String phoneNumber);
}
