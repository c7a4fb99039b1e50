package app.injection;

import app.di.factory.ContextualBinding4;
import com.bumptech.glide.i_2;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.g_2;
import com.renvetro.eptt.android.ui.PttActivity;
import com.renvetro.eptt.android.ui.ViewHandlerActivity;
import com.renvetro.eptt.android.ui.dpad.DpadPttActivity;
import com.milalia.eptt.android.PttActivity2;
import com.milalia.eptt.android.dpad.DpadPttActivity2;
import com.milalia.eptt.android.dpad.about.DpadAboutFragment;
import com.milalia.eptt.android.dpad.activation.DpadActivationFragment;
import com.milalia.eptt.android.dpad.audiopath.DpadAudioPathFragment;
import com.milalia.eptt.android.dpad.channels.DpadChannelsFragment;
import com.milalia.eptt.android.dpad.contacts.DpadContactFragment;
import com.milalia.eptt.android.dpad.emailsupport.DpadEmailSupport;
import com.milalia.eptt.android.dpad.incallscreen.DpadInCallScreenFragment;
import com.milalia.eptt.android.dpad.messaging.DpadComposeFragment;
import com.milalia.eptt.android.dpad.messaging.DpadImagePickerFragment;
import com.milalia.eptt.android.dpad.messaging.DpadMessageListFragment;
import com.milalia.eptt.android.dpad.playback.DpadPlayBackFragment;
import com.milalia.eptt.android.dpad.recent.CalbeVoFragment;
import com.milalia.eptt.android.dpad.settings.DpadPermissionFragment;
import com.milalia.eptt.android.dpad.settings.DpadPermissionListFragment;
import com.milalia.eptt.android.dpad.settings.DpadPttButtonSettingFragment;
import com.milalia.eptt.android.dpad.settings.DpadSettingsFragment;
import com.milalia.eptt.android.fragment.MapButtonsFragment;
import com.milalia.eptt.android.fragment.MapConfigurationFragment;
import com.milalia.eptt.android.fragment.MapContextsFragment;
import com.milalia.eptt.android.fragment.TabFragment;

/**
 * Component for TabFragment. It holds the application component and builds a map from target
 * classes to that component's injector providers.
 */
public final class MainComponent implements ContextualBinding4
{
    public final AppComponent2 component;
    /**
     * This always refers to this instance. It is assigned first in the constructor.
     */
    public final MainComponent self;

