package com.milalia.eptt.android.viewmodel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine the email-support view model launches: hands the message the user wrote to the
 * email-support use case as the text that follows the report's "Message: " line (the use case's
 * subject, which SupportReporter.buildEmailSubject ends with), with the body and attachments given
 * (none from the form; a null body leaves only the debug text in app-info.txt).
 */
public final class EmailSupportFragmentViewModel$emailSupport$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final EmailSupportViewModel owner;
    public final String text;
    public final String body;
    public final ArrayList attachments;

    public EmailSupportFragmentViewModel$emailSupport$1(EmailSupportViewModel owner, String text, String body, ArrayList attachments, Continuation<?> completion) {
        this.owner = owner;
        this.text = text;
        this.body = body;
        this.attachments = attachments;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return owner.useCase.emailSupport(text, body, attachments, continuation);
    }
}
