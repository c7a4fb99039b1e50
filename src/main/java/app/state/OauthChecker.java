/*
 * Reports whether OAuth is active by reading the core manager of the bound chat service. When that
 * manager is reachable, the method first logs the OAuth flag, whether the current configuration is
 * a valid OAuth configuration, and the manager's pending code and name, and then returns the flag.
 */
package app.state;

import app.injection.ChatServiceConnection;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.core.common.Helpers;

public final class OauthChecker {
    public final CoreStateAccessor commonUseCase;

    public OauthChecker(CoreStateAccessor coreStateAccessor) {
        a_2.k("commonUseCase", coreStateAccessor);
        this.commonUseCase = coreStateAccessor;
    }

    public final boolean isOauthActive() {
        LocalBinder binder;
        PttService manager;
        Boolean oauthEnabled;
        // Every link in this chain can be missing: the service may not be bound, the binder may be
        // null, or there may be no manager. Any of these leaves the flag null instead of reading
        // it.
        if (ChatServiceConnection.bound && (binder = ChatServiceConnection.serviceCore) != null && (manager = binder.service.coreManager) != null) {
            StringBuilder sb = new StringBuilder("isOauthActive isOauth=");
            sb.append(manager.oauthEnabled);
            sb.append(" configHasOauthField=");
            CoreStateAccessor commonUseCase = this.commonUseCase;
            sb.append(Helpers.isValidOAuthConfig(commonUseCase.getConfiguration()));
            sb.append(" oauthUrl=");
            sb.append(manager.pendingCode);
            sb.append(" oauthMethod=");
            com.bumptech.glide.d_2.u(sb, manager.pendingName, "OUC");
            oauthEnabled = manager.oauthEnabled;
        }
        else {
            oauthEnabled = null;
        }
        return a_2.d((Object) oauthEnabled, (Object) true);
    }
}
