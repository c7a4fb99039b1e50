package com.milalia.eptt.android.domain;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The block that EmailSupportUseCase.emailSupport runs on the default dispatcher: builds and sends
 * the support email with the device, map and permission state (EmailSupportBlock.emailSupportBlock).
 */
public final class EmailSupportUseCase$emailSupport$2 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final String subject;
    public final EmailSupportUseCase useCase;
    public final String body;
    public final ArrayList<String> attachments;

    public EmailSupportUseCase$emailSupport$2(String subject, EmailSupportUseCase useCase, String body, ArrayList<String> attachments, Continuation<?> completion) {
        this.subject = subject;
        this.useCase = useCase;
        this.body = body;
        this.attachments = attachments;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        EmailSupportBlockKt.emailSupportBlock(useCase, subject, body, attachments);
        return Unit.INSTANCE;
    }
}
