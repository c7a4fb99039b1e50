package com.milalia.eptt.android.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.t_2;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBinderMapperImpl;

import com.bumptech.glide.c_2;
import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.di.base.ESChatDaggerFragment;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.jcommon.Debugger;

import app.kotlin.UnitValue;
import app.injection.ChatServiceConnection;
import app.databinding.AboutBaseBinding;
import app.databinding.AboutBinding;
import app.databinding.AboutCardHeaderBindingBase;
import app.databinding.AboutLegalHeaderBinding;
import app.fragment.listeners.AboutClickListener;
import app.state.NinjaCounter;
import device.config.AboutUseCase;
import device.config.DeviceInfo;
import device.config.DeviceUserConfig;
import util.AlertUtils;

public class AboutFragment extends ESChatDaggerFragment {
    public static final int DEFAULT_INT;
    public AboutBinding binding;
    public ESChatNavigation navigation;
    public AboutUseCase deviceInfo;
    public NinjaCounter ninjaCounter;
    public final t_2 backPressedCallback = new t_2(this, 8);

    static {
        DEFAULT_INT = 0;
    }

    public final AboutBinding getBinding() {
        return this.binding;
    }

    /**
     * Returns the single field instance, so registering and unregistering always refer to the same
     * callback object.
     */
    public OnBackPressedCallback getOnBackPressedCallback() {
        return this.backPressedCallback;
    }

