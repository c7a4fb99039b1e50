/*
 * Fills every field of a CalbeVoFragment in one inject call. The androidInjector map comes from
 * presenterProvider; the other fields come from providers on appComponent, from two static helpers
 * on AppComponent2, or from objects built here with new. The menu handler is assembled from the
 * same providers that later fill groupListUseCase, contactListUseCase, cuc, playBackUsc and
 * recentCallUsc, but each of those reads makes its own get() or helper call. createCallEntryPolicy
 * is called twice per inject, so menuHandler and recentCallUsc hold two separate policy objects.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.component.FeatureComponentFifteen;
import app.state.CallEntryPolicy;
import app.state.CallManager;
import app.state.CoreStateAccessor;
import app.state.GroupActions;
import app.ui.tunable.PlatformFlags;
import com.milalia.eptt.android.contextmenus.handler.RecentsMenuHandler;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.dpad.actions.ScreenActionsController;
import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController;
import com.milalia.eptt.android.dpad.recent.CalbeVoFragment;
import com.milalia.eptt.android.domain.ContactListUseCase;
import com.milalia.eptt.android.domain.DefaultCalleeUseCase;
import com.milalia.eptt.android.domain.DialogUseCase;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import dpad.events.SoftKeyManager;
import ui.tab.OrientationManager;
import util.state.SequenceState;

/**
 * Field injector for CalbeVoFragment. The injector map comes from the AppSubcomponent; the rest
 * comes from AppComponent2.
 */
public final class CalbeVoFragmentInjector4 implements FeatureComponentFifteen {

	/**
	 * Used only for the androidInjector map; every other field comes from appComponent.
	 */
	public final AppSubcomponent presenterProvider;
	public final AppComponent2 appComponent;

	/**
	 * Only stores the two references; no provider is read until inject runs.
	 */
	public CalbeVoFragmentInjector4(AppComponent2 appComponent, AppSubcomponent presenterProvider) {
		this.appComponent = appComponent;
		this.presenterProvider = presenterProvider;
	}

	@Override
	public final void inject(Object pendingCallState) {
		// A target of any other type throws ClassCastException here, before any field is written.
		CalbeVoFragment fragment = (CalbeVoFragment)pendingCallState;
		fragment.androidInjector = this.presenterProvider.buildFragmentInjectorMap();
		// networkClientG0 is read again for the menu handler's last argument, through a separate
		// get() call.
		fragment.uiTunables = (PlatformFlags)this.appComponent.networkClientG0.get();
		fragment.dialogFactory = (DialogFactory)this.appComponent.pttRouterK1.get();
		fragment.viewModelFactory = (ViewModelProvider.Factory)this.appComponent.viewModelMapW2.get();
		fragment.orientationManager = (OrientationManager)this.appComponent.pttRecordF1.get();
		fragment.appViewState = (AppViewStateManager)this.appComponent.pttChannelD1.get();
		// RecentsMenuHandler takes contactListUseCase twice and pushX0 twice as separate positional
		// arguments. It gets its own CallEntryPolicy from createCallEntryPolicy.
		fragment.menuHandler = new RecentsMenuHandler((GroupActions)this.appComponent.pushX0.get(), (CoreStateAccessor)this.appComponent.userStoreK0.get(), this.createCallEntryPolicy(), (ContactListUseCase)this.appComponent.contactListUseCase.get(), (ContactListUseCase)this.appComponent.contactListUseCase.get(), AppComponent2.createPlaybackUseCase(this.appComponent), (GroupActions)this.appComponent.pushX0.get(), (CallManager)this.appComponent.audioZ0.get(), (DialogUseCase)this.appComponent.dialogUseCase.get(), (PlatformFlags)this.appComponent.networkClientG0.get());
		// These three fields repeat providers already passed to the menu handler, each with a
		// fresh get() call.
		fragment.groupListUseCase = (GroupActions)this.appComponent.pushX0.get();
		fragment.contactListUseCase = (ContactListUseCase)this.appComponent.contactListUseCase.get();
		fragment.cuc = (CoreStateAccessor)this.appComponent.userStoreK0.get();
		// A second createPlaybackUseCase call, apart from the one made for the menu handler's
		// argument.
		fragment.playBackUsc = AppComponent2.createPlaybackUseCase(this.appComponent);
		// Gets a different policy object from the one inside menuHandler, because each call to
		// createCallEntryPolicy constructs a new one.
		fragment.recentCallUsc = this.createCallEntryPolicy();
		fragment.dpadSoftKeyMng = (SoftKeyManager)this.appComponent.softKeyManager.get();
		fragment.navigation = (ESChatNavigation)this.appComponent.eschatNavigation.get();
		// dpadDevice comes from the static deviceManager helper, not from a provider field.
		fragment.dpadDevice = AppComponent2.deviceManager(this.appComponent);
		fragment.screenActions = (ScreenActionsController)this.appComponent.screenActionsController.get();
		fragment.toolbarController = (ESChatToolbarController)this.appComponent.toolbarController.get();
		// Reads pttRecord, a different provider from the pttRecordF1 used for orientationManager.
		fragment.listFocusUseCase = (SequenceState)this.appComponent.pttRecord.get();
	}

	/**
	 * Builds a new CallEntryPolicy from userStoreK0, contactListUseCase, pushX0 and defaultCalleeUseCase on every call;
	 * nothing is cached.
	 */
	public final CallEntryPolicy createCallEntryPolicy() {
		AppComponent2 appComponent = this.appComponent;
		return new CallEntryPolicy((CoreStateAccessor)appComponent.userStoreK0.get(), (ContactListUseCase)appComponent.contactListUseCase.get(), (GroupActions)appComponent.pushX0.get(), (DefaultCalleeUseCase)appComponent.defaultCalleeUseCase.get());
	}

}
