/*
 * Maps each of sixteen soft-key states to the three labels shown on the device soft keys, and
 * pushes the labels for a chosen state to the screen. The constructor resolves every label from
 * string resources once and stores them in softKeyMenus. showSoftKey first records the state
 * through updateSoftKeyState, then looks up that state's SoftKeyMenu. It then either writes the
 * labels into the window's softkey guide, when the device flag in uiTunable is set, or sends them
 * in a nav-bar change broadcast. The current state is held in stateFlow, which starts at DEFAULT
 * and can also be set on its own through updateSoftKeyState.
 */
package dpad.events;

import android.content.Context;
import android.content.Intent;
import android.view.Window;

import com.bumptech.glide.d_2;
import com.google.gson.internal.bind.a_2;
import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.dpad.SoftKeyStates;
import com.milalia.eptt.jcommon.Debugger;

import app.ui.tunable.PlatformFlags;

import java.util.LinkedHashMap;

import jp.kyocera.kcfp.util.KCfpSoftkeyGuide;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.flow.g_2;

import util.Logger2;

public final class SoftKeyManager {

    /**
     * Used for the resource strings in the constructor and to send the nav-bar broadcast.
     */
    public final Context context;
    /**
     * Only its device flag is read here; it chooses between the softkey guide path and the
     * broadcast path in showSoftKey.
     */
    public final PlatformFlags uiTunable;
    /**
     * Holds the latest recorded state; created with DEFAULT and written in this class only by
     * updateSoftKeyState.
     */
    public final g_2 stateFlow;
    /**
     * Keyed by SoftKeyStates with a SoftKeyMenu as each value; linkedMapOf keeps the insertion
     * order of the sixteen pairs.
     */
    public final LinkedHashMap softKeyMenus;

