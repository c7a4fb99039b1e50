/*
 * Holds the map, permission-queue and platform-flag collaborators used for support email.
 * emailSupport switches to the default dispatcher and runs the email block there with the given
 * subject, body and attachments. It resumes the caller through the given continuation.
 */
package com.milalia.eptt.android.domain;

import builders.AlertUtils;

import app.coroutine.Dispatchers;
import kotlin.coroutines.Continuation;
import scheduling.DefaultDispatcher;
import app.ui.tunable.PlatformFlags;

import com.milalia.eptt.android.googlemap.domain.MapUseCaseHolder;

import java.util.ArrayList;

public final class EmailSupportUseCase {

    public final MapUseCaseHolder mapSupportUseCase;
    public final PermissionQueueUseCase permissionQueueUseCase;
    public final PlatformFlags uiTunables;

    public EmailSupportUseCase(MapUseCaseHolder mapUseCaseHolder, PermissionQueueUseCase permissionQueueUseCase, PlatformFlags platformFlags) {
        com.google.gson.internal.bind.a_2.k("mapSupportUseCase", mapUseCaseHolder);
        com.google.gson.internal.bind.a_2.k("permissionQueueUseCase", permissionQueueUseCase);
        com.google.gson.internal.bind.a_2.k("uiTunables", platformFlags);
        this.mapSupportUseCase = mapUseCaseHolder;
        this.permissionQueueUseCase = permissionQueueUseCase;
        this.uiTunables = platformFlags;
    }

    /**
     * Returns whatever withContext returns for the block. That is the suspended marker while the
     * block is still running, or the block's own result once it is done.
     */
    public final Object emailSupport(String subject, String body, ArrayList attachments, Continuation continuation) {
        DefaultDispatcher dispatcher = Dispatchers.defaultDispatcher;
        return AlertUtils.withContext(dispatcher, new EmailSupportUseCase$emailSupport$2(subject, this, body, attachments, null), continuation);
    }
}
