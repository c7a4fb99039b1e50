package app.injection;

import app.di.factory.ContextualBinding4;
import com.google.common.collect.ImmutableMap;
import com.renvetro.eptt.android.ui.PttActivity;
import com.renvetro.eptt.android.ui.ViewHandlerActivity;
import com.renvetro.eptt.android.ui.dpad.DpadPttActivity;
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
 * Keeps the app component and hands itself, as self, to eight ComponentSwitchingProvider instances
 * with indices 0 through 7.
 */
public final class FragmentInjectorComponent implements ContextualBinding4 {
    /**
     * Set by the field initialiser, so it already refers to this object when the constructor body
     * calls initialize().
     */
    public final FragmentInjectorComponent self = this;
    public final AppComponent2 appComponent;

    public FragmentInjectorComponent(AppComponent2 appComponent) {

        this.appComponent = appComponent;
        // Runs after appComponent is assigned, so anything given self during initialisation finds
        // the field set.
        initialize();

    }


    private void initialize() {
        // The providers are created but not kept.
        new ComponentSwitchingProvider(self, 0);
        new ComponentSwitchingProvider(self, 1);
        new ComponentSwitchingProvider(self, 2);
        new ComponentSwitchingProvider(self, 3);
        new ComponentSwitchingProvider(self, 4);
        new ComponentSwitchingProvider(self, 5);
        new ComponentSwitchingProvider(self, 6);
        new ComponentSwitchingProvider(self, 7);

    }

    @Override
    public final void injectFragment(Object arg) {
        // The argument must be a TabFragment, or a ClassCastException is thrown before the map is
        // built.
        TabFragment instance = (TabFragment) arg;
        createInjectorMap();
        // Always throws NullPointerException.
        throw null;
    }

