/*
 * Builds CallViewModel instances for dependency injection from twenty-three providers. The
 * constructor only stores the providers, so nothing is resolved until get() runs; get() then asks
 * each provider for its object, casts it to the matching CallViewModel constructor parameter type
 * and passes them positionally. Each get() call builds a new view model, while whether its
 * dependencies are shared across view models depends on the providers passed in.
 */
package app.groupchat;

import app.call.modes.ChannelCallOriginator;
import app.call.modes.ContactCallOriginator;
import app.call.modes.ContactsCallMode;
import app.call.modes.MemberCallOriginator;
import app.call.modes.OrgCallGroupMemberMode;
import app.call.modes.OrgCallGroupMode;
import app.call.modes.RecentCallMode;
import app.config.ConfigManager;
import app.state.CachedCallHolder;
import app.state.CallManager;
import app.state.CoreStateAccessor;
import app.state.GroupActions;
import com.milalia.eptt.android.BackgroundUseCase;
import com.milalia.eptt.android.domain.DefaultCalleeUseCase;
import com.milalia.eptt.android.domain.RefreshPresenceUseCase;
import com.milalia.eptt.android.domain.channels.ChannelListUseCase;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.pttbutton.PttButtonUseCase;
import com.milalia.eptt.android.sdklisteners.CallEventListener;
import com.milalia.eptt.android.sdklisteners.CallManagerEventListener;
import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import com.milalia.eptt.android.viewmodel.CallViewModel;
import inject.Provider;
import ui.tab.OrientationManager;

/**
 * Implements Provider so injection code can obtain a CallViewModel without knowing its
 * twenty-three dependencies.
 */
public final class CallViewModelFactory implements Provider {
  /**
   * One provider is kept per CallViewModel constructor argument; this parameter order mirrors the
   * argument order in get(), while the fields below are alphabetical, which has no effect because
   * get() reads them by name.
   */
  public CallViewModelFactory(Provider contactCallOriginatorProvider, Provider channelCallOriginatorProvider, Provider orgCallGroupModeProvider, Provider orgCallGroupMemberModeProvider, Provider recentCallModeProvider, Provider memberCallOriginatorProvider, Provider groupActionsProvider, Provider pttButtonUseCaseProvider, Provider orientationManagerProvider, Provider configManagerProvider, Provider contactsCallModeProvider, Provider callManagerProvider, Provider defaultCalleeUseCaseProvider, Provider channelListUseCaseProvider, Provider coreStateAccessorProvider, Provider dialogFactoryProvider, Provider appViewStateManagerProvider, Provider eSChatEventListenerProvider, Provider callManagerEventListenerProvider, Provider callEventListenerProvider, Provider cachedCallHolderProvider, Provider refreshPresenceUseCaseProvider, Provider backgroundUseCaseProvider) {
    this.contactCallOriginatorProvider = contactCallOriginatorProvider;
    this.channelCallOriginatorProvider = channelCallOriginatorProvider;
    this.orgCallGroupModeProvider = orgCallGroupModeProvider;
    this.orgCallGroupMemberModeProvider = orgCallGroupMemberModeProvider;
    this.recentCallModeProvider = recentCallModeProvider;
    this.memberCallOriginatorProvider = memberCallOriginatorProvider;
    this.groupActionsProvider = groupActionsProvider;
    this.pttButtonUseCaseProvider = pttButtonUseCaseProvider;
    this.orientationManagerProvider = orientationManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.contactsCallModeProvider = contactsCallModeProvider;
    this.callManagerProvider = callManagerProvider;
    this.defaultCalleeUseCaseProvider = defaultCalleeUseCaseProvider;
    this.channelListUseCaseProvider = channelListUseCaseProvider;
    this.coreStateAccessorProvider = coreStateAccessorProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.appViewStateManagerProvider = appViewStateManagerProvider;
    this.eSChatEventListenerProvider = eSChatEventListenerProvider;
    this.callManagerEventListenerProvider = callManagerEventListenerProvider;
    this.callEventListenerProvider = callEventListenerProvider;
    this.cachedCallHolderProvider = cachedCallHolderProvider;
    this.refreshPresenceUseCaseProvider = refreshPresenceUseCaseProvider;
    this.backgroundUseCaseProvider = backgroundUseCaseProvider;
  }

  /**
   * Returns Object as the raw Provider interface requires, so callers cast the result to
   * CallViewModel.
   */
  @Override
  public final Object get() {
    // Providers are called in argument order, once each per get(); a provider that throws aborts
    // construction. Because every provider is typed only as Provider, wiring one to the wrong
    // constructor parameter still compiles and fails here at runtime with ClassCastException, so a
    // new dependency must be added at the same position in the parameter list and in this call.
    return new CallViewModel((ContactCallOriginator) this.contactCallOriginatorProvider.get(), (ChannelCallOriginator) this.channelCallOriginatorProvider.get(), (OrgCallGroupMode) this.orgCallGroupModeProvider.get(), (OrgCallGroupMemberMode) this.orgCallGroupMemberModeProvider.get(), (RecentCallMode) this.recentCallModeProvider.get(), (MemberCallOriginator) this.memberCallOriginatorProvider.get(), (GroupActions) this.groupActionsProvider.get(), (PttButtonUseCase) this.pttButtonUseCaseProvider.get(), (OrientationManager) this.orientationManagerProvider.get(), (ConfigManager) this.configManagerProvider.get(), (ContactsCallMode) this.contactsCallModeProvider.get(), (CallManager) this.callManagerProvider.get(), (DefaultCalleeUseCase) this.defaultCalleeUseCaseProvider.get(), (ChannelListUseCase) this.channelListUseCaseProvider.get(), (CoreStateAccessor) this.coreStateAccessorProvider.get(), (DialogFactory) this.dialogFactoryProvider.get(), (AppViewStateManager) this.appViewStateManagerProvider.get(), (ESChatEventListener) this.eSChatEventListenerProvider.get(), (CallManagerEventListener) this.callManagerEventListenerProvider.get(), (CallEventListener) this.callEventListenerProvider.get(), (CachedCallHolder) this.cachedCallHolderProvider.get(), (RefreshPresenceUseCase) this.refreshPresenceUseCaseProvider.get(), (BackgroundUseCase) this.backgroundUseCaseProvider.get());
  }

  /**
   * Fields are final and set once in the constructor; each holds a provider rather than a resolved
   * object, so values are fetched again on every get().
   */
  public final Provider appViewStateManagerProvider;
  public final Provider backgroundUseCaseProvider;
  public final Provider cachedCallHolderProvider;
  public final Provider callEventListenerProvider;
  public final Provider callManagerEventListenerProvider;
  public final Provider callManagerProvider;
  public final Provider channelCallOriginatorProvider;
  public final Provider channelListUseCaseProvider;
  public final Provider configManagerProvider;
  public final Provider contactCallOriginatorProvider;
  public final Provider contactsCallModeProvider;
  public final Provider coreStateAccessorProvider;
  public final Provider defaultCalleeUseCaseProvider;
  public final Provider dialogFactoryProvider;
  public final Provider eSChatEventListenerProvider;
  public final Provider groupActionsProvider;
  public final Provider memberCallOriginatorProvider;
  public final Provider orgCallGroupMemberModeProvider;
  public final Provider orgCallGroupModeProvider;
  public final Provider orientationManagerProvider;
  public final Provider pttButtonUseCaseProvider;
  public final Provider recentCallModeProvider;
  public final Provider refreshPresenceUseCaseProvider;
}
