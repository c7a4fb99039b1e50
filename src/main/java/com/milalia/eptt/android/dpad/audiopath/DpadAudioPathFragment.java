package com.milalia.eptt.android.dpad.audiopath;

import android.os.Bundle;
import android.view.View;

import com.milalia.eptt.android.dpad.DpadUiUtilKt;
import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController;
import com.milalia.eptt.android.eschatwidget.AudioPathWidgetFragment;
import kotlin.jvm.internal.Intrinsics;

public final class DpadAudioPathFragment extends AudioPathWidgetFragment {
    public ESChatToolbarController toolbarController;

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        com.google.gson.internal.bind.a_2.k("view", view);
        super.onViewCreated(view, bundle);
        // toolbarController must be injected before onViewCreated. If it is still null,
        // Intrinsics.throwUninitializedPropertyAccessException throws.
        ESChatToolbarController eSChatToolbarController = this.toolbarController;
        if (eSChatToolbarController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarController");
            throw null;
        }
        // Uses the fire-and-forget overload, so the focus job lives in this fragment's view
        // lifecycle scope.
        DpadUiUtilKt.requestFocusAfterDrawerClose(this, eSChatToolbarController, getBinding().deviceList);
    }
}
