package app.fragment.listeners;

import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.callmanager.CallManager;
import app.callmanager.SetAccessTokenTask;
import app.callmanager.SetGrantCodeTask;
import app.injection.ChatServiceConnection;
import app.util.StringUtils;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.fragment.OauthFragment;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.jcommon.Debugger;
import kotlin.jvm.internal.Intrinsics;

public final class OauthRedirectClient extends WebViewClient {

    public final OauthFragment fragment;

    public OauthRedirectClient(OauthFragment fragment) {
        this.fragment = fragment;
    }

    public boolean handleRedirect(Uri redirectUri) {
        Debugger.s("OF", "redirect uri=" + redirectUri);

        boolean isMatch =
                StringUtils.equalsText(redirectUri.getScheme(), "https", false)
                        && StringUtils.equalsText(redirectUri.getHost(), "localhost", false);

        if (isMatch) {
            OauthFragment fragment = this.fragment;
            boolean success;

            // The fragment's response type picks the flow: the "code" branch reads the code query
            // parameter, and any other response type reads access_token.
            if (com.google.gson.internal.bind.a_2.d(fragment.getResponseType(), "code")) {
                String grantCode = redirectUri.getQueryParameter("code");
                if (grantCode == null) {
                    // A missing parameter becomes the "bad_code" sentinel, and success is then
                    // tested against it, so an absent code ends on the shared failure path below.
                    grantCode = "bad_code";
                }

                success = !com.google.gson.internal.bind.a_2.d(grantCode, "bad_code");
                if (success) {
                    String title = fragment.X(R.string.signing_in_title);
                    com.google.gson.internal.bind.a_2.j("getString(R.string.signing_in_title)", title);
                    String message = fragment.X(R.string.signing_in_message);
                    com.google.gson.internal.bind.a_2.j("getString(R.string.signing_in_message)", message);
                    fragment.showSigningIn(title, message);

                    // The use case must already be initialised; if it is not, this throws after
                    // the signing-in state is shown but before any task is posted.
                    if (fragment.useCase == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("useCase");
                        throw null;
                    }

                    // The grant code is posted only when the service is bound and both the binder
                    // and its coreManager exist; if any of them is missing nothing is posted, yet
                    // success stays true, so no failure dialog appears.
                    if (ChatServiceConnection.bound) {
                        LocalBinder binder = ChatServiceConnection.serviceCore;
                        if (binder != null) {
                            PttService coreManager = binder.service.coreManager;
                            if (coreManager != null) {
                                CallManager callManager = coreManager.coreClient;
                                SetGrantCodeTask setGrantCodeTask = new SetGrantCodeTask(callManager, grantCode);
                                callManager.eventQueue.post(setGrantCodeTask);
                            }
                        }
                    }
                } else {
                    Debugger.w("OF", "Fail redirect grantCode");
                }

            } else {
                String accessToken = redirectUri.getQueryParameter("access_token");
                if (accessToken == null) {
                    // Same sentinel pattern as the grant-code branch, with "bad_token" standing
                    // for a missing access_token parameter.
                    accessToken = "bad_token";
                }

                success = !com.google.gson.internal.bind.a_2.d(accessToken, "bad_token");
                if (success) {
                    final String signingInTitle = fragment.X(R.string.signing_in_title);
                    com.google.gson.internal.bind.a_2.j("getString(R.string.signing_in_title)", signingInTitle);
                    String signingInMessage = fragment.X(R.string.signing_in_message);
                    com.google.gson.internal.bind.a_2.j("getString(R.string.signing_in_message)", signingInMessage);
                    fragment.showSigningIn(signingInTitle, signingInMessage);

                    if (fragment.useCase == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("useCase");
                        throw null;
                    }

                    if (ChatServiceConnection.bound) {
                        LocalBinder binder = ChatServiceConnection.serviceCore;
                        if (binder != null) {
                            PttService coreManager = binder.service.coreManager;
                            if (coreManager != null) {
                                CallManager callManager = coreManager.coreClient;
                                SetAccessTokenTask setAccessTokenTask = new SetAccessTokenTask(callManager, accessToken);
                                callManager.eventQueue.post(setAccessTokenTask);
                            }
                        }
                    }
                } else {
                    Debugger.w("OF", "Fail redirect accessToken");
                }
            }

            // Cookies are cleared and further cookies refused after every matching redirect,
            // successful or not, so a reloaded auth page starts without the cookies from this
            // attempt.
            CookieManager instance = CookieManager.getInstance();
            instance.setAcceptCookie(false);
            instance.removeAllCookies(null);

            // On failure the auth page is reloaded before the alert is built, so the sign-in page
            // is already back behind the dialog.
            if (!success) {
                fragment.loadAuthPage();
                DialogFactory dialogFactory = fragment.getDialogFactory();
                String alertTitle = fragment.X(R.string.alert);
                com.google.gson.internal.bind.a_2.j("getString(R.string.alert)", alertTitle);
                String failureMsg = fragment.X(R.string.activation_failure);
                com.google.gson.internal.bind.a_2.j("getString(R.string.activation_failure)", failureMsg);
                DialogFactory.showNoOpDialogWithDefaults(dialogFactory, alertTitle, failureMsg, "ERROR", null, 8);
            }

            return true;
        }

        return false;
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        Debugger.w("OF", "onReceivedSslError: " + sslError);
        // Passing the error on to the default WebViewClient handling cancels the load, so the page
        // with the certificate problem is not shown.
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String redirectUrl) {
        com.google.gson.internal.bind.a_2.k("view", view);
        com.google.gson.internal.bind.a_2.k("redirectUrl", redirectUrl);
        Uri redirectUri = Uri.parse(redirectUrl);
        com.google.gson.internal.bind.a_2.j("parse(redirectUrl)", redirectUri);
        // This String overload and the WebResourceRequest overload below reach the same logic;
        // super is consulted only when handleRedirect returns false.
        return handleRedirect(redirectUri) || super.shouldOverrideUrlLoading(view, redirectUrl);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        com.google.gson.internal.bind.a_2.k("view", view);
        com.google.gson.internal.bind.a_2.k("request", request);
        Uri redirectUri = request.getUrl();
        com.google.gson.internal.bind.a_2.j("request.url", redirectUri);
        return handleRedirect(redirectUri) || super.shouldOverrideUrlLoading(view, request);
    }
}
