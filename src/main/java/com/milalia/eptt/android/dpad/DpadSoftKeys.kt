package com.milalia.eptt.android.dpad

import androidx.fragment.app.Fragment
import com.milalia.eptt.android.common.tunable.PlatformTunablesHelper
import com.milalia.eptt.android.common.tunable.platforms.KyoceraE4831
import jp.kyocera.kcfp.util.KCfpSoftkeyGuide

/**
 * Registers softKeyManager for the left and right soft keys on the guide of the fragment's window;
 * a null one unregisters them. Only the KyoceraE4831 platform has the guide, so elsewhere this
 * does nothing. The center key is not registered.
 */
fun bindSoftKeyListener(screenType: Fragment, softKeyManager: KCfpSoftkeyGuide.SoftkeyEventListener?) {
    if (PlatformTunablesHelper.tunables() !is KyoceraE4831) return
    // A detached fragment has no activity, so a null window is passed on unchanged.
    val guide = KCfpSoftkeyGuide.getSoftkeyGuide(screenType.activity?.window)
    guide.setSoftkeyEventListener(KCfpSoftkeyGuide.INDEX_SK1, softKeyManager)
    guide.setSoftkeyEventListener(KCfpSoftkeyGuide.INDEX_SK2, softKeyManager)
}

/** The same registration, called from inside the fragment (a JVM name of its own: both forms take the same arguments). */
@JvmName("bindOwnSoftKeyListener")
fun Fragment.bindSoftKeyListener(softKeyManager: KCfpSoftkeyGuide.SoftkeyEventListener?) =
    bindSoftKeyListener(this, softKeyManager)
