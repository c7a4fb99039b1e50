/*
 * Keeps the core state accessor and builds the contact screen's action group once, at
 * construction, from a ContactActionGroup that receives this object.
 */
package com.milalia.eptt.android.dpad.contacts;

import com.bumptech.glide.c_2;

import dpad.actions.ActionGroup;

import app.state.CoreStateAccessor;

public final class ContactDpadScreenActions {
    public final CoreStateAccessor commonUseCase;
    public final ActionGroup layout;

    public ContactDpadScreenActions(CoreStateAccessor commonUseCase) {
        this.commonUseCase = commonUseCase;
        layout = c_2.c(new ContactActionGroup(this));
    }
}
