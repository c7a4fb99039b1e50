/*
 * Chooses the screen shown after a sign-out. It logs the OAuth state under the AUC tag, dismisses
 * the SIGNING_OUT dialog, and then opens either the OAuth screen or the activation screen. The
 * OAuth route is taken only when the OAuth checker reports active and the view model is not
 * activated. The current screen is read first so the OAuth screen is not opened again while
 * already showing. The constructor receives a permission use case but does not store it.
 */
package app.state;

import logging.Logger2;

import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.navigation.ESChatScreen;
import com.milalia.eptt.android.viewmodel.ActivationViewModel;
import com.milalia.eptt.android.viewmodel.InitViewModel;
import com.milalia.eptt.jcommon.Debugger;

import com.google.gson.internal.bind.a_2;

public final class ActivationScreenController {
    public final DialogFactory dialogFactory;
    public final CoreStateAccessor commonUseCase;
    public final ESChatNavigation navigation;
    public final OauthChecker oauthUseCase;

    public ActivationScreenController(final DialogFactory dialogFactory,
                                      final PermissionUseCase permissionUseCase,
                                      final CoreStateAccessor commonUseCase,
                                      final ESChatNavigation navigation,
                                      final OauthChecker oauthUseCase) {
        a_2.k("dialogFactory", dialogFactory);
        a_2.k("permissionUseCase", permissionUseCase);
        a_2.k("commonUseCase", commonUseCase);
        a_2.k("navigation", navigation);
        a_2.k("oauthUseCase", oauthUseCase);
        this.dialogFactory = dialogFactory;
        this.commonUseCase = commonUseCase;
        this.navigation = navigation;
        this.oauthUseCase = oauthUseCase;
    }

    public final void navigateToSignOutScreen(final ActivationViewModel activationViewModel) {
        a_2.k("activationViewModel", activationViewModel);
        Logger2.appendAndLog((new StringBuilder("navigateToSignOutScreen isOauthActive=")).append(this.oauthUseCase.isOauthActive()).append(" isOauthFailureActive="), activationViewModel.activated, "AUC");
        // Dismissing before the branch closes the signing-out dialog on both paths.
        this.dialogFactory.dismissDialog("SIGNING_OUT");
        // Example: OAuth active, activated false and current screen Activation leads to
        // navigateTo(OauthScreen); OAuth active with activated true falls to the else branch and
        // opens Activation.
        if (this.oauthUseCase.isOauthActive() && !activationViewModel.activated) {
            Logger2.appendAndLog(new StringBuilder("navigateToOauthScreenIfApplicable initState=null force=true oathFailure="), activationViewModel.activated, "AUC");
            final InitViewModel.InitState.State initState = InitViewModel.InitState.State.INITIALIZING;
            if (this.oauthUseCase.isOauthActive()) {
                final ESChatNavigation currentNavigation = this.navigation;
                final ESChatScreen currentScreen;
                // Skips navigation when the OAuth screen is already current, so repeated calls do
                // not open it twice.
                if ((currentScreen = currentNavigation.getCurrentScreen()) != ESChatScreen.OauthScreen && !activationViewModel.activated) {
                    Debugger.i("AUC", "navigateToOauthScreenOnActivatingIfApplicable show");
                    currentNavigation.navigateTo(ESChatScreen.OauthScreen);
                }
            }
        } else {
            // Reached when OAuth is inactive, or when it is active but the view model is
            // activated.
            this.navigation.navigateTo(ESChatScreen.Activation);
        }

    }
}
