package app.injection;

import app.di.factory.ContextualBinding4;
import app.targets.slot01.Slot01ViewHandlerTarget;
import app.targets.slot02.Slot02StandardTarget;
import app.targets.slot02.Slot02ViewHandlerTarget;
import app.targets.slot02.dpad.Slot02DpadTarget;
import app.targets.slot03.Slot03StandardTarget;
import app.targets.slot03.Slot03ViewHandlerTarget;
import app.targets.slot03.dpad.Slot03DpadTarget;
import app.targets.slot04.Slot04StandardTarget;
import app.targets.slot04.Slot04ViewHandlerTarget;
import app.targets.slot04.dpad.Slot04DpadTarget;
import app.targets.slot05.Slot05StandardTarget;
import app.targets.slot05.Slot05ViewHandlerTarget;
import app.targets.slot05.dpad.Slot05DpadTarget;
import app.targets.slot06.Slot06StandardTarget;
import app.targets.slot06.Slot06ViewHandlerTarget;
import app.targets.slot06.dpad.Slot06DpadTarget;
import app.targets.slot07.Slot07StandardTarget;
import app.targets.slot07.Slot07ViewHandlerTarget;
import app.targets.slot07.dpad.Slot07DpadTarget;
import app.targets.slot08.Slot08StandardTarget;
import app.targets.slot08.Slot08ViewHandlerTarget;
import app.targets.slot08.dpad.Slot08DpadTarget;
import app.targets.slot09.Slot09StandardTarget;
import app.targets.slot09.Slot09ViewHandlerTarget;
import app.targets.slot09.dpad.Slot09DpadTarget;
import app.targets.slot10.Slot10StandardTarget;
import app.targets.slot10.Slot10ViewHandlerTarget;
import app.targets.slot10.dpad.Slot10DpadTarget;
import app.targets.slot11.Slot11StandardTarget;
import app.targets.slot11.Slot11ViewHandlerTarget;
import app.targets.slot11.dpad.Slot11DpadTarget;
import app.targets.slot12.Slot12StandardTarget;
import app.targets.slot12.Slot12ViewHandlerTarget;
import app.targets.slot12.dpad.Slot12DpadTarget;
import app.targets.slot13.Slot13StandardTarget;
import app.targets.slot13.Slot13ViewHandlerTarget;
import app.targets.slot13.dpad.Slot13DpadTarget;
import app.targets.slot14.Slot14StandardTarget;
import app.targets.slot14.Slot14ViewHandlerTarget;
import app.targets.slot14.dpad.Slot14DpadTarget;
import app.targets.slot15.Slot15StandardTarget;
import app.targets.slot15.Slot15ViewHandlerTarget;
import app.targets.slot15.dpad.Slot15DpadTarget;
import app.targets.slot16.Slot16StandardTarget;
import app.targets.slot16.Slot16ViewHandlerTarget;
import app.targets.slot16.dpad.Slot16DpadTarget;
import app.targets.slot17.Slot17StandardTarget;
import app.targets.slot17.Slot17ViewHandlerTarget;
import app.targets.slot17.dpad.Slot17DpadTarget;
import app.targets.slot18.Slot18StandardTarget;
import app.targets.slot18.Slot18ViewHandlerTarget;
import app.targets.slot18.dpad.Slot18DpadTarget;
import app.targets.slot19.Slot19StandardTarget;
import app.targets.slot19.Slot19ViewHandlerTarget;
import app.targets.slot19.dpad.Slot19DpadTarget;
import com.bumptech.glide.i_2;
import com.google.common.collect.ImmutableMap;
import com.renvetro.eptt.android.ui.PttActivity;
import com.renvetro.eptt.android.ui.ViewHandlerActivity;
import com.renvetro.eptt.android.ui.dpad.DpadPttActivity;
import com.milalia.eptt.android.Slot01StandardTarget;
import com.milalia.eptt.android.dpad.Slot01DpadTarget;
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
 * Component for TabFragment; builds the map of injector providers
 * keyed by the class of each injection target.
 */
public final class FragmentComponent2 implements ContextualBinding4 {
    public final AppComponent2 appComponent;
    /**
     * Set during field initialization, before the constructor body runs, so it always refers to
     * this instance.
     */
    public final FragmentComponent2 self = this;

