/*
 * Forwards support email text to the EmailSupportUseCase from a coroutine tied to the view model's
 * lifecycle.
 */
package com.milalia.eptt.android.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import builders.AlertUtils;

import com.milalia.eptt.android.domain.EmailSupportUseCase;

public final class EmailSupportViewModel extends ViewModel {
    public final EmailSupportUseCase useCase;

    public EmailSupportViewModel(EmailSupportUseCase useCase) {
        super();
        com.google.gson.internal.bind.a_2.k("useCase", useCase);
        this.useCase = useCase;
    }

    public final void emailSupport(String text) {
        // viewModelScope cancels this work when the view model is cleared; the text reaches the
        // coroutine unchanged.
        AlertUtils.launch(ViewModelKt.getViewModelScope(this), null, null, new EmailSupportFragmentViewModel$emailSupport$1(this, text, null, null, null), 3);
    }
}
