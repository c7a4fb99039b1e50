/*
 * Fills each injected field of a ContactListFragment. androidInjector comes from contactHolder's
 * buildFactoryMap, and every other field comes from one get() call on a provider held by
 * component. Some fields draw on the same provider through separate get() calls.
 */
package app.injection;

import app.di.factory.ContextualBinding5;
import com.milalia.eptt.android.fragment.ContactListFragment;

public final class ContactListFragmentInjector3 implements ContextualBinding5 {
    public final AppComponent2 component;
	public final TabFragmentInjector3 contactHolder;

	public ContactListFragmentInjector3(
		AppComponent2 component, TabFragmentInjector3 contactHolder) {
		super();
		this.component = component; this.contactHolder = contactHolder;
	}

	@Override
	public final void injectMembers(Object instance) {
		ContactListFragment fragmentInfo = (ContactListFragment) instance;
		// This is the only value taken from contactHolder, and all later fields come from
		// component.
		fragmentInfo.androidInjector = contactHolder.buildFactoryMap();
		fragmentInfo.uiTunables = component.networkClientG0.get();
		fragmentInfo.dialogFactory = component.pttRouterK1.get();
		fragmentInfo.viewModelFactory = component.viewModelMapW2.get();
		fragmentInfo.orientationManager = component.pttRecordF1.get();
		fragmentInfo.appViewState = component.pttChannelD1.get();
		fragmentInfo.permissionQueueUseCase = component.pttQueueN1.get();
		// pttChannelD1 is read a second time here and cast to AppViewStateManager, so whether this
		// matches the appViewState object depends on that provider.
		fragmentInfo.viewStateManager = (com.milalia.eptt.android.viewState.AppViewStateManager) component.pttChannelD1.get();
		// Each cast throws ClassCastException if its provider yields another type, and fields
		// assigned earlier stay set.
		fragmentInfo.commonUseCase = (app.state.CoreStateAccessor) component.userStoreK0.get();
		fragmentInfo.callManagerUseCase = (app.state.CallManager) component.audioZ0.get();
		fragmentInfo.flagStates = (app.state.FlagStates) component.flagStates.get();
		fragmentInfo.pttViewModelUseCase = (com.milalia.eptt.android.domain.PttViewModelUseCase) component.pttViewModelUseCase.get();
		fragmentInfo.refreshPresenceUseCase = (com.milalia.eptt.android.domain.RefreshPresenceUseCase) component.refreshPresenceUseCase.get();
		// userStoreK0 feeds both commonUseCase and commonUseCase4 through two separate get()
		// calls.
		fragmentInfo.commonUseCase4 = (app.state.CoreStateAccessor) component.userStoreK0.get();
		fragmentInfo.menuHandler = (com.milalia.eptt.android.contextmenus.handler.ContactListMenuHandler) component.contactListMenuHandler.get();
		fragmentInfo.defaultCalleeUsc = (com.milalia.eptt.android.domain.DefaultCalleeUseCase) component.defaultCalleeUseCase.get();
		fragmentInfo.displayNameUseCase = (com.milalia.eptt.android.domain.DisplayNameUseCase) component.displayNameUseCase.get();
		fragmentInfo.contactDefaultCalleeUseCase = (app.state.DefaultCalleeSelector) component.defaultCalleeSelector.get();
	}
}