    /**
     * This lists 79 class-to-provider pairs, and each key class appears only once. A new target
     * needs one more call with a class not already listed.
     */
    public i_2 buildComponentMap()
    {
        g_2 builder = ImmutableMap.a(108);
        // The pairs follow the component's field names. For example, a3.a_2 maps to
        // activityInjectorF and a3.b_2 maps to injectorM0, so the a_2 and b_2 classes from one
        // package go to different providers.
        builder.b(PttActivity2.class, this.component.pttActivity2Injector);
        builder.b(a3.a_2.class, this.component.activityInjectorF);
        builder.b(c3.a_2.class, this.component.fragmentInjectorG);
        builder.b(e3.a_2.class, this.component.fragmentInjectorH);
        builder.b(f4.a_2.class, this.component.fragmentInjectorI);
        builder.b(h4.a_2.class, this.component.dialogInjectorJ);
        builder.b(l7.a_2.class, this.component.dialogInjectorK);
        builder.b(n7.a_2.class, this.component.dialogInjectorL);
        builder.b(q7.a_2.class, this.component.dialogInjectorM);
        builder.b(PttActivity.class, this.component.pttActivityInjector);
        builder.b(s7.a_2.class, this.component.injectorO);
        builder.b(u7.a_2.class, this.component.injectorP);
        builder.b(w7.a_2.class, this.component.injectorQ);
        builder.b(y7.a_2.class, this.component.injectorR);
        builder.b(a8.a_2.class, this.component.injectorS);
        builder.b(za.a_2.class, this.component.injectorT);
        builder.b(bb.a_2.class, this.component.injectorU);
        builder.b(fb.a_2.class, this.component.injectorV);
        builder.b(db.a_2.class, this.component.injectorW);
        builder.b(hb.a_2.class, this.component.injectorX);
        builder.b(MapButtonsFragment.class, this.component.mapButtonsFragmentInjector);
        builder.b(MapContextsFragment.class, this.component.mapContextsFragmentInjector);
        builder.b(MapConfigurationFragment.class, this.component.mapConfigurationFragmentInjector);
        builder.b(DpadPttActivity2.class, this.component.dpadPttActivity2Injector);
        builder.b(b3.a_2.class, this.component.injectorC);
        builder.b(d3.a_2.class, this.component.injectorD);
        builder.b(f3.a_2.class, this.component.injectorE);
        builder.b(g4.a_2.class, this.component.injectorF);
        builder.b(i4.a_2.class, this.component.injectorG);
        builder.b(m7.a_2.class, this.component.injectorH);
        builder.b(o7.a_2.class, this.component.injectorI);
        builder.b(r7.a_2.class, this.component.injectorJ);
        builder.b(DpadPttActivity.class, this.component.dpadPttActivityInjector);
        builder.b(t7.a_2.class, this.component.injectorL);
        builder.b(v7.a_2.class, this.component.injectorM);
        builder.b(x7.a_2.class, this.component.injectorN);
        builder.b(z7.a_2.class, this.component.injectorO2);
        builder.b(b8.a_2.class, this.component.injectorP2);
        builder.b(ab.a_2.class, this.component.injectorQ2);
        builder.b(cb.a_2.class, this.component.injectorR2);
        builder.b(gb.a_2.class, this.component.injectorS2);
        builder.b(eb.a_2.class, this.component.injectorT2);
        builder.b(ib.a_2.class, this.component.injectorU2);
        builder.b(DpadContactFragment.class, this.component.dpadContactFragmentInjector);
        builder.b(DpadMessageListFragment.class, this.component.dpadMessageListFragmentInjector);
        builder.b(DpadComposeFragment.class, this.component.dpadComposeFragmentInjector);
        builder.b(DpadChannelsFragment.class, this.component.dpadChannelsFragmentInjector);
        builder.b(CalbeVoFragment.class, this.component.calbeVoFragmentInjector);
        builder.b(DpadPlayBackFragment.class, this.component.dpadPlayBackFragmentInjector);
        builder.b(DpadInCallScreenFragment.class, this.component.dpadInCallScreenFragmentInjector);
        builder.b(DpadImagePickerFragment.class, this.component.dpadImagePickerFragmentInjector);
        builder.b(DpadAudioPathFragment.class, this.component.dpadAudioPathFragmentInjector);
        builder.b(DpadEmailSupport.class, this.component.dpadEmailSupportInjector);
        builder.b(DpadAboutFragment.class, this.component.dpadAboutFragmentInjector);
        builder.b(DpadSettingsFragment.class, this.component.dpadSettingsFragmentInjector);
        builder.b(DpadActivationFragment.class, this.component.dpadActivationFragmentInjector);
        builder.b(DpadPttButtonSettingFragment.class, this.component.dpadPttButtonSettingFragmentInjector);
        builder.b(DpadPermissionFragment.class, this.component.dpadPermissionFragmentInjector);
        builder.b(DpadPermissionListFragment.class, this.component.dpadPermissionListFragmentInjector);
        builder.b(na.a_2.class, this.component.injectorL0);
        builder.b(a3.b_2.class, this.component.injectorM0);
        builder.b(c3.b_2.class, this.component.injectorN0);
        builder.b(e3.b_2.class, this.component.injectorO0);
        builder.b(f4.b_2.class, this.component.injectorP0);
        builder.b(h4.b_2.class, this.component.injectorQ0);
        builder.b(l7.b_2.class, this.component.injectorR0);
        builder.b(n7.b_2.class, this.component.injectorS0);
        builder.b(q7.b_2.class, this.component.injectorT0);
        builder.b(ViewHandlerActivity.class, this.component.viewHandlerActivityInjector);
        builder.b(s7.b_2.class, this.component.injectorV0);
        builder.b(u7.b_2.class, this.component.injectorW0);
        builder.b(w7.b_2.class, this.component.injectorX0);
        builder.b(y7.b_2.class, this.component.injectorY0);
        builder.b(a8.b_2.class, this.component.injectorZ0);
        builder.b(za.b_2.class, this.component.injectorA0);
        builder.b(bb.b_2.class, this.component.injectorB1);
        builder.b(fb.b_2.class, this.component.injectorC1);
        builder.b(db.b_2.class, this.component.injectorD1);
        builder.b(hb.b_2.class, this.component.injectorE1);
        throw null;
    }

    /**
     * The target must be a TabFragment, or the cast throws ClassCastException. The map is rebuilt
     * on every call.
     */
    @Override
    public void injectMembers(Object target)
    {
        TabFragment fragment = (TabFragment)target;
        this.buildComponentMap();
        throw null;
    }

    public MainComponent(final AppComponent2 component)
    {
        // This must stay ahead of the factory calls below, which pass this.self. If it were moved
        // after them, they would receive null.
        this.self = this;
        this.component = component;
        // Eight factories are created with indexes 0 through 7, in that order.
        new ServiceFactory2(this.self, 0);
        new ServiceFactory2(this.self, 1);
        new ServiceFactory2(this.self, 2);
        new ServiceFactory2(this.self, 3);
        new ServiceFactory2(this.self, 4);
        new ServiceFactory2(this.self, 5);
        new ServiceFactory2(this.self, 6);
        new ServiceFactory2(this.self, 7);
    }
}