    public SoftKeyManager(Context cxt, PlatformFlags uiTunable) {
        a_2.k("cxt", cxt);
        a_2.k("uiTunable", uiTunable);
        this.context = cxt;
        this.uiTunable = uiTunable;
        this.stateFlow = a_2.mutableStateFlow(SoftKeyStates.DEFAULT);
        // Sixteen slots, one per state mapped below, and each index from 0 to 15 is filled exactly
        // once before the array is passed to linkedMapOf.
        Pair[] pairs = new Pair[16];
        String scrollLeft = cxt.getString(R.string.soft_key_menu);
        // Every entry follows one pattern: the first getString is the left label, the d_2.i result
        // becomes the center label, and the last getString is the right label, matching
        // SoftKeyMenu's (left, center, right) argument order. For SCROLL the left label is
        // soft_key_menu, d_2.i receives that text, the context and soft_key_new, and the right
        // label is soft_key_jump.
        pairs[0] = new Pair(SoftKeyStates.SCROLL, new SoftKeyMenu(scrollLeft, d_2.i("cxt.getString(R.string.soft_key_menu)", scrollLeft, cxt, R.string.soft_key_new, "cxt.getString(R.string.soft_key_new)"), cxt.getString(R.string.soft_key_jump)));
        String chatLeft = cxt.getString(R.string.soft_key_menu);
        pairs[1] = new Pair(SoftKeyStates.CHAT, new SoftKeyMenu(chatLeft, d_2.i("cxt.getString(R.string.soft_key_menu)", chatLeft, cxt, R.string.soft_key_send, "cxt.getString(R.string.soft_key_send)"), cxt.getString(R.string.attach)));
        String attachmentLeft = cxt.getString(R.string.empty);
        // ATTACHMENT is the only state whose left label comes from R.string.empty rather than
        // soft_key_menu.
        pairs[2] = new Pair(SoftKeyStates.ATTACHMENT, new SoftKeyMenu(attachmentLeft, d_2.i("cxt.getString(R.string.empty)", attachmentLeft, cxt, R.string.ok, "cxt.getString(R.string.ok)"), cxt.getString(R.string.camera)));
        String refreshPresenceLeft = cxt.getString(R.string.soft_key_menu);
        pairs[3] = new Pair(SoftKeyStates.REFRESH_PRESENCE, new SoftKeyMenu(refreshPresenceLeft, d_2.i("cxt.getString(R.string.soft_key_menu)", refreshPresenceLeft, cxt, R.string.empty, "cxt.getString(R.string.empty)"), cxt.getString(R.string.refresh_presence)));
        String activeChannelsLeft = cxt.getString(R.string.soft_key_menu);
        pairs[4] = new Pair(SoftKeyStates.SHOW_ACTIVE_CHANNELS, new SoftKeyMenu(activeChannelsLeft, d_2.i("cxt.getString(R.string.soft_key_menu)", activeChannelsLeft, cxt, R.string.empty, "cxt.getString(R.string.empty)"), cxt.getString(R.string.active_channels)));
        String allChannelsLeft = cxt.getString(R.string.soft_key_menu);
        pairs[5] = new Pair(SoftKeyStates.SHOW_ALL_CHANNELS, new SoftKeyMenu(allChannelsLeft, d_2.i("cxt.getString(R.string.soft_key_menu)", allChannelsLeft, cxt, R.string.empty, "cxt.getString(R.string.empty)"), cxt.getString(R.string.all_channels)));
        String defaultLeft = cxt.getString(R.string.soft_key_menu);
        // DEFAULT, the state stateFlow starts with, passes R.string.empty to d_2.i and also takes
        // R.string.empty as its right label.
        pairs[6] = new Pair(SoftKeyStates.DEFAULT, new SoftKeyMenu(defaultLeft, d_2.i("cxt.getString(R.string.soft_key_menu)", defaultLeft, cxt, R.string.empty, "cxt.getString(R.string.empty)"), cxt.getString(R.string.empty)));
        String sendMessageLeft = cxt.getString(R.string.soft_key_menu);
        pairs[7] = new Pair(SoftKeyStates.SEND_MESSAGE, new SoftKeyMenu(sendMessageLeft, d_2.i("cxt.getString(R.string.soft_key_menu)", sendMessageLeft, cxt, R.string.empty, "cxt.getString(R.string.empty)"), cxt.getString(R.string.message_soft_key)));
        String activateLeft = cxt.getString(R.string.soft_key_menu);
        pairs[8] = new Pair(SoftKeyStates.ACTIVATE, new SoftKeyMenu(activateLeft, d_2.i("cxt.getString(R.string.soft_key_menu)", activateLeft, cxt, R.string.activate, "cxt.getString(R.string.activate)"), cxt.getString(R.string.empty)));
        String emailSupportLeft = cxt.getString(R.string.soft_key_menu);
        pairs[9] = new Pair(SoftKeyStates.EMAIL_SUPPORT, new SoftKeyMenu(emailSupportLeft, d_2.i("cxt.getString(R.string.soft_key_menu)", emailSupportLeft, cxt, R.string.empty, "cxt.getString(R.string.empty)"), cxt.getString(R.string.soft_key_send)));
        String resumePlayBackLeft = cxt.getString(R.string.soft_key_menu);
        pairs[10] = new Pair(SoftKeyStates.RESUME_PLAY_BACK, new SoftKeyMenu(resumePlayBackLeft, d_2.i("cxt.getString(R.string.soft_key_menu)", resumePlayBackLeft, cxt, R.string.empty, "cxt.getString(R.string.empty)"), cxt.getString(R.string.soft_key_play)));
        String pausePlayBackLeft = cxt.getString(R.string.soft_key_menu);
        pairs[11] = new Pair(SoftKeyStates.PAUSE_PLAY_BACK, new SoftKeyMenu(pausePlayBackLeft, d_2.i("cxt.getString(R.string.soft_key_menu)", pausePlayBackLeft, cxt, R.string.empty, "cxt.getString(R.string.empty)"), cxt.getString(R.string.soft_key_pause)));
        String imeiActivateLeft = cxt.getString(R.string.soft_key_menu);
        pairs[12] = new Pair(SoftKeyStates.IMEI_ACTIVATE, new SoftKeyMenu(imeiActivateLeft, d_2.i("cxt.getString(R.string.soft_key_menu)", imeiActivateLeft, cxt, R.string.activate, "cxt.getString(R.string.activate)"), cxt.getString(R.string.imei)));
        String permissionsLeft = cxt.getString(R.string.soft_key_menu);
        pairs[13] = new Pair(SoftKeyStates.PERMISSIONS, new SoftKeyMenu(permissionsLeft, d_2.i("cxt.getString(R.string.soft_key_menu)", permissionsLeft, cxt, R.string.refresh, "cxt.getString(R.string.refresh)"), cxt.getString(R.string.settings)));
        String permissionLeft = cxt.getString(R.string.soft_key_menu);
        pairs[14] = new Pair(SoftKeyStates.PERMISSION, new SoftKeyMenu(permissionLeft, d_2.i("cxt.getString(R.string.soft_key_menu)", permissionLeft, cxt, R.string.next, "cxt.getString(R.string.next)"), cxt.getString(R.string.settings)));
        String permissionDeniedLeft = cxt.getString(R.string.soft_key_menu);
        pairs[15] = new Pair(SoftKeyStates.PERMISSION_DENIED, new SoftKeyMenu(permissionDeniedLeft, d_2.i("cxt.getString(R.string.soft_key_menu)", permissionDeniedLeft, cxt, R.string.empty, "cxt.getString(R.string.empty)"), cxt.getString(R.string.settings)));
        // Pairs with equal keys would collapse to the last one, but all sixteen keys here differ,
        // so the map holds sixteen entries.
        this.softKeyMenus = MapsKt.linkedMapOf(pairs);
    }


