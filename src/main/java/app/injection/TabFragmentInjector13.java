package app.injection;

import com.google.common.collect.ImmutableMap;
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
import app.di.factory.ContextualBinding4;

/**
 * Injector for TabFragment tied to one AppComponent2; it builds a class-keyed map of the
 * component's injector providers.
 */
public final class TabFragmentInjector13 implements ContextualBinding4 {

    /**
     * Always the same object as this.
     */
    public final TabFragmentInjector13 self = this;

    public final AppComponent2 component;

    /**
     * The component field is assigned first, so it is already set when this instance is passed to
     * each provider below.
     */
    public TabFragmentInjector13(AppComponent2 component) {
        this.component = component;

        // the providers are created but not kept
        new TkBoundProvider(this, 0);
        new TkBoundProvider(this, 1);
        new TkBoundProvider(this, 2);
        new TkBoundProvider(this, 3);
        new TkBoundProvider(this, 4);
        new TkBoundProvider(this, 5);
        new TkBoundProvider(this, 6);
        new TkBoundProvider(this, 7);
    }

    @Override
    public final void inject(Object target) {
        // A target that is not a TabFragment fails here with ClassCastException, before any map is
        // built; a null target passes the cast.
        TabFragment tabFragment = (TabFragment) target;

        buildBindingMap();
        throw null;
    }

