package app.injection;

import app.di.factory.ContextualBinding4;
import com.google.common.collect.ImmutableMap;
import com.renvetro.eptt.android.ui.PttActivity;
import com.renvetro.eptt.android.ui.dpad.DpadPttActivity;
import com.milalia.eptt.android.fragment.MapButtonsFragment;
import com.milalia.eptt.android.fragment.MapConfigurationFragment;
import com.milalia.eptt.android.fragment.MapContextsFragment;
import com.milalia.eptt.android.fragment.TabFragment;

/**
 * Binds TabFragment injection to a class-to-injector map built from component.
 */
public final class TabFragmentCoreBindings implements ContextualBinding4<TabFragment> {
    public final AppComponent2 component;
    public final TabFragmentCoreBindings selfRef = this;

    /**
     * Keeps only component; each switching provider receives this instance and an index from 0 to
     * 7.
     */
    public TabFragmentCoreBindings(AppComponent2 component) {
        this.component = component;
        // The providers are created but not kept
        new TabFragmentCoreSwitchingProvider(this, 0);
        new TabFragmentCoreSwitchingProvider(this, 1);
        new TabFragmentCoreSwitchingProvider(this, 2);
        new TabFragmentCoreSwitchingProvider(this, 3);
        new TabFragmentCoreSwitchingProvider(this, 4);
        new TabFragmentCoreSwitchingProvider(this, 5);
        new TabFragmentCoreSwitchingProvider(this, 6);
        new TabFragmentCoreSwitchingProvider(this, 7);
    }

    /**
     * Builds a fresh map from component on each call; nothing is kept between calls.
     */
    @Override
    public final void inject(TabFragment fragment) {
        buildProviderMap();
        throw null;
    }
    
    /**
     * The keys match TabFragmentBindings' first 43 entries, in order. Classes sharing a simple
     * name, such as the DpadBase types, stay distinct keys.
     */
    public final com.bumptech.glide.i_2 buildProviderMap() {
        // The expected size 108 is only a presizing hint; 43 entries are put.
        ImmutableMap.Builder<Class<?>, Object> builder = ImmutableMap.builderWithExpectedSize(108);
        // A null component field makes put throw NullPointerException. A duplicate key makes the
        // build throw IllegalArgumentException.
        builder.put(com.milalia.eptt.android.PttActivity2.class, component.pttActivity2Injector);
        builder.put(app.widget.BaseWidget.class, component.activityInjectorF);
        builder.put(app.receiver.BaseReceiver.class, component.fragmentInjectorG);
        builder.put(app.base2.BaseAppActivity.class, component.baseAppActivityInjector);
        builder.put(app.provider.BaseProvider.class, component.fragmentInjectorI);
        builder.put(app.jobservice.BaseJobService.class, component.dialogInjectorJ);
        builder.put(app.base3.BaseController.class, component.baseControllerInjector);
        builder.put(app.base4.AppBaseActivity.class, component.appBaseActivityInjector);
        builder.put(base.EpttBaseComponent.class, component.epttBaseComponentInjector);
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
        throw null;
    }
}