    /**
     * appComponent must be non-null: buildInjectorMap reads every injector field from it, and a
     * null component throws NullPointerException at the first put.
     */
    public FragmentComponent2(AppComponent2 appComponent) {
        this.appComponent = appComponent;
        new ProviderSwitchFactory2(this, 0);
        new ProviderSwitchFactory2(this, 1);
        new ProviderSwitchFactory2(this, 2);
        new ProviderSwitchFactory2(this, 3);
        new ProviderSwitchFactory2(this, 4);
        new ProviderSwitchFactory2(this, 5);
        new ProviderSwitchFactory2(this, 6);
        new ProviderSwitchFactory2(this, 7);
    }

    @Override
    public final void injectMembers(Object instance) {
        // A wrong type fails here with ClassCastException before the map is built.
        // buildInjectorMap itself never returns normally, so the throw below is only a fallback.
        TabFragment fragment = (TabFragment) instance;
        this.buildInjectorMap();
        throw null;
    }

    /**
     * Adds 79 entries keyed by target class: 20 standard, 3 map fragments, 20 dpad targets, 16
     * dpad fragments and 20 view-handler targets. The expected size of 108 only presizes the
     * builder and is not a limit.
     */
    public final i_2 buildInjectorMap() {
        // ImmutableMap.Builder rejects null keys and values at put, so every injector field read
        // below must already be set. Each class key may appear only once, because Guava rejects
        // duplicate keys when the map is built. Insertion order is kept, so iteration follows the
        // order of this listing.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(108);
        Class<Slot01StandardTarget> slot01StandardClass = Slot01StandardTarget.class;
        // Every value comes from appComponent; this component contributes no injectors of its own.
        AppComponent2 component = this.appComponent;
        builder.put(slot01StandardClass, component.slot01StandardInjector);
        builder.put(Slot02StandardTarget.class, component.slot02StandardInjector);
        builder.put(Slot03StandardTarget.class, component.slot03StandardInjector);
        builder.put(Slot04StandardTarget.class, component.slot04StandardInjector);
        builder.put(Slot05StandardTarget.class, component.slot05StandardInjector);
        builder.put(Slot06StandardTarget.class, component.slot06StandardInjector);
        builder.put(Slot07StandardTarget.class, component.slot07StandardInjector);
        builder.put(Slot08StandardTarget.class, component.slot08StandardInjector);
        builder.put(Slot09StandardTarget.class, component.slot09StandardInjector);
        // PttActivity sits between slot 09 and slot 10 in the standard group. DpadPttActivity and
        // ViewHandlerActivity hold the same position in their groups.
        builder.put(PttActivity.class, component.pttActivityInjector);
        builder.put(Slot10StandardTarget.class, component.slot10StandardInjector);
        builder.put(Slot11StandardTarget.class, component.slot11StandardInjector);
        builder.put(Slot12StandardTarget.class, component.slot12StandardInjector);
        builder.put(Slot13StandardTarget.class, component.slot13StandardInjector);
        builder.put(Slot14StandardTarget.class, component.slot14StandardInjector);
        builder.put(Slot15StandardTarget.class, component.slot15StandardInjector);
        builder.put(Slot16StandardTarget.class, component.slot16StandardInjector);
        builder.put(Slot17StandardTarget.class, component.slot17StandardInjector);
        builder.put(Slot18StandardTarget.class, component.slot18StandardInjector);
        builder.put(Slot19StandardTarget.class, component.slot19StandardInjector);
        // The three map fragments sit between the standard group and the dpad group.
        builder.put(MapButtonsFragment.class, component.mapButtonsFragmentInjector);
        builder.put(MapContextsFragment.class, component.mapContextsFragmentInjector);
        builder.put(MapConfigurationFragment.class, component.mapConfigurationFragmentInjector);
        builder.put(Slot01DpadTarget.class, component.slot01DpadInjector);
        builder.put(Slot02DpadTarget.class, component.slot02DpadInjector);
        builder.put(Slot03DpadTarget.class, component.slot03DpadInjector);
        builder.put(Slot04DpadTarget.class, component.slot04DpadInjector);
        builder.put(Slot05DpadTarget.class, component.slot05DpadInjector);
        builder.put(Slot06DpadTarget.class, component.slot06DpadInjector);
        builder.put(Slot07DpadTarget.class, component.slot07DpadInjector);
        builder.put(Slot08DpadTarget.class, component.slot08DpadInjector);
        builder.put(Slot09DpadTarget.class, component.slot09DpadInjector);
        builder.put(DpadPttActivity.class, component.dpadPttActivityInjector);
        builder.put(Slot10DpadTarget.class, component.slot10DpadInjector);
        builder.put(Slot11DpadTarget.class, component.slot11DpadInjector);
        builder.put(Slot12DpadTarget.class, component.slot12DpadInjector);
        builder.put(Slot13DpadTarget.class, component.slot13DpadInjector);
        builder.put(Slot14DpadTarget.class, component.slot14DpadInjector);
        builder.put(Slot15DpadTarget.class, component.slot15DpadInjector);
        builder.put(Slot16DpadTarget.class, component.slot16DpadInjector);
        builder.put(Slot17DpadTarget.class, component.slot17DpadInjector);
        builder.put(Slot18DpadTarget.class, component.slot18DpadInjector);
        builder.put(Slot19DpadTarget.class, component.slot19DpadInjector);
        // Dpad fragment injectors, sixteen entries, placed between the dpad targets and the
        // view-handler targets.
        builder.put(DpadContactFragment.class, component.dpadContactFragmentInjector);
        builder.put(DpadMessageListFragment.class, component.dpadMessageListFragmentInjector);
        builder.put(DpadComposeFragment.class, component.dpadComposeFragmentInjector);
        builder.put(DpadChannelsFragment.class, component.dpadChannelsFragmentInjector);
        builder.put(CalbeVoFragment.class, component.calbeVoFragmentInjector);
        builder.put(DpadPlayBackFragment.class, component.dpadPlayBackFragmentInjector);
        builder.put(DpadInCallScreenFragment.class, component.dpadInCallScreenFragmentInjector);
        builder.put(DpadImagePickerFragment.class, component.dpadImagePickerFragmentInjector);
        builder.put(DpadAudioPathFragment.class, component.dpadAudioPathFragmentInjector);
        builder.put(DpadEmailSupport.class, component.dpadEmailSupportInjector);
        builder.put(DpadAboutFragment.class, component.dpadAboutFragmentInjector);
        builder.put(DpadSettingsFragment.class, component.dpadSettingsFragmentInjector);
        builder.put(DpadActivationFragment.class, component.dpadActivationFragmentInjector);
        builder.put(DpadPttButtonSettingFragment.class, component.dpadPttButtonSettingFragmentInjector);
        builder.put(DpadPermissionFragment.class, component.dpadPermissionFragmentInjector);
        builder.put(DpadPermissionListFragment.class, component.dpadPermissionListFragmentInjector);
        // View-handler group: slots 01 to 19 plus ViewHandlerActivity, 20 entries, mirroring the
        // standard and dpad groups.
        builder.put(Slot01ViewHandlerTarget.class, component.slot01ViewHandlerInjector);
        builder.put(Slot02ViewHandlerTarget.class, component.slot02ViewHandlerInjector);
        builder.put(Slot03ViewHandlerTarget.class, component.slot03ViewHandlerInjector);
        builder.put(Slot04ViewHandlerTarget.class, component.slot04ViewHandlerInjector);
        builder.put(Slot05ViewHandlerTarget.class, component.slot05ViewHandlerInjector);
        builder.put(Slot06ViewHandlerTarget.class, component.slot06ViewHandlerInjector);
        builder.put(Slot07ViewHandlerTarget.class, component.slot07ViewHandlerInjector);
        builder.put(Slot08ViewHandlerTarget.class, component.slot08ViewHandlerInjector);
        builder.put(Slot09ViewHandlerTarget.class, component.slot09ViewHandlerInjector);
        builder.put(ViewHandlerActivity.class, component.viewHandlerActivityInjector);
        builder.put(Slot10ViewHandlerTarget.class, component.slot10ViewHandlerInjector);
        builder.put(Slot11ViewHandlerTarget.class, component.slot11ViewHandlerInjector);
        builder.put(Slot12ViewHandlerTarget.class, component.slot12ViewHandlerInjector);
        builder.put(Slot13ViewHandlerTarget.class, component.slot13ViewHandlerInjector);
        builder.put(Slot14ViewHandlerTarget.class, component.slot14ViewHandlerInjector);
        builder.put(Slot15ViewHandlerTarget.class, component.slot15ViewHandlerInjector);
        builder.put(Slot16ViewHandlerTarget.class, component.slot16ViewHandlerInjector);
        builder.put(Slot17ViewHandlerTarget.class, component.slot17ViewHandlerInjector);
        builder.put(Slot18ViewHandlerTarget.class, component.slot18ViewHandlerInjector);
        builder.put(Slot19ViewHandlerTarget.class, component.slot19ViewHandlerInjector);
        // throw null raises NullPointerException, so callers never receive an i_2 from this
        // method.
        throw null;
    }
}
