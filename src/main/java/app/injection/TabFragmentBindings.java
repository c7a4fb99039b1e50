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
 * Binds TabFragment injection to a class-to-injector map read from component fields.
 */
public final class TabFragmentBindings implements ContextualBinding4<TabFragment> {
    public final AppComponent2 component;
    public final TabFragmentBindings selfRef = this;

    /**
     * Only component is stored. The switching providers receive this instance, and each one gets
     * an index from 0 to 7.
     */
    public TabFragmentBindings(AppComponent2 component) {
        this.component = component;
        // The providers are created but not kept
        new TabFragmentSwitchingProvider(this, 0);
        new TabFragmentSwitchingProvider(this, 1);
        new TabFragmentSwitchingProvider(this, 2);
        new TabFragmentSwitchingProvider(this, 3);
        new TabFragmentSwitchingProvider(this, 4);
        new TabFragmentSwitchingProvider(this, 5);
        new TabFragmentSwitchingProvider(this, 6);
        new TabFragmentSwitchingProvider(this, 7);
    }

    /**
     * The map is rebuilt from component on every call; nothing is cached between calls.
     */
    @Override
    public final void inject(TabFragment fragment) {
        buildProviderMap();
        throw null;
    }
    
    /**
     * Keys are Class objects, so classes with the same simple name in different packages are
     * separate entries. Example: app.dpad3.DpadBase and app.dpad4.DpadBase.
     */
    public final com.bumptech.glide.i_2 buildProviderMap() {
        // 108 only presizes the builder. This method puts 79 entries, and a different count still
        // builds.
        ImmutableMap.Builder<Class<?>, Object> builder = ImmutableMap.builderWithExpectedSize(108);
        // ImmutableMap.Builder.put throws NullPointerException on a null value, so every component
        // field read here must already be set. Iteration follows this insertion order.
        builder.put(com.milalia.eptt.android.PttActivity2.class, component.pttActivity2Injector);
        builder.put(app.widget.BaseWidget.class, component.activityInjectorF);
        builder.put(app.receiver.BaseReceiver.class, component.fragmentInjectorG);
        builder.put(app.base2.BaseAppActivity.class, component.baseAppActivityInjector);
        builder.put(app.provider.BaseProvider.class, component.fragmentInjectorI);
        builder.put(app.jobservice.BaseJobService.class, component.dialogInjectorJ);
        builder.put(app.base3.BaseController.class, component.baseControllerInjector);
        builder.put(app.base4.AppBaseActivity.class, component.appBaseActivityInjector);
        builder.put(base.EpttBaseComponent.class, component.epttBaseComponentInjector);
        // This PttActivity is the imported class and is a different key from the fully qualified
        // PttActivity2 above.
        builder.put(PttActivity.class, component.pttActivityInjector);
        builder.put(app.base5.ServiceBase.class, component.serviceBaseInjector);
        builder.put(app.activity.BaseActivity.class, component.baseActivityInjector);
        builder.put(base4.AbstractEpttBase.class, component.abstractEpttBaseInjector);
        builder.put(app.screen.BaseScreen.class, component.baseScreenInjector);
        builder.put(app.fragment.BaseFragment2.class, component.baseFragmentInjector);
        builder.put(app.dialog.BaseDialog.class, component.baseDialogInjector);
        builder.put(app.preference.BasePreference.class, component.basePreferenceInjector);
        builder.put(app.loader.BaseLoader.class, component.baseLoaderInjector);
        builder.put(app.uiscreen.BaseScreen2.class, component.uiBaseScreenInjector);
        builder.put(app.viewholder.BaseViewHolder.class, component.baseViewHolderInjector);
        // Adding a class that is already listed makes the builder throw IllegalArgumentException
        // on build, because ImmutableMap allows no duplicate keys.
        builder.put(MapButtonsFragment.class, component.mapButtonsFragmentInjector);
        builder.put(MapContextsFragment.class, component.mapContextsFragmentInjector);
        builder.put(MapConfigurationFragment.class, component.mapConfigurationFragmentInjector);
        builder.put(com.milalia.eptt.android.dpad.DpadPttActivity2.class, component.dpadPttActivity2Injector);
        builder.put(app.dpadservice.BaseService2.class, component.baseService2Injector);
        builder.put(app.base17.BaseAdapter.class, component.baseAdapterInjector);
        builder.put(app.worker.BaseWorker.class, component.baseWorkerInjector);
        builder.put(app.textview.BaseTextView.class, component.baseTextViewInjector);
        builder.put(app.layout.BaseLayout.class, component.baseLayoutInjector);
        builder.put(app.dpad2.DpadActivityBase.class, component.dpadActivityBaseInjector);
        builder.put(app.dpadhandler.DpadHandler.class, component.dpadHandlerInjector);
        builder.put(app.dpad3.DpadBase.class, component.dpad3BaseInjector);
        builder.put(DpadPttActivity.class, component.dpadPttActivityInjector);
        builder.put(app.dpad4.DpadBase.class, component.dpad4BaseInjector);
        builder.put(base3.BaseDpadHandler.class, component.baseDpadHandlerInjector);
        builder.put(dpad.base.DpadBaseItem.class, component.dpadBaseItemInjector);
        builder.put(app.dpad6.DpadBase.class, component.dpad6BaseInjector);
        builder.put(app.dpadlist.DpadListItem.class, component.dpadListItemInjector);
        builder.put(app.dpad.DpadBase.class, component.ralreNorInjector);
        builder.put(app.base21.BaseEditor.class, component.baseEditorInjector);
        builder.put(app.sheet.BaseSheet.class, component.baseSheetInjector);
        builder.put(app.menu.BaseMenu.class, component.baseMenuInjector);
        builder.put(app.base24.BaseView.class, component.baseViewInjector);
        // The Dpad fragment entries that follow appear only in this map, not in the shorter tab
        // bindings.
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
        // Each component-style key below is a different class from the similarly named base key
        // above, for example BaseWidgetComponent and BaseWidget.
        builder.put(app.base25.BaseToolbar.class, component.baseToolbarInjector);
        builder.put(app.widget.BaseWidgetComponent.class, component.baseWidgetComponentInjector);
        builder.put(app.receiver.BaseReceiverComponent.class, component.baseReceiverComponentInjector);
        builder.put(app.appactivity.BaseAppComponent.class, component.baseAppComponentInjector);
        builder.put(app.provider.BaseProviderComponent.class, component.baseProviderComponentInjector);
        builder.put(app.jobservice.BaseJobComponent.class, component.baseJobComponentInjector);
        builder.put(app.base3.BaseHandler.class, component.baseHandlerInjector);
        builder.put(app.base4.AppBaseFragment.class, component.appBaseFragmentInjector);
        builder.put(app.epttbase.BaseAppComponent2.class, component.baseAppComponentInjectorQ);
        builder.put(ViewHandlerActivity.class, component.viewHandlerActivityInjector);
        builder.put(app.base5.ServiceCore.class, component.serviceCoreInjector);
        builder.put(app.activity.BaseFragment2Component.class, component.baseFragment2Injector);
        builder.put(base4.AbstractBaseHolder.class, component.abstractBaseHolderInjector);
        builder.put(app.screen.BaseComponent2.class, component.baseComponentInjector);
        builder.put(app.fragment.BaseActivity2.class, component.baseActivity2Injector);
        builder.put(app.dialog.BaseDialogComponent.class, component.baseDialogComponentInjector);
        builder.put(app.preference.BasePreferenceComponent.class, component.basePreferenceComponentInjector);
        builder.put(app.loader.BaseLoaderComponent.class, component.baseLoaderComponentInjector);
        builder.put(app.uiscreen.BaseController2.class, component.uiBaseControllerInjector);
        builder.put(app.viewholder.BaseViewHolderComponent.class, component.baseViewHolderComponentInjector);
        throw null;
    }
}
