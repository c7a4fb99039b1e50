package app.groupchat

import com.milalia.eptt.android.viewmodel.CallWidgetViewModel

/** The call widget's title before any call status: channel standby. */
val InitialState: CallWidgetViewModel.Title = ChannelStandbyTitle.INSTANCE