    /**
     * Maps screen and component classes to injector providers held by component. Each key class
     * may appear only once, because Guava's builder rejects duplicate keys when the map is built.
     */
    public final com.bumptech.glide.i_2 buildBindingMap() {
        // 108 only presizes the builder. This method puts 79 entries, and spare capacity changes
        // neither the contents nor the order.
        ImmutableMap.Builder injectorMapBuilder = ImmutableMap.builderWithExpectedSize(108);
        // An ImmutableMap iterates in insertion order, so the order of these puts is the order of
        // the built map.
        injectorMapBuilder.put(PttActivity2.class, component.pttActivity2Injector);
        injectorMapBuilder.put(featureone.PttScreen.class, component.activityInjectorF);
        injectorMapBuilder.put(featuretwo.PttScreen.class, component.fragmentInjectorG);
        injectorMapBuilder.put(app.base2.BaseAppActivity.class, component.baseAppActivityInjector);
        injectorMapBuilder.put(featurefour.PttScreen.class, component.fragmentInjectorI);
        injectorMapBuilder.put(featurefive.PttScreen.class, component.dialogInjectorJ);
        injectorMapBuilder.put(featuresix.BaseController.class, component.dialogInjectorK);
        injectorMapBuilder.put(app.base4.AppBaseActivity.class, component.appBaseActivityInjector);
        injectorMapBuilder.put(base.EpttBaseComponent.class, component.epttBaseComponentInjector);
        injectorMapBuilder.put(PttActivity.class, component.pttActivityInjector);
        injectorMapBuilder.put(app.base5.ServiceBase.class, component.serviceBaseInjector);
        injectorMapBuilder.put(featureten.BaseActivity.class, component.baseActivityInjector);
        injectorMapBuilder.put(base4.AbstractEpttBase.class, component.abstractEpttBaseInjector);
        injectorMapBuilder.put(featuretwelve.BaseScreen.class, component.baseScreenInjector);
        injectorMapBuilder.put(featurethirteen.BaseFragment2.class, component.baseFragment2Injector);
        injectorMapBuilder.put(featurefourteen.PttScreen.class, component.activityInjectorZa);
        injectorMapBuilder.put(featurefifteen.PttScreen.class, component.activityInjectorBb);
        injectorMapBuilder.put(featuresixteen.PttScreen.class, component.activityInjectorFb);
        injectorMapBuilder.put(featureseventeen.PttScreen.class, component.screenInjectorDb);
        injectorMapBuilder.put(featureeighteen.PttScreen.class, component.activityInjectorHb);
        injectorMapBuilder.put(MapButtonsFragment.class, component.mapButtonsFragmentInjector);
        injectorMapBuilder.put(MapContextsFragment.class, component.mapContextsFragmentInjector);
        injectorMapBuilder.put(MapConfigurationFragment.class, component.mapConfigurationFragmentInjector);
        injectorMapBuilder.put(DpadPttActivity2.class, component.dpadPttActivity2Injector);
        injectorMapBuilder.put(dpadfeatureone.DpadScreen.class, component.activityInjectorB3);
        injectorMapBuilder.put(dpadfeaturetwo.DpadScreen.class, component.activityInjectorD3);
        injectorMapBuilder.put(dpadfeaturethree.DpadScreen.class, component.activityInjectorF3);
        injectorMapBuilder.put(dpadfeaturefour.DpadScreen.class, component.activityInjectorG4);
        injectorMapBuilder.put(dpadfeaturefive.DpadScreen.class, component.activityInjectorI4);
        injectorMapBuilder.put(app.dpad2.DpadActivityBase.class, component.dpadActivityBaseInjector);
        injectorMapBuilder.put(dpadfeatureseven.DpadScreen.class, component.activityInjectorO7);
        injectorMapBuilder.put(dpadfeatureeight.DpadBase.class, component.dpadBaseInjector);
        injectorMapBuilder.put(DpadPttActivity.class, component.dpadPttActivityInjector);
        injectorMapBuilder.put(dpadfeaturenine.DpadScreen.class, component.dpadBaseInjector2);
        injectorMapBuilder.put(base3.BaseDpadHandler.class, component.baseDpadHandlerInjector);
        injectorMapBuilder.put(dpad.base.DpadBaseItem.class, component.dpadBaseItemInjector);
        injectorMapBuilder.put(dpadfeaturetwelve.DpadScreen.class, component.dpadBaseInjector3);
        injectorMapBuilder.put(dpadfeaturethirteen.DpadScreen.class, component.activityInjectorB8);
        injectorMapBuilder.put(dpadfeaturefourteen.DpadScreen.class, component.dpadBaseInjector4);
        injectorMapBuilder.put(dpadfeaturefifteen.DpadScreen.class, component.activityInjectorCb);
        injectorMapBuilder.put(dpadfeaturesixteen.DpadScreen.class, component.activityInjectorGb);
        injectorMapBuilder.put(dpadfeatureseventeen.DpadScreen.class, component.activityInjectorEb);
        injectorMapBuilder.put(dpadfeatureeighteen.DpadScreen.class, component.activityInjectorIb);
        // From here to DpadPermissionListFragment, the Dpad fragment entries use providers on
        // component. TabFragmentMembersInjector takes the same keys from its subcomponent instead.
        injectorMapBuilder.put(DpadContactFragment.class, component.dpadContactFragmentInjector);
        injectorMapBuilder.put(DpadMessageListFragment.class, component.dpadMessageListFragmentInjector);
        injectorMapBuilder.put(DpadComposeFragment.class, component.dpadComposeFragmentInjector);
        injectorMapBuilder.put(DpadChannelsFragment.class, component.dpadChannelsFragmentInjector);
        injectorMapBuilder.put(CalbeVoFragment.class, component.calbeVoFragmentInjector);
        injectorMapBuilder.put(DpadPlayBackFragment.class, component.dpadPlayBackFragmentInjector);
        injectorMapBuilder.put(DpadInCallScreenFragment.class, component.dpadInCallScreenFragmentInjector);
        injectorMapBuilder.put(DpadImagePickerFragment.class, component.dpadImagePickerFragmentInjector);
        injectorMapBuilder.put(DpadAudioPathFragment.class, component.dpadAudioPathFragmentInjector);
        injectorMapBuilder.put(DpadEmailSupport.class, component.dpadEmailSupportInjector);
        injectorMapBuilder.put(DpadAboutFragment.class, component.dpadAboutFragmentInjector);
        injectorMapBuilder.put(DpadSettingsFragment.class, component.dpadSettingsFragmentInjector);
        injectorMapBuilder.put(DpadActivationFragment.class, component.dpadActivationFragmentInjector);
        injectorMapBuilder.put(DpadPttButtonSettingFragment.class, component.dpadPttButtonSettingFragmentInjector);
        injectorMapBuilder.put(DpadPermissionFragment.class, component.dpadPermissionFragmentInjector);
        injectorMapBuilder.put(DpadPermissionListFragment.class, component.dpadPermissionListFragmentInjector);
        // The keys from here to the end match the same run in TabFragmentMembersInjector, key for
        // key and provider for provider.
        injectorMapBuilder.put(standalone.StandaloneScreen.class, component.activityInjectorNa);
        injectorMapBuilder.put(featureone.ViewHandlerScreen.class, component.componentInjectorA3);
        injectorMapBuilder.put(featuretwo.ViewHandlerScreen.class, component.componentInjectorC3);
        injectorMapBuilder.put(featurethree.BaseAppComponent.class, component.componentInjectorE3);
        injectorMapBuilder.put(featurefour.ViewHandlerScreen.class, component.componentInjectorF4);
        injectorMapBuilder.put(featurefive.ViewHandlerScreen.class, component.componentInjectorH4);
        injectorMapBuilder.put(app.base3.BaseHandler.class, component.baseHandlerInjector);
        injectorMapBuilder.put(app.base4.AppBaseFragment.class, component.appBaseFragmentInjector);
        injectorMapBuilder.put(featureeight.ViewHandlerScreen.class, component.componentInjectorQ7);
        injectorMapBuilder.put(ViewHandlerActivity.class, component.viewHandlerActivityInjector);
        injectorMapBuilder.put(app.base5.ServiceCore.class, component.serviceCoreInjector);
        injectorMapBuilder.put(featureten.ViewHandlerScreen.class, component.baseFragment2Injector2);
        injectorMapBuilder.put(base4.AbstractBaseHolder.class, component.abstractBaseHolderInjector);
        injectorMapBuilder.put(app.base6.BaseComponent.class, component.baseComponentInjector);
        injectorMapBuilder.put(featurethirteen.ViewHandlerScreen.class, component.baseActivityInjector2);
        injectorMapBuilder.put(featurefourteen.ViewHandlerScreen.class, component.componentInjectorZa);
        injectorMapBuilder.put(featurefifteen.ViewHandlerScreen.class, component.componentInjectorBb);
        injectorMapBuilder.put(featuresixteen.ViewHandlerScreen.class, component.componentInjectorFb);
        injectorMapBuilder.put(featureseventeen.ViewHandlerScreen.class, component.baseControllerInjector);
        injectorMapBuilder.put(featureeighteen.ViewHandlerScreen.class, component.componentInjectorHb);
        throw null;
    }
}