    /**
     * window is read only when the device flag is set and may be null on the broadcast path; on
     * the guide path a null window only logs a warning.
     */
    public final void showSoftKey(SoftKeyStates softKey, Window window) {
        a_2.k("softKey", softKey);
        Debugger.i("DPSKM", "setDefaultOrUiSoftKey softKeyName=" + softKey.name());
        // The state is recorded before the lookup, so stateFlow changes even if the lookup below
        // throws.
        updateSoftKeyState(softKey);
        // getValue throws NoSuchElementException for any state that is not one of the sixteen keys
        // built in the constructor.
        SoftKeyMenu menu = (SoftKeyMenu)MapsKt.getValue(softKeyMenus, softKey);
        // Softkey guide on the window for these devices, nav bar broadcast otherwise
        if(uiTunable.isKyoceraE4831) {
            // Stays null when window is null, which is how the check below detects that case.
            KCfpSoftkeyGuide softkeyGuide = null;

            if (window != null) {
                softkeyGuide = KCfpSoftkeyGuide.getSoftkeyGuide(window);
                // Guide slot SK1 takes the left label, SK2 the right label and CSK the center
                // label.
                softkeyGuide.setText(KCfpSoftkeyGuide.INDEX_SK1, menu.leftMenu);
                softkeyGuide.setText(KCfpSoftkeyGuide.INDEX_SK2, menu.rightMenu);
                softkeyGuide.setText(KCfpSoftkeyGuide.INDEX_CSK, menu.centerMenu);
                // All three labels are set first, then invalidate and show display them together.
                softkeyGuide.invalidate();
                softkeyGuide.show();
            }

            if (softkeyGuide == null) {
                Debugger.w("DPSKM", "setDefaultOrUiSoftKey window is null");
            }

        }
        else {
            // The labels travel as the extras "left", "center" and "right", and this path needs no
            // window.
            Intent sonimsoftkeyPanelIntent = new Intent("android.intent.action.CHANGE_NAV_BAR");
            sonimsoftkeyPanelIntent.putExtra("left", menu.leftMenu);
            sonimsoftkeyPanelIntent.putExtra("center", menu.centerMenu);
            sonimsoftkeyPanelIntent.putExtra("right", menu.rightMenu);
            Logger2.logWithPrefix(new StringBuilder().append("sonimSoftKey: left=").append(menu.leftMenu).append(" center=").append(menu.centerMenu).append(" right="), menu.rightMenu, "DPSKM");
            context.sendBroadcast(sonimsoftkeyPanelIntent);
        }
    }

    /**
     * Changes only the recorded state, not the labels on screen; showSoftKey calls it before it
     * draws.
     */
    public final void updateSoftKeyState(SoftKeyStates softState) {
        a_2.k("softState", softState);
        Logger2.logState("setSoftKeyState: softKeyName=", softState.name(), "DPSKM");
        stateFlow.h(softState);
    }
}
