/*
 * Adapts the shared About screen for D-pad devices. After the base view is built, it hides the
 * toolbar, styles the header and device fields as values and the legal footer entries as links,
 * then wires the Kyocera soft-key listener and the menu key. The listener bound in onViewCreated
 * is cleared in onDestroyView, so the two steps must stay paired.
 */
package com.milalia.eptt.android.dpad.about

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.t_2
import com.milalia.eptt.android.dpad.KyoceraSoftKeyManager
import com.milalia.eptt.android.dpad.bindSoftKeyListener
import com.milalia.eptt.android.dpad.launchKyoceraMenuSoftKey
import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController
import com.milalia.eptt.android.fragment.AboutFragment
import javax.inject.Inject
import viewstyle.styleLink
import viewstyle.styleValue

class DpadAboutFragment : AboutFragment() {

    @Inject
    lateinit var toolbarController: ESChatToolbarController

    /**
     * Created once per fragment instance and returned by getOnBackPressedCallback, so every
     * request gets the same callback object.
     */
    private val backPressedCallback = t_2(this, 3)

    override fun getOnBackPressedCallback(): OnBackPressedCallback = backPressedCallback

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.visibility = View.GONE
        binding.headerInclude.headerBinding.extraView.styleValue()
        binding.headerInclude.headerBinding.statusView.styleValue()
        binding.headerInclude.headerBinding.titleView.styleValue()
        binding.headerInclude.headerBinding.badgeView.styleValue()
        binding.bodyInclude.deviceHeader.hardwareValueView.styleValue()
        binding.bodyInclude.deviceHeader.androidValueView.styleValue()

        binding.footerInclude.legalBodyBinding.versionView.styleLink()
        binding.footerInclude.legalBodyBinding.aboutWebSite.styleLink()
        binding.footerInclude.legalBodyBinding.aboutLicenseInfo.styleLink()
        binding.footerInclude.legalBodyBinding.aboutPrivacyPolicy.styleLink()
        binding.footerInclude.legalBodyBinding.aboutLegalNotice.styleLink()

        // Bound here and released with null in onDestroyView. The menu soft key opens the drawer
        // with an empty tag.
        bindSoftKeyListener(KyoceraSoftKeyManager.INSTANCE)
        launchKyoceraMenuSoftKey { toolbarController.openDrawer("", true) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.unbind()
        bindSoftKeyListener(null)
    }
}