    /**
     * Maps each screen, activity, fragment or view handler class to the injector in the matching
     * AppComponent2 field, one entry per class, 79 in all.
     */
    public final com.bumptech.glide.i_2 createInjectorMap() {
        com.google.common.collect.g_2 builder = new com.google.common.collect.g_2();
        // Read once into a local so that every entry below comes from the same component.
        AppComponent2 component = appComponent;
        // Standard screens in order Home, Alpha to Theta, PttActivity, then Iota to Sigma,
        // followed by the three map fragments.
        builder.b(com.milalia.eptt.android.HomeScreen.class, component.homeScreenInjector);
        builder.b(app.alpha.AlphaScreen.class, component.alphaScreenInjector);
        builder.b(app.beta.BetaScreen.class, component.betaScreenInjector);
        builder.b(app.gamma.GammaScreen.class, component.gammaScreenInjector);
        builder.b(app.delta.DeltaScreen.class, component.deltaScreenInjector);
        builder.b(app.epsilon.EpsilonScreen.class, component.epsilonScreenInjector);
        builder.b(app.zeta.ZetaScreen.class, component.zetaScreenInjector);
        builder.b(app.eta.EtaScreen.class, component.etaScreenInjector);
        builder.b(app.theta.ThetaScreen.class, component.thetaScreenInjector);
        builder.b(PttActivity.class, component.pttActivityInjector);
        builder.b(app.iota.IotaScreen.class, component.iotaScreenInjector);
        builder.b(app.kappa.KappaScreen.class, component.kappaScreenInjector);
        builder.b(app.lambda.LambdaScreen.class, component.lambdaScreenInjector);
        builder.b(app.mu.MuScreen.class, component.muScreenInjector);
        builder.b(app.nu.NuScreen.class, component.nuScreenInjector);
        builder.b(app.xi.XiScreen.class, component.xiScreenInjector);
        builder.b(app.omicron.OmicronScreen.class, component.omicronScreenInjector);
        builder.b(app.pi.PiScreen.class, component.piScreenInjector);
        builder.b(app.rho.RhoScreen.class, component.rhoScreenInjector);
        builder.b(app.sigma.SigmaScreen.class, component.sigmaScreenInjector);
        builder.b(MapButtonsFragment.class, component.mapButtonsFragmentInjector);
        builder.b(MapContextsFragment.class, component.mapContextsFragmentInjector);
        builder.b(MapConfigurationFragment.class, component.mapConfigurationFragmentInjector);
        // The d-pad screens follow the same order as the standard screens, with DpadPttActivity in
        // the PttActivity slot.
        builder.b(com.milalia.eptt.android.dpad.DpadHomeScreen.class, component.dpadHomeScreenInjector);
        builder.b(app.alphadpad.DpadAlphaScreen.class, component.dpadAlphaScreenInjector);
        builder.b(app.betadpad.DpadBetaScreen.class, component.dpadBetaScreenInjector);
        builder.b(app.gammadpad.DpadGammaScreen.class, component.dpadGammaScreenInjector);
        builder.b(app.deltadpad.DpadDeltaScreen.class, component.dpadDeltaScreenInjector);
        builder.b(app.epsilondpad.DpadEpsilonScreen.class, component.dpadEpsilonScreenInjector);
        builder.b(app.zetadpad.DpadZetaScreen.class, component.dpadZetaScreenInjector);
        builder.b(app.etadpad.DpadEtaScreen.class, component.dpadEtaScreenInjector);
        builder.b(app.thetadpad.DpadThetaScreen.class, component.dpadThetaScreenInjector);
        builder.b(DpadPttActivity.class, component.dpadPttActivityInjector);
        builder.b(app.iotadpad.DpadIotaScreen.class, component.dpadIotaScreenInjector);
        builder.b(app.kappadpad.DpadKappaScreen.class, component.dpadKappaScreenInjector);
        builder.b(app.lambdadpad.DpadLambdaScreen.class, component.dpadLambdaScreenInjector);
        builder.b(app.mudpad.DpadMuScreen.class, component.dpadMuScreenInjector);
        builder.b(app.nudpad.DpadNuScreen.class, component.dpadNuScreenInjector);
        builder.b(app.xidpad.DpadXiScreen.class, component.dpadXiScreenInjector);
        builder.b(app.omicrondpad.DpadOmicronScreen.class, component.dpadOmicronScreenInjector);
        builder.b(app.pidpad.DpadPiScreen.class, component.dpadPiScreenInjector);
        builder.b(app.rhodpad.DpadRhoScreen.class, component.dpadRhoScreenInjector);
        builder.b(app.sigmadpad.DpadSigmaScreen.class, component.dpadSigmaScreenInjector);
        // D-pad fragments that have no standard-screen counterpart in this map.
        builder.b(DpadContactFragment.class, component.dpadContactFragmentInjector);
        builder.b(DpadMessageListFragment.class, component.dpadMessageListFragmentInjector);
        builder.b(DpadComposeFragment.class, component.dpadComposeFragmentInjector);
        builder.b(DpadChannelsFragment.class, component.dpadChannelsFragmentInjector);
        builder.b(CalbeVoFragment.class, component.calbeVoFragmentInjector);
        builder.b(DpadPlayBackFragment.class, component.dpadPlayBackFragmentInjector);
        builder.b(DpadInCallScreenFragment.class, component.dpadInCallScreenFragmentInjector);
        builder.b(DpadImagePickerFragment.class, component.dpadImagePickerFragmentInjector);
        builder.b(DpadAudioPathFragment.class, component.dpadAudioPathFragmentInjector);
        builder.b(DpadEmailSupport.class, component.dpadEmailSupportInjector);
        builder.b(DpadAboutFragment.class, component.dpadAboutFragmentInjector);
        builder.b(DpadSettingsFragment.class, component.dpadSettingsFragmentInjector);
        builder.b(DpadActivationFragment.class, component.dpadActivationFragmentInjector);
        builder.b(DpadPttButtonSettingFragment.class, component.dpadPttButtonSettingFragmentInjector);
        builder.b(DpadPermissionFragment.class, component.dpadPermissionFragmentInjector);
        builder.b(DpadPermissionListFragment.class, component.dpadPermissionListFragmentInjector);
        // View handlers repeat the standard-screen order, with ViewHandlerActivity in the slot
        // that PttActivity takes above.
        builder.b(app.viewhandler.HomeViewHandler.class, component.homeViewHandlerInjector);
        builder.b(app.alpha.AlphaViewHandler.class, component.alphaViewHandlerInjector);
        builder.b(app.beta.BetaViewHandler.class, component.betaViewHandlerInjector);
        builder.b(app.gamma.GammaViewHandler.class, component.gammaViewHandlerInjector);
        builder.b(app.delta.DeltaViewHandler.class, component.deltaViewHandlerInjector);
        builder.b(app.epsilon.EpsilonViewHandler.class, component.epsilonViewHandlerInjector);
        builder.b(app.zeta.ZetaViewHandler.class, component.zetaViewHandlerInjector);
        builder.b(app.eta.EtaViewHandler.class, component.etaViewHandlerInjector);
        builder.b(app.theta.ThetaViewHandler.class, component.thetaViewHandlerInjector);
        builder.b(ViewHandlerActivity.class, component.viewHandlerActivityInjector);
        builder.b(app.iota.IotaViewHandler.class, component.iotaViewHandlerInjector);
        builder.b(app.kappa.KappaViewHandler.class, component.kappaViewHandlerInjector);
        builder.b(app.lambda.LambdaViewHandler.class, component.lambdaViewHandlerInjector);
        builder.b(app.mu.MuViewHandler.class, component.muViewHandlerInjector);
        builder.b(app.nu.NuViewHandler.class, component.nuViewHandlerInjector);
        builder.b(app.xi.XiViewHandler.class, component.xiViewHandlerInjector);
        builder.b(app.omicron.OmicronViewHandler.class, component.omicronViewHandlerInjector);
        builder.b(app.pi.PiViewHandler.class, component.piViewHandlerInjector);
        builder.b(app.rho.RhoViewHandler.class, component.rhoViewHandlerInjector);
        builder.b(app.sigma.SigmaViewHandler.class, component.sigmaViewHandlerInjector);
        // Always throws NullPointerException.
        throw null;
    }





}
