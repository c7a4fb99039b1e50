/*
 * Intercepts PTT button presses from the chat event listener and decides whether to originate a
 * transmit call on the current channels. accepts passes only PttButtonPress events on to
 * pttButtonPress. That method starts a call when shouldStartCall allows it, logs the deciding
 * flags and reports whether the press was handled. registerListeners subscribes this filter and
 * runs the one-time setup of the shared ChannelListUseCase when it is not yet initialized. It then
 * applies the configuration at once if the chat service is already bound and starts the UI channel
 * selector's event collection.
 */
package com.milalia.eptt.android.domain.channels;

import app.call.modes.ChannelCallOriginator;
import app.events2.PttButtonPress;
import app.injection.ChatServiceConnection;
import app.coroutine.CoroutineJob;
import app.events.EventFilter;
import builders.AlertUtils;
import app.state.CoreStateAccessor;

import com.milalia.eptt.android.BackgroundUseCase;
import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import com.milalia.eptt.android.sdklisteners.event.ESChatEvent;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.jcommon.Debugger;

public final class PttStartCallHandler implements EventFilter {
  public final BackgroundUseCase backgroundUseCase;
  public final ESChatEventListener eschatEventListener;
  public final CoreStateAccessor common;
  public final ChannelCallOriginator originateCallChannels;
  public final ChannelListUseCase channelListUseCase;
  public final ChannelSelectorObserver uiChannelSelectorObserver;

  public PttStartCallHandler(ESChatEventListener eschatEventListener,
                             CoreStateAccessor common,
                             ChannelCallOriginator originateCallChannels,
                             ChannelListUseCase channelListUseCase,
                             ChannelSelectorObserver uiChannelSelectorObserver,
                             BackgroundUseCase backgroundUseCase) {
    this.eschatEventListener = eschatEventListener;
    this.common = common;
    this.originateCallChannels = originateCallChannels;
    this.channelListUseCase = channelListUseCase;
    this.uiChannelSelectorObserver = uiChannelSelectorObserver;
    this.backgroundUseCase = backgroundUseCase;
  }

  /**
   * Returning true marks the press as handled; every other event type returns false.
   */
  @Override
  public final boolean accepts(ESChatEvent event) {
    return (event instanceof PttButtonPress ? pttButtonPress((PttButtonPress) event) : false);
  }

  private boolean pttButtonPress(PttButtonPress floorRequested) {
    com.google.gson.internal.a_2.q("CHLCUC", "ptt press startCall=" + this.shouldStartCall());

    // originateTxCall runs only when shouldStartCall is true; its result becomes the handled value
    // unless the background rule below overrides it.
    boolean result = this.shouldStartCall() ? this.originateCallChannels.originateTxCall() : false;
    StringBuilder builder = new StringBuilder("pttButtonPress floorRequested=")
        .append(floorRequested).append(".floorRequested,result=")
        .append(result).append(",shouldStartCall=").append(this.shouldStartCall())
        .append(",canStartCall=").append(this.originateCallChannels.canStartCall())
        .append(",background=").append(this.backgroundUseCase.isBackground())
        .append(",allowedBg=");
    // Repeats the permission test from shouldStartCall for the log line: true when in background
    // without the block flag, false whenever isBackground is false.
    boolean allowedInBackground;
    if (this.backgroundUseCase.isBackground()) {
      Configuration configuration = this.common.getConfiguration();
      Configuration.BooleanParameter blockPttStartWhenInBackground;
      boolean use;
      if (configuration != null
          && (blockPttStartWhenInBackground = configuration.blockPttStartWhenInBackground) != null) {
        use = blockPttStartWhenInBackground.use;
      } else {
        use = false;
      }
      allowedInBackground = !use;
    } else {
      allowedInBackground = false;
    }

    builder = builder.append(allowedInBackground).append(",pttBlockBg=");
    // pttBlockBg is the raw block flag; it is false when the configuration or the parameter is
    // missing.
    Configuration configuration = this.common.getConfiguration();
    boolean pttBlockBg = false;
    if (configuration != null) {
      Configuration.BooleanParameter blockPttStartWhenInBackground = configuration.blockPttStartWhenInBackground;
      if (blockPttStartWhenInBackground != null) {
        pttBlockBg = blockPttStartWhenInBackground.use;
      }
    }

    Debugger.i("CHLCUC", builder.append(pttBlockBg).toString());
    boolean handled;
    // While online, registered and in background, the press counts as handled even when no call
    // was started, for example when the block flag stopped it.
    if (CoreStateAccessor.isOnline() && CoreStateAccessor.isRegistered() && this.backgroundUseCase.isBackground()) {
      handled = true;
    } else {
      handled = result;
    }

    return handled;
  }

  /**
   * True only when canStartCall holds, isBackground is true and blockPttStartWhenInBackground is
   * not set; a missing configuration or parameter counts as not blocking. When isBackground is
   * false it returns false even if a call could start.
   */
  public final boolean shouldStartCall() {
    boolean canStartCall = this.originateCallChannels.canStartCall();
    boolean result = false;
    if (canStartCall) {
      boolean allowed;
      if (this.backgroundUseCase.isBackground()) {
        Configuration configuration = this.common.getConfiguration();
        Configuration.BooleanParameter blockPttStartWhenInBackground;
        boolean use;
        if (configuration != null
            && (blockPttStartWhenInBackground = configuration.blockPttStartWhenInBackground) != null) {
          use = blockPttStartWhenInBackground.use;
        } else {
          use = false;
        }
        allowed = !use;
      } else {
        allowed = false;
      }

      if (allowed) {
        result = true;
      }
    }

    return result;
  }

  public final void registerListeners() {
    com.google.gson.internal.a_2.q("CHLCUC", "registerListeners");
    this.eschatEventListener.getSubscriptions().register(this);
    ChannelListUseCase channelListUseCase = this.channelListUseCase;
    int hashCode = channelListUseCase.hashCode();
    com.google.gson.internal.a_2.q("CHLUC", "setup " + hashCode + " " + channelListUseCase.getInitialized());
    // Setup runs only once per use case: its job is kept in slot 0 of the use case's coroutine
    // jobs, and a callback keyed by the use case's hash code is registered with the service
    // connection.
    if (!channelListUseCase.getInitialized()) {
      CoroutineJob setupJob = AlertUtils.launch(channelListUseCase, null, null,
          new ChannelListUseCase$setup$1(channelListUseCase, null), 3);
      channelListUseCase.getCoroutineJobs()[0] = setupJob;
      ChatServiceConnection.addBoundCallback(hashCode, 0, new ChannelListUseCase$setup$2(channelListUseCase));
    }
    // When the service is already bound, the configuration is applied here as well.
    if (ChatServiceConnection.bound) {
      channelListUseCase.applyConfiguration();
    }
    this.uiChannelSelectorObserver.collectEvents(true);
  }
}
