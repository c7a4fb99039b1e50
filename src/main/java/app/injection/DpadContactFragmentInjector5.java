/*
 * Fills a DpadContactFragment in one inject call using appComponent alone; even the
 * androidInjector map comes from its injectorMap() method, so no subcomponent is needed. Every
 * other field takes a provider's get() result, except dpadDevice, which uses the static
 * deviceManager helper. Fields are written in the order shown, and a second inject call rewrites
 * all of them.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.call.modes.ContactCallOriginator;
import app.component.FeatureComponentSix;
import app.state.CoreStateAccessor;
import app.state.DefaultCalleeSelector;
import app.ui.tunable.PlatformFlags;
import com.milalia.eptt.android.contextmenus.handler.ContactListMenuHandler;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.dpad.contacts.DpadContactFragment;
import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController;
import com.milalia.eptt.android.domain.DefaultCalleeUseCase;
import com.milalia.eptt.android.domain.RefreshPresenceUseCase;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import dpad.events.SoftKeyManager;
import ui.tab.OrientationManager;
import util.state.SequenceState;

public final class DpadContactFragmentInjector5 implements FeatureComponentSix {

	/**
	 * The only dependency; the constructor stores it and inject reads every value from it.
	 */
	public final AppComponent2 appComponent;

	public DpadContactFragmentInjector5(AppComponent2 appComponent) {
		this.appComponent = appComponent;
	}

	@Override
	public final void inject(Object target) {
		// Any other target type throws ClassCastException here, before any field is written.
		DpadContactFragment fragment = (DpadContactFragment)target;
		fragment.androidInjector = this.appComponent.injectorMap();
		fragment.uiTunables = (PlatformFlags)this.appComponent.networkClientG0.get();
		fragment.dialogFactory = (DialogFactory)this.appComponent.pttRouterK1.get();
		fragment.viewModelFactory = (ViewModelProvider.Factory)this.appComponent.viewModelMapW2.get();
		fragment.orientationManager = (OrientationManager)this.appComponent.pttRecordF1.get();
		fragment.appViewState = (AppViewStateManager)this.appComponent.pttChannelD1.get();
		fragment.navigation = (ESChatNavigation)this.appComponent.eschatNavigation.get();
		fragment.toolbarController = (ESChatToolbarController)this.appComponent.toolbarController.get();
		fragment.domainUseCase = (RefreshPresenceUseCase)this.appComponent.refreshPresenceUseCase.get();
		fragment.dpadSoftKeyMng = (SoftKeyManager)this.appComponent.softKeyManager.get();
		// menuHandler is taken ready-made from the contactListMenuHandler provider rather than
		// constructed here.
		fragment.menuHandler = (ContactListMenuHandler)this.appComponent.contactListMenuHandler.get();
		fragment.cuc = (CoreStateAccessor)this.appComponent.userStoreK0.get();
		// dpadDevice comes from the static deviceManager helper, not from a provider field.
		fragment.dpadDevice = AppComponent2.deviceManager(this.appComponent);
		fragment.originateCallContacts = (ContactCallOriginator)this.appComponent.contactCallOriginator.get();
		// contactStore holds a DefaultCalleeUseCase from defaultCalleeUseCase, while contactDefaultCallee below
		// is a DefaultCalleeSelector from defaultCalleeSelector.
		fragment.defaultCalleeUseCase = (DefaultCalleeUseCase)this.appComponent.defaultCalleeUseCase.get();
		// Reads pttRecord, which differs from the pttRecordF1 provider used for
		// orientationManager.
		fragment.listFocusUseCase = (SequenceState)this.appComponent.pttRecord.get();
		fragment.contactDefaultCallee = (DefaultCalleeSelector)this.appComponent.defaultCalleeSelector.get();
	}

}
