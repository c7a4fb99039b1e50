/*
 * Applies one UI update on the main screens, choosing it by kind and casting target and arg to the
 * types that branch expects. A caller must pair each kind with matching objects, or the cast
 * throws ClassCastException. The branches scroll the channel list, toggle a BLE button connection,
 * raise the soft keyboard, reflect BLE scan state, and show a registered device's name. The rest
 * rebuild the tab pager from a fragment config, apply tunable button visibility, and set drawer
 * entry visibility. No state is kept between runs; each branch works only from the two objects
 * given to the constructor.
 */
package app.fragment.listeners;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.ble.devices.BleDevice;
import app.call.ChannelItem2;
import app.channellist.MainTabsAdapter;
import app.databinding.RadioFilterListBaseBinding;
import app.databinding.TabbedMainBaseBinding;
import app.kotlin.UnitValue;
import app.state.IdleStateHolder;
import app.state.CallManager;
import app.state.IdleState;
import app.state.InProgressState;
import app.ui.tunable.PlatformFlags;
import app.ui2.DrawerViewState;
import app.ui2.UiTunableState;
import app.ui2.ViewPagerState;

import com.google.android.material.textfield.TextInputEditText;
import com.polidea.rxandroidble2.RxBleDevice;
import com.milalia.eptt.android.fragment.ChannelListFragment;
import com.milalia.eptt.android.fragment.EmailSupportFragment;
import com.milalia.eptt.android.fragment.PTTButtonSettingFragment;
import com.milalia.eptt.android.fragment.TabFragment;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.ESChatBleManager$ScanState;
import com.milalia.eptt.android.service.RxBleManager;
import com.milalia.eptt.android.util.AppMode;
import com.milalia.eptt.android.util.TabMode;
import com.milalia.eptt.jcommon.Debugger;
import com.sonimtech.csmlib.R;

import java.util.concurrent.ConcurrentHashMap;

import ui.tab.RightPanelContract;
import androidx.core.view.ViewKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable that performs one of several fragment UI actions, selected by {@code kind}.
 */
public final class UiDispatchTask implements Runnable {

    /**
     * Values 0 to 6 each pick a case, and any other value, such as 7, falls to the
     * drawer-visibility branch.
     */
    public final int kind;
    /**
     * Meaning depends on kind: usually the fragment being updated, but a BleDevice for kind 1 and
     * an RxBleDevice for kind 4.
     */
    public final Object target;
    /**
     * Second object for the branch, for example the channel to scroll to in kind 0 or the owning
     * PttService in kind 1.
     */
    public final Object arg;

