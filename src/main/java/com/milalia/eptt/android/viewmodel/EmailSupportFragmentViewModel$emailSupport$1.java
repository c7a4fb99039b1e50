package com.milalia.eptt.android.viewmodel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine the email-support view model launches: hands the message the user wrote to the
 * email-support use case, with the subject and attachments given (none from the form).
 */
public final class EmailSupportFragmentViewModel$emailSupport$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final EmailSupportViewModel owner;
    public final String text;
    public final String subject;
    public final ArrayList attachments;

    public EmailSupportFragmentViewModel$emailSupport$1(EmailSupportViewModel owner, String text, String subject, ArrayList attachments, Continuation<?> completion) {
        this.owner = owner;
        this.text = text;
        this.subject = subject;
        this.attachments = attachments;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return owner.useCase.emailSupport(subject, text, attachments, continuation);
    }
}
