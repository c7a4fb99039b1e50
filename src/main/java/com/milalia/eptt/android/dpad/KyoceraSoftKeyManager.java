/*
 * Singleton listener that turns Kyocera soft-key indexes into DpadSoftKey values. SK1, the centre
 * key and SK2 map to LEFT, CENTER and RIGHT, and each is handed to an emitSoftKey coroutine
 * launched on this host. Any other index is ignored.
 */
package com.milalia.eptt.android.dpad;

import com.bumptech.glide.f_2;

import context.ExecutionContext;

import coroutine.CompletableCoroutineJob;
import coroutine.CoroutineHost;
import coroutine.DispatcherRegistry;

import dispatch.UiDispatcherHolder;

import jp.kyocera.kcfp.util.KCfpSoftkeyGuide;

import kotlinx.coroutines.flow.MutableSharedFlow;

import builders.AlertUtils;

import scheduler.BackgroundScheduler;

import util.GoogleMapUtils;

public final class KyoceraSoftKeyManager implements KCfpSoftkeyGuide.SoftkeyEventListener, CoroutineHost {
    /**
     * The flow is static, so one flow is shared by every screen. Emitting to a MutableSharedFlow
     * suspends, and onSoftkeySelected is a plain callback, which is why each key goes through a
     * launched coroutine.
     */
    public static final MutableSharedFlow softKeyFlow = f_2.mutableSharedFlow(0, null, 7);
    public static final KyoceraSoftKeyManager INSTANCE = new KyoceraSoftKeyManager();

    @Override
    public final ExecutionContext getCoroutineContext() {
        // Each call pairs a newly created holder with UiDispatcherHolder.dispatcher, so the
        // returned context is not tied to any earlier call.
        CompletableCoroutineJob job = GoogleMapUtils.createEmptyHolder();
        BackgroundScheduler background = DispatcherRegistry.background;
        return GoogleMapUtils.combineContexts(job, UiDispatcherHolder.dispatcher);
    }

    @Override
    public final void onSoftkeySelected(int i10) {
        if (i10 == KCfpSoftkeyGuide.INDEX_SK1) {
            DpadSoftKey key = DpadSoftKey.LEFT;
            AlertUtils.launch(this, null, null, new KyoceraSoftKeyManager$emitSoftKey$1(key, null), 3);
        } else if (i10 == KCfpSoftkeyGuide.INDEX_CSK) {
            DpadSoftKey key = DpadSoftKey.CENTER;
            AlertUtils.launch(this, null, null, new KyoceraSoftKeyManager$emitSoftKey$1(key, null), 3);
        } else if (i10 == KCfpSoftkeyGuide.INDEX_SK2) {
            DpadSoftKey key = DpadSoftKey.RIGHT;
            AlertUtils.launch(this, null, null, new KyoceraSoftKeyManager$emitSoftKey$1(key, null), 3);
        }
    }
}