    public UiDispatchTask(Object target, int kind, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override public void run() {
        switch (kind) {
            case 0: {
                ChannelListFragment f = (ChannelListFragment) target;
                ChannelItem2 ci = (ChannelItem2) arg;
                com.google.gson.internal.bind.a_2.k("this$0", f);
                com.google.gson.internal.bind.a_2.k("$channel", ci);
                ChannelListFragment.scrollToChannel(f, ci);
                break;
            }
            case 1: {
                BleDevice bleDevice = (BleDevice) target;
                PttService coreMgr = (PttService) arg;
                com.google.gson.internal.bind.a_2.k("$device", bleDevice);
                com.google.gson.internal.bind.a_2.k("$this_runIfBounded", coreMgr);
                // Toggles on the current state: a CONNECTING or CONNECTED device is disconnected,
                // a DISCONNECTED one is connected, and any other state leaves it alone.
                switch (bleDevice.connectionState) {
                    case CONNECTING: // FALLTHROUGH
                    case CONNECTED:
                        RxBleManager bleBtn = coreMgr.bleButton;
                        if (bleBtn != null) {
                            bleBtn.disconnect();
                        }
                        break;
                    case DISCONNECTED:
                        RxBleManager bleButton = coreMgr.bleButton;
                        if (bleButton != null) {
                            // The device is looked up again by MAC address through the button's
                            // RxBle client; if the lookup gives null, no connection is attempted.
                            RxBleDevice rxBleDevice = bleButton.rxBleClient
                                    .getBleDevice(bleDevice.macAddress);
                            com.bumptech.glide.e_2.d(new StringBuilder("connect "), rxBleDevice != null, "ESCBLE");
                            if (rxBleDevice != null) {
                                bleButton.connect(rxBleDevice);
                            }
                        }
                        break;
                    default:
                        break;
                }
                break;
            }
            case 2: {
                EmailSupportFragment f = (EmailSupportFragment) target;
                TextInputEditText v = (TextInputEditText) arg;
                int i = EmailSupportFragment.NO_FLAGS;
                com.google.gson.internal.bind.a_2.k("this$0", f);
                com.google.gson.internal.bind.a_2.k("$v", v);
                Object systemService = null;
                // The keyboard is shown only when fragment.P() is non-null and its "input_method"
                // service is an InputMethodManager; otherwise the request is skipped.
                Context p = f.P();
                if (p != null) {
                    systemService = p.getSystemService("input_method");
                }

                InputMethodManager imm = systemService instanceof InputMethodManager
                        ? (InputMethodManager) systemService
                        : null;
                if (imm != null) {
                    // With SHOW_IMPLICIT the system may decline to show the keyboard.
                    imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
                    return;
                } else {
                    Debugger.w("ESF", "showKeyBoardOn skip");
                    return;
                }
            }
            case 3: {
                PTTButtonSettingFragment f = (PTTButtonSettingFragment) target;
                ESChatBleManager$ScanState scanState = (ESChatBleManager$ScanState) arg;
                int i = PTTButtonSettingFragment.NONE_VALUE;
                com.google.gson.internal.bind.a_2.k("this$0", f);
                com.google.gson.internal.bind.a_2.k("$scanState", scanState);
                PlatformFlags pf = f.getUiTunables();
                ESChatBleManager$ScanState scan = ESChatBleManager$ScanState.Scan;
                // Full layouts update the progress indicator and menu items directly, while
                // compact layouts hand an in-progress or idle state to the settings provider's
                // state holder.
                if (!pf.hasCompactLayout) {
                    // Example: with scanState Scan the indicator becomes VISIBLE, and any other
                    // state gives GONE, removing it from the layout.
                    int visibility = scanState == scan ? View.VISIBLE : View.GONE;

                    RadioFilterListBaseBinding rfl = f.binding;
                    // binding must be set before this runs; the indicator and both menu items read
                    // it, and an unset binding throws before any view changes.
                    if (rfl == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    rfl.progressIndicator.setVisibility(visibility);
                    MenuItem stopScanItem = f.stopScanItem;
                    if (stopScanItem != null) {
                        RadioFilterListBaseBinding stopBinding = f.binding;
                        if (stopBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Stop and start items are never both visible, because each needs the
                        // first radio button checked, then stop needs Scan and start needs any
                        // other state. With that radio button unchecked both stay hidden.
                        stopScanItem.setVisible(stopBinding.firstRadioButton.isChecked() && scanState == scan);
                    }

                    MenuItem startScanItem = f.startScanItem;
                    if (startScanItem != null) {
                        RadioFilterListBaseBinding b2 = f.binding;
                        if (b2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        startScanItem.setVisible(b2.firstRadioButton.isChecked() && scanState != scan);
                    }

                } else {
                    // The settingsProvider field is read under the name activityProgressUseCase;
                    // if it is unset the branch throws before any state is handed over.
                    IdleStateHolder activityProgressUseCase = f.settingsProvider;
                    if (activityProgressUseCase == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activityProgressUseCase");
                        throw null;
                    }
                    // Scan maps to InProgressState.INSTANCE, and every other scan state maps to
                    // IdleState.INSTANCE.
                    activityProgressUseCase.state.h(
                            (scanState == scan) ? InProgressState.INSTANCE : IdleState.INSTANCE);
                }
                break;

            }
            case 4: {
                RxBleDevice device = (RxBleDevice) target;
                PTTButtonSettingFragment f = (PTTButtonSettingFragment) arg;
                int i = PTTButtonSettingFragment.NONE_VALUE;
                com.google.gson.internal.bind.a_2.k("$device", device);
                com.google.gson.internal.bind.a_2.k("this$0", f);
                Debugger.s("BLEPREF", "onRegistered device=" + device.getName());
                String name = device.getName();
                // A device whose getName() returns null shows no message.
                if (name != null) f.showMessage(0, name);
                break;
            }
            case 5: {
                TabFragment f = (TabFragment) target;
                ViewPagerState vs = (ViewPagerState) arg;
                int i = TabFragment.TAB_CONSTANT;
                com.google.gson.internal.bind.a_2.k("this$0", f);
                com.google.gson.internal.bind.a_2.k("$this_handleFragmentConfig", vs);
                TextView txtConfigureFrags = f.getBinding().titleText;
                com.google.gson.internal.bind.a_2.j("tabBinder.txtConfigureFrags", txtConfigureFrags);
                // The placeholder title text is visible only while fragmentConfig is empty, and
                // only in that case is the tab title set to the app name.
                ViewKt.setVisible(txtConfigureFrags, vs.fragmentConfig.isEmpty());
                if (vs.fragmentConfig.isEmpty()) {
                    try {
                        MutableLiveData tabTitleEvent = f.getTabViewModel().getTabTitle();
                        String appName = f.X(R.string.app_name);
                        com.google.gson.internal.bind.a_2.j("getString(R.string.app_name)", appName);
                        tabTitleEvent.setValue(appName);
                    } catch (Exception e2) {
                        Debugger.w("TABFRG", "Skip handleFragmentConfig tabTitleEvent " + e2);
                    }
                }
                ViewPager2 viewPager = f.getViewPager();
                // Detaching and re-attaching the adapter makes ViewPager2 discard its current
                // pages, so pages built from the old config are not kept.
                viewPager.setAdapter(null);
                viewPager.setAdapter(f.getViewPagerAdapter());
                MainTabsAdapter tabsAdapter = f.getViewPagerAdapter();
                UnitValue unitValue = null;
                if (tabsAdapter != null) {
                    Debugger.i(
                            "VPA",
                            "setFragmentConfig fragConfigSize=" + vs.fragmentConfig.size()
                    );
                    ConcurrentHashMap fragments = tabsAdapter.fragments;
                    // The adapter's fragments map is cleared and refilled from the new config,
                    // then refreshTabs runs. With a null adapter this is skipped, and unitValue
                    // stays null for the check below.
                    fragments.clear();
                    fragments.putAll(vs.fragmentConfig);
                    tabsAdapter.refreshTabs();
                    unitValue = UnitValue.INSTANCE;
                }
                if (unitValue == null) {
                    Debugger.w("TABFRG", "handleFragmentConfig null vpAdapter");
                }
                ViewPager2 viewPager2 = f.getViewPager();
                int currentPosition = vs.currentPosition;
                // -1 means no saved position: with currentPosition -1 and defaultTab 2 the pager
                // goes to item 2. Smooth scrolling is off, so it moves without animation.
                if (currentPosition == -1) {
                    currentPosition = vs.defaultTab;
                }
                viewPager2.setCurrentItem(currentPosition, false);
                StringBuilder builder = new StringBuilder("activeTab=").append(currentPosition).append(" inCall=");
                f.checkOngoingClassicCall();
                Debugger.i("ACTIVETAB",
                        builder.append(CallManager.isCallOngoing()).append(" appMode=")
                                .append(f.coreStateAccessor.isFeature23Enabled() ? AppMode.CHANNEL : AppMode.CLASSIC)
                                .append(" tabMode=")
                                .append(com.milalia.eptt.android.navigation.ESChatNavigation.getFirstFeatureKey() == 5 ? TabMode.CURRENT : TabMode.DEFAULT)
                                .toString());
                // The right panel is updated last, after the pager already has its adapter, tabs
                // and position.
                RightPanelContract.showRightFragment(f.getOrientationManager(), null, false, 6);
                break;
            }
            case 6: {
                TabFragment f = (TabFragment) target;
                UiTunableState uiTunableState = (UiTunableState) arg;
                int i = TabFragment.TAB_CONSTANT;
                com.google.gson.internal.bind.a_2.k("this$0", f);
                com.google.gson.internal.bind.a_2.k("$uiTunableState", uiTunableState);
                TabbedMainBaseBinding tabbedMainBaseBinding = f.getBinding();
                Debugger.v("TABFRG", "setUiTunableState " + uiTunableState);
                Button btnEmergency = tabbedMainBaseBinding.positiveButton;
                com.google.gson.internal.bind.a_2.j("btnEmergency", btnEmergency);
                // positiveButton, held as btnEmergency, follows showEmgBtn, and negativeButton,
                // held as btnPtt, is shown only while disablePttBtn is false.
                ViewKt.setVisible(btnEmergency, uiTunableState.showEmgBtn);

                Button btnPtt = tabbedMainBaseBinding.negativeButton;
                com.google.gson.internal.bind.a_2.j("btnPtt", btnPtt);
                ViewKt.setVisible(btnPtt, !uiTunableState.disablePttBtn);
                break;
            }
            default: {
                TabFragment f = (TabFragment) target;
                DrawerViewState ds = (DrawerViewState) arg;
                int i = TabFragment.TAB_CONSTANT;
                com.google.gson.internal.bind.a_2.k("this$0", f);
                com.google.gson.internal.bind.a_2.k("$drawerState", ds);
                // Each drawer entry follows one DrawerViewState flag: settings follows
                // drawerSettings and sign-out follows deactivateClient. The DND, duty and location
                // switches follow drawerDnd, dutyMode and allowLocation.
                MenuItem drawerSettingMenu = f.getBinding().navView.getMenu()
                        .findItem(com.renvetro.eptt.android.R.id.nav_settings);
                com.google.gson.internal.bind.a_2.j("tabBinder.navView.menu.findItem(menuId)", drawerSettingMenu);
                drawerSettingMenu.setVisible(ds.drawerSettings);
                MenuItem signOutMenu = f.getBinding().navView.getMenu()
                        .findItem(com.renvetro.eptt.android.R.id.nav_sign_out);
                com.google.gson.internal.bind.a_2.j("tabBinder.navView.menu.findItem(menuId)", signOutMenu);
                signOutMenu.setVisible(ds.deactivateClient);
                ViewKt.setVisible(f.findSwitch(com.renvetro.eptt.android.R.id.dndSwitch), ds.drawerDnd);

                ViewKt.setVisible(f.findSwitch(com.renvetro.eptt.android.R.id.dutySwitch), ds.dutyMode);

                ViewKt.setVisible(f.findSwitch(com.renvetro.eptt.android.R.id.locationSwitch),
                        ds.allowLocation);
                break;
            }
        }
    }
}
