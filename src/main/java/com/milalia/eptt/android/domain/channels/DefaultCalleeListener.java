/*
 * Posts the default callee notifier to the use case's channelsChanged stream for each consumed
 * entry; the entry itself is never read, so every entry triggers the same notice.
 */
package com.milalia.eptt.android.domain.channels;

import app.state.EntryConsumer;

import com.milalia.eptt.core.common.List;

public final class DefaultCalleeListener implements EntryConsumer {
  @Override
  public final void consumeEntry(List.Entry entry) {
    this.channelListUseCase.channelsChanged.post(DefaultCalleeSetNotifier.INSTANCE);
  }

  public final ChannelListUseCase channelListUseCase;

  public DefaultCalleeListener(ChannelListUseCase channelListUseCase) {
    this.channelListUseCase = channelListUseCase;
  }
}