    /**
     * Every exception is caught and logged, including the one thrown when no app can handle the
     * VIEW intent, so a bad link never crashes the screen.
     */
    public final void goToUrl(String url) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            this.startActivity(intent);
        } catch (Exception ex) {
            Debugger.w("ABF", "Fail goToUrl: " + ex);
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int defaultValue = AboutBinding.placeholderId;
        DataBinderMapperImpl mapper = androidx.databinding.b_2.a;
        AboutBinding inflated = (AboutBinding) androidx.databinding.e_2.N(inflater, R.layout.about_frag, container, false, null);
        // The binding is kept in the field because onViewCreated and the getters read it later; it
        // stays null until this method has run.
        this.binding = inflated;
        return getBinding().getRoot();
    }

    @Override
    public final void n0(Bundle savedInstanceState) {
        super.n0(savedInstanceState);
        Debugger.i("ABF", "onCreate " + this.getActivity());
        ComponentActivity activity = this.getActivity();
        OnBackPressedDispatcher dispatcher;
        UnitValue registered;
        if (activity != null && (dispatcher = activity.getOnBackPressedDispatcher()) != null) {
            // Registering with this fragment as lifecycle owner keeps the callback active only
            // while the fragment is started and removes it when the fragment is destroyed.
            dispatcher.addCallback(this, this.getOnBackPressedCallback());
            registered = UnitValue.INSTANCE;
        } else {
            // With no activity, or an activity without a dispatcher, nothing is registered and the
            // warning below is logged.
            registered = null;
        }

        if (registered == null) {
            Debugger.w("ABF", "onBackPressedDispatcher.addCallback skip");
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Toolbar toolbar = getBinding().toolbar;
        toolbar.setNavigationIcon(R.drawable.arrow_back);
        String title = this.getString(R.string.about_app, this.getString(com.sonimtech.csmlib.R.string.app_name));
        toolbar.setTitle(title);
        toolbar.setNavigationOnClickListener(new AboutClickListener(this, 0));
        AboutBinding aboutBinding = getBinding();
        AboutCardHeaderBindingBase headerValues = aboutBinding.headerInclude.headerBinding;
        // Assumes the injected deviceInfo is a DeviceInfo. Any other implementation throws ClassCastException
        // here.
        DeviceInfo deviceInfo = (DeviceInfo) this.deviceInfo;
        DeviceUserConfig deviceUserConfig = deviceInfo.userConfig;
        LocalBinder serviceCoreBindr;
        PttService service;
        Configuration conf;
        // The live service configuration replaces the injected user details only when the service
        // is bound and the binder, core manager and configuration are all non-null; if any one is
        // missing, the injected userConfig is shown as is.
        if (ChatServiceConnection.bound && (serviceCoreBindr = ChatServiceConnection.serviceCore) != null
                && (service = serviceCoreBindr.service.coreManager) != null
                && (conf = service.getConfiguration()) != null) {
            String userName = conf.username;
            // A null first or last name is joined as the text "null", so firstname "Ana" with
            // lastname null gives "Ana null".
            String fullName = conf.firstname + " " + conf.lastname;
            String customer = conf.customer;
            String department = conf.department;
            String server = conf.serverName;
            deviceUserConfig = new DeviceUserConfig(userName, fullName, customer, department, server);
        }

        String customer = deviceUserConfig.customer;
        String department = deviceUserConfig.department;
        // Depending on this check of customer against department, the department label and value
        // views are both hidden; the value text is still set below.
        if (com.google.gson.internal.bind.a_2.d(customer, department)) {
            TextView aboutDepartmentLabel = headerValues.subtitleView;
            aboutDepartmentLabel.setVisibility(View.GONE);
            TextView aboutDepartmentVal = headerValues.iconView;
            aboutDepartmentVal.setVisibility(View.GONE);
        }

        headerValues.extraView.setText(deviceUserConfig.userName);
        headerValues.statusView.setText(deviceUserConfig.fullName);
        headerValues.titleView.setText(deviceUserConfig.customer);
        headerValues.iconView.setText(department);
        headerValues.badgeView.setText(deviceUserConfig.server);
        AboutBaseBinding bodyValues = aboutBinding.bodyInclude.deviceHeader;
        // The maker and model are joined by a single space character, for example "maker model".
        String hardware = Build.MANUFACTURER + ' ' + Build.MODEL;
        String androidVersion = com.bumptech.glide.d_2.j(new StringBuilder().append(Build.VERSION.RELEASE).append(" ("), Build.VERSION.SDK_INT, ')');
        bodyValues.hardwareValueView.setText(hardware);
        bodyValues.androidValueView.setText(androidVersion);
        AboutLegalHeaderBinding footerLinkView = aboutBinding.footerInclude.legalBodyBinding;
        footerLinkView.copyrightView.setText(this.getString(R.string.copyright_date, Integer.valueOf(2023)));
        PackageInfo packageInfo = c_2.packageInfo(this);
        // The version name falls back to the "unknown" string when there is no package info or
        // when its versionName is null.
        String versionName = packageInfo != null ? packageInfo.versionName : null;
        if (versionName == null) {
            versionName = this.getString(R.string.unknown);
        }
        Context context = this.getContext();
        // With no context the version code is null, and that null is passed to the version format
        // unchanged.
        Integer versionCode = context != null ? Integer.valueOf(c_2.versionCode(context)) : null;
        String version = this.getString(R.string.app_version, versionName, versionCode);
        footerLinkView.versionView.setText(version);
        TextView linkView = footerLinkView.aboutWebSite;
        // All four footer links are made visible before they get their click handlers.
        AlertUtils.showView(linkView);
        linkView = footerLinkView.aboutLicenseInfo;
        AlertUtils.showView(linkView);
        linkView = footerLinkView.aboutPrivacyPolicy;
        AlertUtils.showView(linkView);
        linkView = footerLinkView.aboutLegalNotice;
        AlertUtils.showView(linkView);
        // The integer passed to AboutClickListener picks its action: 0 is toolbar navigation, 1 is
        // the version view and 2 to 5 are the four links.
        getBinding().footerInclude.legalBodyBinding.versionView.setOnClickListener(new AboutClickListener(this, 1));
        footerLinkView = getBinding().footerInclude.legalBodyBinding;
        footerLinkView.aboutWebSite.setOnClickListener(new AboutClickListener(this, 2));
        footerLinkView.aboutLicenseInfo.setOnClickListener(new AboutClickListener(this, 3));
        footerLinkView.aboutPrivacyPolicy.setOnClickListener(new AboutClickListener(this, 4));
        footerLinkView.aboutLegalNotice.setOnClickListener(new AboutClickListener(this, 5));
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing the menu keeps options added by the host activity or other fragments from
        // showing on this screen.
        menu.clear();
    }
}
