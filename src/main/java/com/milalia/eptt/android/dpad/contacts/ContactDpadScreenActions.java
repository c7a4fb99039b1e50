package com.milalia.eptt.android.dpad.contacts;

import com.bumptech.glide.c_2;

import app.state.CoreStateAccessor;

public final class ContactDpadScreenActions {
    public final CoreStateAccessor commonUseCase;
    public final x8.b_2 layout;

    public ContactDpadScreenActions(CoreStateAccessor commonUseCase) {
        this.commonUseCase = commonUseCase;
        // The layout is built once, here, and reused for the life of this object.
        layout = c_2.c(new ContactDpadScreenActions$layout$1(this));
    }
}
