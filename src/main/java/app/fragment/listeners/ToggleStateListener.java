package app.fragment.listeners;

import android.content.Context;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.injection.ChatServiceConnection;
import app.menu.ServiceStateValues;

import com.google.gson.internal.bind.a_2;
import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatServiceStateMenuItem;
import com.milalia.eptt.android.fragment.TabFragment;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.HolderDispatch;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.android.service.ServiceStateHolder;
import com.milalia.eptt.android.service.ServiceStateManager;
import com.milalia.eptt.android.viewmodel.TabViewModel;
import com.milalia.eptt.core.platform.DebugLogger;

import kotlin.NoWhenBranchMatchedException;

/**
 * Fields are typed Object and cast per kind. Kinds 0 to 2 expect a TextView, a Context and a
 * TabFragment in view, context and fragment. Any other kind expects an ESChatServiceStateMenuItem,
 * a MenuItem and a SwitchCompat.
 */
public final class ToggleStateListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag){
        switch(this.kind){
            case 0:
                // Duty mode: the label is updated first, whether or not the service is bound.
                TextView dutyModeText = (TextView)view;
                Context cxt = (Context)context;
                TabFragment tabfragment = (TabFragment)fragment;
                int i = TabFragment.DEFAULT_INT;
                a_2.k("$dutyModeText", dutyModeText);
                a_2.k("$cxt", cxt);
                a_2.k("this$0", tabfragment);
                int text;
                if(flag)
                    text = R.string.on_duty;
                else
                    text = R.string.off_duty;
                dutyModeText.setText(cxt.getString(text));

                tabfragment.getTabViewModel().serviceConnection.getClass();
                // The service state changes only when the connection is bound and both serviceCore
                // and coreManager are non-null. Otherwise only the label changes.
                if(ChatServiceConnection.bound) {
                    LocalBinder serv = ChatServiceConnection.serviceCore;
                    if (serv != null) {
                        PttService manager = serv.service.coreManager;
                        if (manager != null) {
                            ServiceStateManager stateManager = manager.settingsManager;
                            int j;
                            // Checked maps to 1 and unchecked to 0; the log prints ON or OFF for
                            // the same value.
                            if(flag)
                                j = 1;
                            else
                            if(flag)
                                throw new NoWhenBranchMatchedException();
                            else
                                j = 0;

                            String state;
                            if (j == 1)
                                state = "ON";
                            else
                                state = "OFF";
                            DebugLogger.event("SERVICE_STATE DUTY_MODE=%s", new Object[]{
                                    state
                            });
                            stateManager.stateHolder.setDutyMode(j);
                        }
                    }
                }
                break;
            case 1:
                TabFragment tabfragment1 = (TabFragment)fragment;
                TextView dndText = (TextView)view;
                Context context1 = (Context)context;
                int k = TabFragment.DEFAULT_INT;
                a_2.k("this$0", tabfragment1);
                a_2.k("$dndText", dndText);
                a_2.k("$cxt", context1);
                TabViewModel viewModel = tabfragment1.getTabViewModel();
                // DND is the inverse of the switch, where checked means available. Checked sends 0
                // to setUserDnd and unchecked sends 1.
                boolean dnd = !flag;
                viewModel.serviceConnection.getClass();
                if (ChatServiceConnection.bound) {
                    LocalBinder localbinder = ChatServiceConnection.serviceCore;
                    if (localbinder != null)
                    {
                        PttService coreManager = localbinder.service.coreManager;
                        if (coreManager != null)
                        {
                            ServiceStateManager stateManager1 = coreManager.settingsManager;
                            int k1;
                            if (dnd)
                                k1 = 1;
                            else
                            if (dnd)
                                throw new NoWhenBranchMatchedException();
                            else
                                k1 = 0;

                            stateManager1.setUserDnd(k1);
                        }
                    }
                }

                // Unlike duty mode and location, this label is set after the service update. It is
                // still set when the service is not reachable.
                dndText.setText(context1.getString(flag ? R.string.available : R.string.dnd));
                break;
            case 2:
                TextView locText = (TextView)view;
                Context cxt1 = (Context)context;
                TabFragment fragment1 = (TabFragment)fragment;
                int l = TabFragment.DEFAULT_INT;
                a_2.k("$locText", locText);
                a_2.k("$cxt", cxt1);
                a_2.k("this$0", fragment1);
                int j1;
                if(flag)
                    j1 = R.string.location_enabled;
                else
                    j1 = R.string.location_disabled;
                locText.setText(cxt1.getString(j1));
                fragment1.getTabViewModel().serviceConnection.getClass();
                if(ChatServiceConnection.bound) {
                    LocalBinder binder = ChatServiceConnection.serviceCore;
                    if (binder != null) {
                        PttService manager1 = binder.service.coreManager;
                        if (manager1 != null) {
                            ServiceStateManager stateManager2 = manager1.settingsManager;
                            // j1 held the string resource id and is overwritten here with 1 or 0.
                            // The label must therefore be set before this point.
                            if(flag) {
                                j1 = 1;
                            }
                            else
                            if(flag)
                                throw new NoWhenBranchMatchedException();
                            else
                                j1 = 0;
                            String state1;
                            if(j1 == 1)
                                state1 = "ON";
                            else
                                state1 = "OFF";
                            DebugLogger.event("SERVICE_STATE LOCATION=%s", new Object[] {
                                    state1
                            });
                            // userLocation is written directly, then a HolderDispatch of kind 1 is
                            // posted to the holder's handler. That follow-up runs later on the
                            // handler's thread, not inside this callback.
                            ServiceStateHolder holder = stateManager2.stateHolder;
                            holder.userLocation = j1;
                            holder.handler.post(new HolderDispatch(holder, 1));
                        }
                    }
                }
                break;
            default:
                ESChatServiceStateMenuItem item = (ESChatServiceStateMenuItem)view;
                MenuItem menuItem = (MenuItem)context;
                SwitchCompat switcher = (SwitchCompat)fragment;
                a_2.k("$menuItem", item);
                a_2.k("$this_apply", menuItem);
                a_2.k("$this_apply$1", switcher);
                // Mirrors the switch into the menu item, then takes onText or offText from its
                // stateValues for the title.
                item.setChecked(flag);
                Context context2 = switcher.getContext();
                ServiceStateValues values = item.stateValues;
                int k3;
                if(flag)
                    k3 = values.onText;
                else
                    k3 = values.offText;
                menuItem.setTitle(context2.getString(k3));
                break;
        }
    }

    public final Object view;
    public final Object context;
    public final Object fragment;

    public ToggleStateListener(Object view, Object context, Object fragment, int kind) {
        this.kind = kind;
        this.view = view;
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * Shortcut for the DND toggle, always kind 1. Its parameter order differs from the general
     * constructor.
     */
    public ToggleStateListener(TabFragment fragment, TextView category, Context cxt){
        kind = 1;
        this.fragment = fragment;
        this.view = category;
        this.context = cxt;
    }
}
