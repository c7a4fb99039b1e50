/*
 * A SessionToken built from a package name, pid and uid, or from a platform RemoteUserInfo whose
 * three values it reads; the first constructor also calls CompatStubs.prepare and then passes the
 * values to CompatStubs.createRemoteUserInfo.
 */
package support.session;

import android.media.session.MediaSessionManager;

import app.compat.CompatStubs;

public final class RemoteSessionToken extends SessionToken {
    public RemoteSessionToken(String packageName, int pid, int uid) {
        super(packageName, pid, uid);
        CompatStubs.prepare();
        CompatStubs.createRemoteUserInfo(packageName, pid, uid);
    }

    public RemoteSessionToken(MediaSessionManager.RemoteUserInfo remoteUserInfo) {
        super(remoteUserInfo.getPackageName(), remoteUserInfo.getPid(), remoteUserInfo.getUid());
    }
}
