/*
 * Base bottom-sheet dialog fragment that hands out its injector field through androidInjector and,
 * on attach, runs e_2.I on itself before the superclass attach.
 */
package com.milalia.eptt.android.di.base;

import android.content.Context;

import com.bumptech.glide.e_2;
import com.bumptech.glide.i_2;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import injector.AndroidInjector;
import injector.HasAndroidInjector;

public abstract class ESChatBottomSheetFragment extends BottomSheetDialogFragment implements HasAndroidInjector {

    public i_2 dispatchingAndroidInjector;

    @Override
    public final AndroidInjector androidInjector() {
        i_2 injector = this.dispatchingAndroidInjector;
        // Returns the field as is, so this is null until the field has been assigned.
        return injector != null ? injector : null;
    }

    @Override
    public void onAttach(Context context) {
        try {
            // Any exception thrown here is rethrown, so the superclass call below runs only after
            // it succeeds.
            e_2.I(this);
        } catch (Exception e) { throw new RuntimeException(e); }

        super.onAttach(context);
    }
}
