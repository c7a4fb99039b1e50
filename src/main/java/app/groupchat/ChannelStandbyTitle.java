/*
 * Call-widget title backed by the channel_standby string resource, exposed through a shared
 * INSTANCE because it holds no state of its own.
 */
package app.groupchat;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.viewmodel.CallWidgetViewModel;

public final class ChannelStandbyTitle extends CallWidgetViewModel.Title {
    public static final ChannelStandbyTitle INSTANCE = new ChannelStandbyTitle();

    public ChannelStandbyTitle() {
        super(R.string.channel_standby, null);
    }
}
