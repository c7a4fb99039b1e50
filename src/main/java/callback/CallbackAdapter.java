/*
 * Routes callbacks from the core's transport, registration, list, location and messaging layers to
 * one target object each, picking the target's type from a numeric kind set by the constructor.
 * Each callback either casts the target to one fixed type or switches on kind, and the default
 * branch of each switch takes the remaining kinds. Transport callbacks (sendText, flush, send,
 * onData, onEvent) hand their work to the target's executor or context instead of running it on
 * the caller's thread. onResponseData parses web-service bodies and onError turns failures into
 * result codes, then both notify the configuration, list, location, support or messaging listener.
 * kind and target are set once in a constructor, and every later call depends on the two agreeing.
 */
package callback;

import androidx.emoji2.text.n_2;

import com.milalia.eptt.android.service.ManagerCallbacks;
import com.milalia.eptt.android.service.CoreStartCallback;
import com.milalia.eptt.core.common.CallHistEntry;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.Helpers;
import com.milalia.eptt.core.common.List;
import com.milalia.eptt.core.common.ListManagementResponse;
import com.milalia.eptt.core.common.LocationInfo;
import com.milalia.eptt.core.common.LocationManagerResponse;
import com.milalia.eptt.core.common.Message;
import com.milalia.eptt.core.common.MessageContent;
import com.milalia.eptt.core.common.MessageDeliveryStatus;
import com.milalia.eptt.core.common.MessageManagerResponse;
import com.milalia.eptt.core.common.MessageMetaData;
import com.milalia.eptt.core.common.MessageParticipant;
import com.milalia.eptt.core.common.MessageStatusMetaData;
import com.milalia.eptt.core.common.MessagingTransactionType;
import com.milalia.eptt.core.common.NamedLocationInfo;
import com.milalia.eptt.core.common.OauthAccessToken;
import com.milalia.eptt.core.common.Packet;
import com.milalia.eptt.core.common.Participant;
import com.milalia.eptt.core.common.TransactionProcessorError;
import com.milalia.eptt.core.platform.DataHandler;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.platform.LocationListener;
import com.milalia.eptt.core.platform.NetworkTypeNames;
import com.milalia.eptt.core.platform.MessageSink;
import com.milalia.eptt.core.platform.JsonParser;
import com.milalia.eptt.core.webservice.WebserviceFailureResponse;
import com.milalia.eptt.jcommon.Debugger;
import com.milalia.eptt.jcommon.NetworkPlatform;
import com.milalia.eptt.jcommon.VoicePrivacyManager;

import java.util.Date;

import app.tasks.CallTask;

import app.connection.ConnectionState;

import app.menu2.CallEventHub;

import crypto.KeyPairException;

import listmanagement.ListManagementClient;
import lookup.ContactLookupTask;
import util.Logger2;

import app.call2.CallData;
import app.call2.CallInstance;
import app.call2.SessionEventTask;

import registration.RegistrationProtocol;

import listmanager.BackInvokedCompat;
import listmanager.MessageStore;

import lists.ListProcessor;
import lists.ListLoader;

import app.sod.EventTask;
import jobs.TextTask;

import state.BaseState;

import protocol.BleSubscriptionHandler;
import protocol.HostEntry;
import protocol.SocketConnection;

import app.location.LocationReporter;
import location.VoiceCallState;

import task.TaskRunner;

import app.callmanager.CallManager;
import app.callmanager.ConfigUpdateErrorHandler;
import app.callmanager.CoreEventHandler;
import app.callmanager.CoreListener;
import app.callmanager.SetEntryDndTask;
import app.callmanager.EventForwarder;
import app.callmanager.ServerConfig;

import app.messaging2.GetMessageStatusListTask;
import app.messaging2.MessageRequestItem;
import app.messaging2.MessagingManager;

import app.transaction.ErrorHandler;
import transaction.ResponseHandler;
import app.transaction.TransactionProcessor;
import app.transaction.TransactionRequest;

/**
 * One adapter serves one target. A caller must send it only the callbacks that its target's kind
 * handles, because every method casts target without an instanceof check, and a mismatch throws
 * ClassCastException.
 */
public final class CallbackAdapter implements ResponseHandler, MessageSink, BleSubscriptionHandler, LocationListener, DataHandler {
    /**
     * 0 = {@link ConfigUpdateRequester}
     * 1 = {@link SocketConnection}
     * 2 = {@link TaskRunner}
     * 3 = {@link RegistrationProtocol}
     * 4 = {@link MessageStore}
     * 5 = {@link ListProcessor}
     * 6 = {@link ListSyncer}
     * 7 = {@link VoiceCallState}
     * 8 = {@link LocationReporter}
     * 9 = {@link SupportUploader}
     * 10 = {@link MessagingManager}
     * 11 = {@link TransactionProcessor}
     */
    public int kind;

    /**
     * The object that receives the callbacks. Its runtime type must match kind. It is final, so an
     * adapter never changes targets, but kind is public and can still be changed after
     * construction.
     */
    public final Object target;

    /**
     * Pairs any kind with any target, including kind 9, which has no typed constructor. Nothing
     * checks that the kind and the target's type agree.
     */
    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 3 is the branch that sendText and flush take by default. Its listener must be a
     * CoreEventHandler wherever the callbacks reach the CallManager.
     */
    public CallbackAdapter(RegistrationProtocol registration) {
        kind = 3;
        target = registration;
    }

    public CallbackAdapter(ConfigUpdateRequester configUpdateRequester) {
        kind = 0;
        target = configUpdateRequester;
    }

    public CallbackAdapter(MessageStore messageStore) {
        kind = 4;
        target = messageStore;
    }

    public CallbackAdapter(ListProcessor listProcessor) {
        kind = 5;
        target = listProcessor;
    }

    /**
     * A ListLoader is stored as kind 6. That is the list-syncer case in both onError and
     * onResponseData, which reach its listener and parser.
     */
    public CallbackAdapter(ListLoader listSyncer) {
        kind = 6;
        target = listSyncer;
    }

    public CallbackAdapter(SocketConnection socketConnection) {
        kind = 1;
        target = socketConnection;
    }

    public CallbackAdapter(VoiceCallState voiceCallState) {
        kind = 7;
        target = voiceCallState;
    }

    /**
     * Kind 8 is handled only by reportLocation, which casts the target to LocationReporter without
     * switching on kind.
     */
    public CallbackAdapter(LocationReporter channelListUseCase) {
        kind = 8;
        target = channelListUseCase;
    }

    public CallbackAdapter(TaskRunner taskRunner) {
        kind = 2;
        target = taskRunner;
    }

    public CallbackAdapter(MessagingManager messagingManager) {
        kind = 10;
        target = messagingManager;
    }

    /**
     * Kind 11 is served by onData and onEvent, which post work onto the transaction processor's
     * context.
     */
    public CallbackAdapter(TransactionProcessor transactionProcessor) {
        kind = 11;
        target = transactionProcessor;
    }

    /**
     * For a socket (kind 1), the text goes into a TextTask submitted to the connection's
     * dnsResolver executor. Every other kind treats the target as a registration protocol and
     * reads the text as the URL of a config update.
     */
    @Override
    public void sendText(String text) {
        switch (kind) {
            case 1: {
                SocketConnection socketConnection = (SocketConnection) target;
                // The socket is read now and handed to the task, so the task gets the socket that
                // was current when the call was made. The trailing 1 is passed through unchanged.
                socketConnection.dnsResolver.submit(new TextTask(socketConnection, socketConnection.socket, text, 1));
                break;
            }
            default: {
                DebugLogger.debug0(2, "RP: Got configUpdateInd");
                // The CallManager is reached through the registration's listener, which must be a
                // CoreEventHandler. That handler's core field supplies the manager.
                CallManager callManager = ((CoreEventHandler) ((RegistrationProtocol) target).listener).core;
                // Session state 9 is set and the registration modules are stopped before the
                // config request is sent. The request reuses the provisioned device token, and
                // true is passed through to sendConfigUpdate.
                callManager.setSessionState(9);
                DebugLogger.debug0(32, "CM: Do config update, url=" + text + ", username=" + callManager.configuration.username);
                CallManager.stopRegistrationModules(callManager);
                String deviceToken = callManager.provisionInfo.deviceToken;
                callManager.provisionModule.sendConfigUpdate(text, deviceToken, true);
                break;
            }
        }
    }

    /**
     * For a socket (kind 1), an EventTask with code 3 and the current socket is posted to the
     * connection's executor. Every other kind resets the session through the registration listener
     * instead.
     */
    @Override
    public void flush() {
        switch (kind) {
            case 1: {
                SocketConnection socketConnection = (SocketConnection) target;
                socketConnection.dnsResolver.post(new EventTask(socketConnection, 3, socketConnection.socket));
                break;
            }
            default:
                ((CoreEventHandler) ((RegistrationProtocol) target).listener).onSessionReset();
                break;
        }
    }

    /**
     * List-processor callbacks (kind 5) log the list type and the bundle size, then pass their
     * arguments to the ListProcessor unchanged. hostEntries must be non-null because its length is
     * read for the log line.
     */
    public void onListRowBundle(int listType, HostEntry[] hostEntries) {
        ListProcessor listProcessor = (ListProcessor) target;
        DebugLogger.debug3(8, "LP: listRowBundleMsgInd: ", listType, ":", hostEntries.length);
        listProcessor.listRowBundle(listType, hostEntries);
    }

    /**
     * Same as onListRowBundle, but for ad hoc entries that carry no list type. The array must be
     * non-null for the log line.
     */
    public void onListRowBundleAdhoc(HostEntry[] hostEntries) {
        ListProcessor listProcessor = (ListProcessor) target;
        DebugLogger.debug1(8, "LP: listRowBundleAdhocIeInd: ", hostEntries.length);
        listProcessor.listRowBundleAdhoc(hostEntries);
    }

    /**
     * Marks the end of a list transfer. The type and sequence number are logged and then forwarded
     * to listComplete.
     */
    public void onListComplete(int listType, int listSequenceNumber) {
        ListProcessor listProcessor = (ListProcessor) target;
        DebugLogger.debug3(8, "LP: listCompleteMsgInd: ", listType, ":", listSequenceNumber);
        listProcessor.listComplete(listType, listSequenceNumber);
    }

    /**
     * Queues the packet as a SessionEventTask on the connection's executor, together with the
     * socket current at call time. The target must be a SocketConnection whatever kind holds.
     */
    @Override
    public void send(Packet packet) {
        SocketConnection socketConnection = (SocketConnection) target;
        socketConnection.dnsResolver.post(new SessionEventTask(socketConnection, socketConnection.socket, packet, 2));
    }

    /**
     * Raw bytes are posted to the transaction processor's context as an EventTask with code 6.
     * They are handled on that context, not on the thread that delivered them.
     */
    @Override
    public void onData(byte[] data) {
        TransactionProcessor transactionProcessor = (TransactionProcessor) target;
        transactionProcessor.context.post(new EventTask(transactionProcessor, 6, data));
    }

    /**
     * Transport events are wrapped in an ErrorHandler and posted to the same context as onData, so
     * data and events are handled on one queue.
     */
    @Override
    public void onEvent(int eventType, int eventCode, String extra) {
        TransactionProcessor transactionProcessor = (TransactionProcessor) target;
        transactionProcessor.context.post(new ErrorHandler(transactionProcessor, eventType, eventCode, extra));
    }

    /**
     * Forwarded to whichever BaseState is current, so the effect depends on the registration's
     * state when the parameters arrive.
     */
    public void onCallParams(int set, int reason, int conversion, boolean reverseCharge, int bandwidth, int domain, int serviceType, boolean isMulticast, boolean isRecording) {
        RegistrationProtocol registrationProtocol = (RegistrationProtocol) target;
        registrationProtocol.currentState.handleResponse(set, reason, conversion, reverseCharge, bandwidth, domain, serviceType, isMulticast, isRecording);
    }

    /**
     * Key material goes to the current state's onKeyAgreement. The three arrays are passed as they
     * are, with no length checks here.
     */
    public void onKeyData(int keyType, int keyIndex, byte[] firstKey, byte[] secondKey, byte[] thirdKey) {
        RegistrationProtocol registrationProtocol = (RegistrationProtocol) target;
        registrationProtocol.currentState.onKeyAgreement(keyType, keyIndex, firstKey, secondKey, thirdKey);
    }

    /** The server's name for this user (kind 3): it replaces the configuration's username. */
    public void onUsername(String username) {
        CallManager callManager = ((CoreEventHandler) ((RegistrationProtocol) target).listener).core;
        DebugLogger.debug1(8, "RP: Got username: ", username);
        // If no configuration exists yet, the username is dropped and stored nowhere else.
        if (callManager.configuration != null) {
            callManager.configuration.username = username;
        }
    }

    /**
     * Authentication entries go to the current state, which decides how entryType and listItem are
     * used.
     */
    public void onEntry(int entryType, byte[] entryData, int listItem) {
        RegistrationProtocol registrationProtocol = (RegistrationProtocol) target;
        registrationProtocol.currentState.onAuthenticationData(entryType, entryData, listItem);
    }

    /**
     * Checks the server's ECDSA signature over the stored challenge. On success the method only
     * sets serverAuthenticated. On failure the registration stops and the listener gets a failure
     * code that depends on the status of the server's public key.
     */
    public void onChallengeResponse(byte[] authenticationKey, byte[] alias) {
        RegistrationProtocol registrationProtocol = (RegistrationProtocol) target;
        ConnectionState connectionState = ConnectionState.STOPPED;
        BaseState state = registrationProtocol.currentState;
        VoicePrivacyManager vplibInterface = registrationProtocol.certificateStore;
        // A response that arrives in any state other than AUTHENTICATING is only logged, and
        // verification still goes ahead.
        if (state.getState() != ConnectionState.AUTHENTICATING) {
            DebugLogger.debug1(2, "RP: ChallengeResponse in wrong state ", registrationProtocol.currentState.getState());
        }
        // Both fields are reset before verifying, so a thrown exception or a failed check leaves
        // the server unauthenticated. challengeSequence becomes -1 on every response, whatever the
        // outcome.
        registrationProtocol.serverAuthenticated = false;
        registrationProtocol.challengeSequence = -1;
        try {
            if (!vplibInterface.verifyEcDsaSignature(registrationProtocol.challenge, authenticationKey, alias)) {
                DebugLogger.debug0(1, "RP: Server ChallengeResponse failed");
            } else {
                registrationProtocol.serverAuthenticated = true;
            }
        } catch (KeyPairException e) {
            DebugLogger.exception(e);
        } finally {
            // finally runs after success, failure and exception alike, but only an unauthenticated
            // outcome acts.
            if (!registrationProtocol.serverAuthenticated) {
                int serverPublicKeyStatus;
                // The key status is looked up by the configured server name before the state
                // changes, so it reflects the key used for this check.
                serverPublicKeyStatus = vplibInterface.isServerPublicKeyValid(registrationProtocol.configuration.serverName);
                // The state becomes STOPPED before the listener is told. Code the listener runs
                // therefore already sees a stopped registration.
                registrationProtocol.setState(connectionState);
                // Key status 0 reports code 8 with no text, 10 reports 13, and 11 reports 12. Any
                // other status reports 14 with the status in the text; for example, status 5 gives
                // onRegisterFail(14, Logger2.format("vplib error=", 5)).
                if (serverPublicKeyStatus == 0) {
                    ((CoreEventHandler) registrationProtocol.listener).onRegisterFail(8, null);
                } else if (serverPublicKeyStatus == 10) {
                    ((CoreEventHandler) registrationProtocol.listener).onRegisterFail(13, "Server public key expired");
                } else if (serverPublicKeyStatus == 11) {
                    ((CoreEventHandler) registrationProtocol.listener).onRegisterFail(12, "Server public key name mismatch");
                } else {
                    ((CoreEventHandler) registrationProtocol.listener).onRegisterFail(14, Logger2.format("vplib error=", serverPublicKeyStatus));
                }
            }
        }
    }

    /**
     * Handles failed web-service transactions. Each kind logs the error, most kinds also emit an
     * event line with the error name and the network status, and then report a result code to
     * their listener. typeName stays "UNKNOWN" unless the request state matches a known type.
     */
    public void onError(TransactionRequest request, int error, String extra) {
        String typeName = "UNKNOWN";
        switch (kind) {
            // Config update failures pass error and extra through unchanged. No event line is
            // logged for them.
            case 0:
                ((ConfigUpdateErrorHandler) ((ConfigUpdateRequester) target).callback).onConfigUpdateError(error, extra);
                return;
            case 4: {
                DebugLogger.debug3(1, "LMv2: error: ", error, ": ", extra);
                Object[] args = new Object[3];
                args[0] = TransactionProcessorError.getName(error);
                // The request state picks the TYPE label of the event line. 4099 is labelled
                // BLOCK, and any unmatched state keeps "UNKNOWN".
                switch (request.state) {
                    case ListManagementClient.LIST_CHANGE:
                        typeName = "NON_SEARCH";
                        break;
                    case ListManagementClient.SEARCH:
                        typeName = "SEARCH";
                        break;
                    case ContactLookupTask.CONTACT_INFO:
                        typeName = "CONTACT_INFO";
                        break;
                    case 4099:
                        typeName = "BLOCK";
                        break;
                    default:
                        break;
                }
                args[1] = typeName;
                MessageStore msgStore = (MessageStore) target;
                args[2] = NetworkTypeNames.toName(((NetworkPlatform) msgStore.networkPlatform).getHostStatus());
                DebugLogger.event("LIST_MANAGER ERROR=%s TYPE=%s NETWORK=%s", args);
                // A failed BackInvokedCompat request whose start callback has startCore set marks
                // that callback's group entry as blocked. The callback's context must be a
                // SetEntryDndTask, and its dndState entry must be a GroupList.Entry.
                if (request instanceof BackInvokedCompat) {
                    CoreStartCallback startCallback = ((BackInvokedCompat) request).startCallback;
                    if (startCallback != null) {
                        SetEntryDndTask task = (SetEntryDndTask) startCallback.context;
                        if (startCallback.startCore) {
                            ((GroupList.Entry) task.dndState.entry).blocked = true;
                        }
                    }
                }
                // Errors 3, 4 and 7 report result 2, error 6 reports nothing, and any other error
                // reports 14. For example, error 5 gives notifyResult(14).
                if (error != 3 && error != 4 && error != 7) {
                    if (error != 6) {
                        msgStore.callback.notifyResult(14);
                    }
                } else {
                    msgStore.callback.notifyResult(2);
                }
                return;
            }
            case 6: {
                Object[] args = new Object[2];
                args[0] = TransactionProcessorError.getName(error);
                ListLoader listSyncer = (ListLoader) target;
                args[1] = NetworkTypeNames.toName(listSyncer.networkPlatform.getHostStatus());
                DebugLogger.event("LIST_SYNCER ERROR=%s NETWORK=%s", args);
                // Error 5 maps to result 1 and every other error maps to 0. extra is forwarded as
                // the detail text.
                int result = error == 5 ? 1 : 0;
                listSyncer.listener.reportError(result, extra);
                return;
            }
            case 7: {
                DebugLogger.debug3(1, "LOCMv2: error=", error, ", extra=", extra);
                Object[] args = new Object[3];
                args[0] = TransactionProcessorError.getName(error);
                // Only GET_LOCATIONS and state 8193 get a type label. Every error, whatever its
                // code, ends in notifyResult(34, extra).
                int state = request.state;
                if (state != VoiceCallState.GET_LOCATIONS) {
                    if (state == 8193) {
                        typeName = "BULK_UPLOAD";
                    }
                } else {
                    typeName = "GET_LOCATIONS";
                }
                args[1] = typeName;
                VoiceCallState voiceCallState = (VoiceCallState) target;
                args[2] = NetworkTypeNames.toName(((NetworkPlatform) voiceCallState.networkPlatform).getHostStatus());
                DebugLogger.event("LOCATION_MANAGER ERROR=%s TYPE=%s NETWORK=%s", args);
                voiceCallState.callback.notifyResult(34, extra);
                return;
            }
            case 9: {
                // A kind 9 target is a ServerConfig whose config field must be an EventForwarder.
                // Errors reach the app through that forwarder's call manager.
                EventForwarder supportManager = (EventForwarder) ((ServerConfig) target).config;
                DebugLogger.debug3(1, "CM: SM error=", error, ", extra=", extra);
                // extra is appended only when it is non-null. Error 2 with extra "x" gives
                // "error=2, detail=x", and with a null extra just "error=2". The text is reported
                // with code 58.
                String detail = new StringBuilder("error=").append(error).append(extra != null ? ", detail=".concat(extra) : "")
                        .toString();
                ((ManagerCallbacks) supportManager.callManager.callback).reportError(58, detail);
                return;
            }
            // Handles messaging errors, which covers kind 10 and every kind without a case of its
            // own. The message id comes from MessageRequestItem requests and is -1 for any other
            // request.
            default: {
                DebugLogger.debug3(8, "MMv2: error: ", error, ":", extra);
                int state = request.state;
                int mid;
                if (request instanceof MessageRequestItem) {
                    mid = ((MessageRequestItem) request).messageId;
                } else {
                    mid = -1;
                }
                Object[] args = new Object[4];
                args[0] = TransactionProcessorError.getName(error);
                args[1] = MessagingTransactionType.getName(state);
                args[2] = mid;
                MessagingManager messagingManager = (MessagingManager) target;
                args[3] = NetworkTypeNames.toName(((NetworkPlatform) messagingManager.host).getHostStatus());
                DebugLogger.event("MESSAGE_MANAGER ERROR=%s TYPE=%s MID=%d NETWORK=%s", args);
                // Error 5 reports 100, errors 3, 4 and 7 report 1, error 6 reports nothing, and
                // anything else reports 101. For example, error 9 gives onMessageError(mid, state,
                // 101).
                if (error == 5) {
                    messagingManager.observer.onMessageError(mid, state, 100);
                } else if (error != 4 && error != 3 && error != 7) {
                    if (error != 6) {
                        messagingManager.observer.onMessageError(mid, state, 101);
                    }
                } else {
                    messagingManager.observer.onMessageError(mid, state, 1);
                }
                return;
            }
        }
    }

    /**
     * Handles successful web-service responses. Each kind turns the body into a string and parses
     * it with its own parser. When parsing fails, the parser's last recorded error selects the
     * result code.
     */
    public void onResponseData(TransactionRequest transactionRequest, byte[] data) {
        switch (kind) {
            case 0: {
                ConfigUpdateRequester configUpdateRequester = (ConfigUpdateRequester) target;
                String string = Helpers.byteArrayToString(data);
                int length = string.length();
                // The chunked dump runs only when filter bit 32 is enabled, which saves the
                // substring work otherwise. For example, a 2500-character body logs chunks of
                // 1024, 1024 and 452 characters.
                if ((DebugLogger.getFilter() & 32) == 32) {
                    DebugLogger.debug0(32, "CU: Got data: ");
                    // Dump the raw data in chunks of at most 1024 characters
                    for (int offset = 0; offset < length; offset += 1024) {
                        int chunkLength = length - offset;
                        if (1024 <= chunkLength) {
                            chunkLength = 1024;
                        }
                        DebugLogger.debug0(32, string.substring(offset, offset + chunkLength));
                    }
                }
                JsonParser responseParser;
                responseParser = configUpdateRequester.jsonParser;
                // When pending is set, the body is read as an access-token response rather than as
                // a configuration, and the method returns within this block.
                if (configUpdateRequester.pending) {
                    OauthAccessToken oauthAccessToken = responseParser.parseAccessTokenResponse(string);
                    // A token with an access_token value leads to the config fetch. A null token
                    // or a missing value falls through to ERROR_BAD_CONFIG with code 5.
                    if (oauthAccessToken != null && oauthAccessToken.access_token != null) {
                        ConfigUpdateErrorHandler handler = (ConfigUpdateErrorHandler) configUpdateRequester.callback;
                        DebugLogger.debug0(8, "CM: Got access token. Try to get config");
                        CallManager callManager = handler.callManager;
                        // A token that arrives after the core stopped is dropped. The method still
                        // returns without reporting an error.
                        if (callManager.coreRunning) {
                            // Sets session state 10 and stops the registration modules before
                            // requesting the configuration with the OAuth config URL, the device
                            // token and the new access token. The state 10 check on a later user
                            // config depends on this value.
                            callManager.setSessionState(10);
                            CallManager.stopRegistrationModules(callManager);
                            DebugLogger.event("CONFIG_UPDATE ACCESS_TOKEN NETWORK=%s", NetworkTypeNames.toName(callManager.eventBus.getHostStatus()));
                            callManager.provisionModule.sendAccessTokenRequest(callManager.configuration.oauthConfig.configUrl, callManager.provisionInfo.deviceToken, oauthAccessToken.access_token, null, null);
                        } else {
                            DebugLogger.debug0(2, "CM: Core not running. Drop access token.");
                        }
                        return;
                    }
                    ((ConfigUpdateErrorHandler) configUpdateRequester.callback).onConfigUpdateError(5, "Config Update Failure: ERROR_BAD_CONFIG");
                    return;
                }
                // The body is parsed into a fresh Configuration, so a failed parse never changes
                // the manager's current configuration.
                Configuration configuration = new Configuration();
                WebserviceFailureResponse.Failure failure = responseParser.parseConfigurationFile(configuration, string);
                if (failure == null) {
                    // If the parsed encoding differs from the system encoding, the same string is
                    // parsed again into a new object. The second result, including any failure,
                    // replaces the first.
                    if (!configuration.encoding.equalsIgnoreCase(Helpers.getSystemEncoding())) {
                        DebugLogger.debug3(2, "CU: The encoding of the received config did not match what we expected. Re-decode it. ", configuration.encoding, " != ", Helpers.getSystemEncoding());
                        configuration = new Configuration();
                        failure = responseParser.parseConfigurationFile(configuration, string);
                    }
                }
                // A web-service failure from either parse goes to onConfigUpdateWsError with its
                // code and the optional detail value, and nothing else is applied.
                if (failure != null) {
                    ConfigUpdateErrorHandler updateErrorHandler = (ConfigUpdateErrorHandler) configUpdateRequester.callback;
                    int code = failure.code;
                    WebserviceFailureResponse.Details des = failure.details;
                    updateErrorHandler.onConfigUpdateWsError(code, des != null ? des.value : null);
                    return;
                }
                // A provision config with a configUrl is handled first and always returns. One
                // without a configUrl falls through to the validity checks.
                if (configuration.provisionInfo != null) {
                    DebugLogger.debug0(8, "CU: Got provision config");
                    Configuration.ProvisionInfo provisionInfo = configuration.provisionInfo;
                    if ((provisionInfo.configUrl != null ? 1 : 0) != 0) {
                        ConfigUpdateErrorHandler handler = (ConfigUpdateErrorHandler) configUpdateRequester.callback;
                        DebugLogger.debug1(32, "CM: provisionConfigInd: ", provisionInfo);
                        CallManager callManager1 = handler.callManager;
                        if (callManager1.coreRunning) {
                            DebugLogger.event("CONFIG_UPDATE PROVISION_CONFIG NETWORK=%s", NetworkTypeNames.toName(callManager1.eventBus.getHostStatus()));
                            // The provisionInfo is stored and posted to the app as CallTask 28
                            // before the public key request goes to the config URL, so the app has
                            // the info before the key request is sent.
                            callManager1.provisionInfo = provisionInfo;
                            ManagerCallbacks appCallback = (ManagerCallbacks) callManager1.callback;
                            appCallback.handler.post(new CallTask(appCallback, 28, provisionInfo));
                            String configUrl = provisionInfo.configUrl;
                            String deviceToken = provisionInfo.deviceToken;
                            callManager1.provisionModule.sendPublicKeyRequest(configUrl, deviceToken);
                            return;
                        }
                        DebugLogger.debug0(2, "CM: Core not running. Drop provision config.");
                        return;
                    }
                }
                // isValid picks one of three paths. An invalid config that is still a valid OAuth
                // config starts user authentication. A valid config goes to the apply step.
                // Anything else ends in ERROR_BAD_CONFIG.
                boolean isValid = configuration.isValid();
                if (!isValid && Helpers.isValidOAuthConfig(configuration)) {
                    ConfigUpdateErrorHandler updateErrorHandler = (ConfigUpdateErrorHandler) configUpdateRequester.callback;
                    DebugLogger.debug0(8, "CM: oauthConfigInd");
                    CallManager cm = updateErrorHandler.callManager;
                    if (!cm.coreRunning) {
                        DebugLogger.debug0(2, "CM: Core not running. Drop oauth config.");
                    } else {
                        cm.configuration = configuration;
                        // The log filter is taken from featureKeyInts[5] as soon as the OAuth
                        // config is stored, so later log lines follow the new filter.
                        DebugLogger.setFilter(configuration.featureKeyInts[5]);
                        Helpers.setSystemEncoding(cm.configuration.encoding);
                        // Sets session state 15 and clears pendingSessionCount before asking the
                        // app to authenticate the user.
                        cm.setSessionState(15);
                        cm.pendingSessionCount = 0;
                        DebugLogger.event("CONFIG_UPDATE OAUTH_CONFIG NETWORK=%s", NetworkTypeNames.toName(cm.eventBus.getHostStatus()));
                        Configuration.OauthConfig oauthConfig = configuration.oauthConfig;
                        String oauthUrl = oauthConfig.oauthUrl;
                        String accessUrl = oauthConfig.accessUrl;
                        // An access URL selects the "code" response type, and an absent or empty
                        // one selects "token". For example, accessUrl "" yields "token".
                        String responseType = accessUrl != null && accessUrl.length() != 0 ? "code" : "token";
                        ManagerCallbacks appCallback = (ManagerCallbacks) cm.callback;
                        Debugger.s("MO", "userAuthenticationRequired: url=" + oauthUrl);
                        // The OAuth URL and the response type are posted to the app's handler, so
                        // the request runs on that handler's thread.
                        appCallback.handler.post(new n_2(appCallback, oauthUrl, responseType, 1));
                    }
                    return;
                }
                if (isValid) {
                    boolean[] featureKeys = configuration.featureKeys;
                    // Feature key 10 overrides key 9. When key 10 is set, key 9 is cleared before
                    // the config is applied.
                    if (featureKeys[10]) {
                        featureKeys[9] = false;
                    }
                    ConfigUpdateErrorHandler updateErrorHandler = (ConfigUpdateErrorHandler) configUpdateRequester.callback;
                    DebugLogger.debug1(32, "CM: userConfigInd: ", configuration);
                    CallManager callManager1 = updateErrorHandler.callManager;
                    if (!callManager1.coreRunning) {
                        DebugLogger.debug0(2, "CM: Core not running. Drop user config.");
                    } else if (callManager1.sessionState != 10 || configuration.userId > 0 && configuration.username != null && configuration.userToken >= 0 && configuration.serverName != null && configuration.serverPort > 0 && configuration.serverUrl != null && configuration.globalToken >= 0) {
                        Configuration previousConfiguration = callManager1.configuration;
                        // A first configuration skips this step. Otherwise a changed list URL or
                        // server URL calls retainTransactions with {2} on the queued transactions.
                        if (previousConfiguration != null) {
                            String listUrl = previousConfiguration.listUrl;
                            // A null old listUrl counts as unchanged, so only serverUrl is
                            // compared in that case.
                            if (listUrl == null || listUrl.equals(configuration.listUrl)) {
                                String serverUrl = callManager1.configuration.serverUrl;
                                if (serverUrl != null && !serverUrl.equals(configuration.serverUrl)) {
                                    DebugLogger.debug0(2, "CM: URL change detected. Cleanup transaction processor queue");
                                    callManager1.deviceTokenManager.retainTransactions(new int[]{2});
                                }
                            } else {
                                DebugLogger.debug0(2, "CM: URL change detected. Cleanup transaction processor queue");
                                callManager1.deviceTokenManager.retainTransactions(new int[]{2});
                            }
                        }
                        // The system encoding is switched before normalizing, so later string
                        // handling uses the new config's encoding.
                        Helpers.setSystemEncoding(configuration.encoding);
                        if (configuration.oauthConfig != null) {
                            DebugLogger.debug0(8, "CM: This config has an oauthConfig");
                        }
                        // The config is normalized before it is stored, and the features are then
                        // configured from the stored object, so both steps see the same normalized
                        // values.
                        CallManager.normalizeConfiguration(callManager1, configuration);
                        callManager1.configuration = configuration;
                        callManager1.pendingSessionCount = 0;
                        CallManager.configureFeatures(callManager1);
                        DebugLogger.event("CONFIG_UPDATE USER_CONFIG NETWORK=%s", NetworkTypeNames.toName(callManager1.eventBus.getHostStatus()));
                        ManagerCallbacks appCallback = (ManagerCallbacks) callManager1.callback;
                        Configuration storedConfiguration = callManager1.configuration;
                        Debugger.i("MO", "storeConfiguration");
                        // The stored configuration is posted to the app as CallTask 26 before the
                        // certificates are set up.
                        appCallback.handler.post(new CallTask(appCallback, 26, storedConfiguration));
                        // If setCerts succeeds, notifyReady is called, but only if the core is
                        // still running. If it fails, the state is reset instead.
                        if (CallManager.setCerts(callManager1)) {
                            if (callManager1.coreRunning) {
                                callManager1.stateCallback.notifyReady();
                            }
                        } else {
                            CallManager.resetState(callManager1);
                        }
                    } else {
                        // A config missing the required fields during provisioning sets session
                        // state 1, reports error 38 to the app, and resets the state.
                        DebugLogger.debug0(1, "CM: Invalid client config during provisioning. Bail out.");
                        callManager1.setSessionState(1);
                        ((ManagerCallbacks) callManager1.callback).reportError(38, null);
                        CallManager.resetState(callManager1);
                    }
                }
                // Every valid config stops here, whether it was applied, dropped or rejected. Only
                // invalid configs that are not OAuth configs reach ERROR_BAD_CONFIG.
                if (isValid) return;
                ((ConfigUpdateErrorHandler) configUpdateRequester.callback).onConfigUpdateError(5, "Config Update Failure: ERROR_BAD_CONFIG");
                return;
            }
            case 4: {
                MessageStore msgStore = (MessageStore) target;
                // The body is decoded with the platform default charset. A null parse result and a
                // thrown exception both lead to the error path, and str holds the exception text
                // when there was one.
                String jsonString = new String(data);
                String str;
                DebugLogger.debug1(32, "LMv2: parseResults: ", jsonString);
                ListManagementResponse listManagementResponse = null;
                try {
                    listManagementResponse = msgStore.parser.parseListManagerResponse(jsonString);
                    str = null;
                } catch (Exception e) {
                    DebugLogger.exception(e);
                    str = e.toString();
                }
                if (listManagementResponse == null) {
                    if (transactionRequest instanceof BackInvokedCompat) {
                        CoreStartCallback startCallback = ((BackInvokedCompat) transactionRequest).startCallback;
                        if (startCallback != null) {
                            SetEntryDndTask task = (SetEntryDndTask) startCallback.context;
                            if (startCallback.startCore) {
                                ((GroupList.Entry) task.dndState.entry).blocked = true;
                            }
                        }
                    }
                    WebserviceFailureResponse.Failure lastError = msgStore.parser.getLastError();
                    // When the parser recorded no failure, code 9 is assumed, which maps to result
                    // 14.
                    int code = lastError != null ? lastError.code : 9;
                    int state = transactionRequest.state;
                    DebugLogger.debug3(1, "LMv2: code: ", code, ": ", str);
                    // Maps parser codes to listener results: 2 to 3, 3 to 7, 4 to 8, 5 to 9, 6 to
                    // 11, 7 to 17, 8 to 13, and anything else to 14.
                    int result = code == 2 ? 3 : code == 3 ? 7 : code == 4 ? 8 : code == 5 ? 9 : code == 6 ? 11 : code == 7 ? 17 : code == 8 ? 13 : 14;
                    // A failed contact-info lookup is only logged, once for each call that has
                    // call data. No listener result is sent for it.
                    if (state == ContactLookupTask.CONTACT_INFO) {
                        app.call2.CallManager callModule = ((CoreListener) msgStore.listener).core.callModule;
                        CallInstance[] callInstanceArr;
                        // The active channels are copied under their lock, so the loop below runs
                        // without holding it while other threads change the set.
                        synchronized (callModule.activeChannels) {
                            callInstanceArr = callModule.activeChannels.toArray(new CallInstance[0]);
                        }
                        for (CallInstance callInstance : callInstanceArr) {
                            if (callInstance.callData != null) {
                                DebugLogger.debug3(1, "CI[", callInstance.instanceId, "]: error fetching missing call data result=", result);
                            }
                        }
                    } else {
                        msgStore.callback.notifyResult(result);
                    }
                } else {
                    int state = transactionRequest.state;
                    // A successful list change reports 0 and ignores the response body.
                    if (state == ListManagementClient.LIST_CHANGE) {
                        msgStore.callback.notifyResult(0);
                    } else if (state == ContactLookupTask.CONTACT_INFO) {
                        int resultCount = listManagementResponse.results != null ? listManagementResponse.results.length : 0;
                        DebugLogger.debug2(8, "LMv2: Got ", resultCount, " results");
                        ListManagementResponse.LmEntry[] lmEntryArr = listManagementResponse.results;
                        app.call2.CallManager callModule = ((CoreListener) msgStore.listener).core.callModule;
                        CallInstance[] callInstanceArr;
                        synchronized (callModule.activeChannels) {
                            callInstanceArr = callModule.activeChannels.toArray(new CallInstance[0]);
                        }
                        // For each call, participants still named with the UID placeholder get
                        // their names from the returned entries. The originator is also updated,
                        // and the UI is refreshed only if something changed.
                        for (CallInstance callInstance : callInstanceArr) {
                            CallData callData = callInstance.callData;
                            if (callData != null && lmEntryArr != null && lmEntryArr.length > 0) {
                                boolean participantUpdated = false;
                                boolean talkerUpdated = false;
                                for (Participant participant : callData.participants) {
                                    // Participants without a resolved name carry the "UID:<id>" placeholder
                                    if (participant.name.equals("UID:" + participant.userId)) {
                                        for (ListManagementResponse.LmEntry lmEntry : lmEntryArr) {
                                            // The first entry with a matching id is used.
                                            // Participants in state 2 are also added to the call
                                            // history under their new name.
                                            if (lmEntry.id == participant.userId) {
                                                participant.name = lmEntry.name;
                                                participant.firstName = lmEntry.first;
                                                participant.lastName = lmEntry.last;
                                                if (participant.state == 2) {
                                                    callInstance.addCallHistParticipant(participant);
                                                }
                                                // A participant counts as the talker if either its
                                                // index or its user id matches the call's talker
                                                // fields.
                                                boolean isTalker = participant.index == callInstance.talkerIndex || participant.userId == callInstance.talkerUserId;
                                                talkerUpdated |= isTalker;
                                                DebugLogger.debug7(32, "CI[", callInstance.instanceId, "]: Set participant[", participant.index, "]=", participant.name, ", isTalker=", isTalker ? "Yes" : "No");
                                                participantUpdated = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                                // callHistEntry must be non-null here. Every matching entry
                                // overwrites the originator, so with duplicate ids the last one
                                // wins.
                                if (callInstance.callData.callHistEntry.originator != null) {
                                    for (ListManagementResponse.LmEntry entry : lmEntryArr) {
                                        if (entry.id == callInstance.callData.originatorId) {
                                            DebugLogger.debug3(32, "CI[", callInstance.instanceId, "]: Set callhistEntry.originator=", entry.name);
                                            CallHistEntry.Participant originator = callInstance.callData.callHistEntry.originator;
                                            originator.username = entry.name;
                                            originator.firstName = entry.first;
                                            originator.lastName = entry.last;
                                        }
                                    }
                                }
                                // The UI is told only when at least one participant was renamed. A
                                // floor update follows only when the talker was renamed and
                                // floorState is 3, and a negative floorState is first clamped to
                                // 0.
                                if (callInstance.uiListener != null && participantUpdated) {
                                    ((CallEventHub) callInstance.uiListener).notifyCallUpdated();
                                    if (talkerUpdated) {
                                        int role = callInstance.callSession.floorState;
                                        if (role < 0) {
                                            role = 0;
                                        }
                                        if (role == 3) {
                                            callInstance.updateCurrentTalker();
                                            ((CallEventHub) callInstance.uiListener).notifyFloorTaken(callInstance.currentTalker, callInstance.currentTalkerFlag, callInstance.currentTalkerName);
                                        }
                                    }
                                }
                            }
                        }
                    } else if (state == ListManagementClient.SEARCH) {
                        DebugLogger.debug2(8, "LMv2: Got ", listManagementResponse.totalResults, " results");
                        // A positive total with a null results array is logged and the total
                        // forced to 0, so the listener never gets a positive count without
                        // entries.
                        if (listManagementResponse.totalResults <= 0 || listManagementResponse.results != null) {
                            ListManagementResponse.LmEntry[] results = listManagementResponse.results;
                            for (int i = 0; results != null && i < results.length; i++) {
                                DebugLogger.debug1(32, "LMv2: ", results[i].name);
                            }
                        } else {
                            DebugLogger.debug0(2, "LMv2: results array null");
                            listManagementResponse.totalResults = 0;
                        }
                        msgStore.callback.notifyListResult(listManagementResponse.totalResults, listManagementResponse.pageNumber, listManagementResponse.results);
                    }
                }
                return;
            }
            case 6: {
                ListLoader listSyncer = (ListLoader) target;
                JsonParser parser = listSyncer.parser;
                try {
                    // The list type is the request state minus 12288; for example, state 12291
                    // parses list type 3. The bytes are decoded as UTF-8 here.
                    int listType = transactionRequest.state - 12288;
                    List lstStmList = parser.parseListResponse(new String(data, "UTF-8"), listType);
                    if (lstStmList != null) {
                        // A parsed list goes to the current state of the listener's controller,
                        // and the method returns without reporting a result.
                        listSyncer.listener.controller.currentState.onListFetched(lstStmList);
                        return;
                    }
                } catch (Exception e) {
                    DebugLogger.exception(e);
                }
                // A null result or an exception reports 2 when the parser's last error code is 2,
                // and 1 otherwise, including when no error was recorded.
                int result = parser.getLastError() == null || parser.getLastError().code != 2 ? 1 : 2;
                listSyncer.listener.reportError(result, null);
                return;
            }
            case 7: {
                VoiceCallState voiceCallState = (VoiceCallState) target;
                JsonParser responseParser = voiceCallState.parser;
                String string2 = new String(data);
                DebugLogger.debug1(32, "LOCMv2: parseResults: ", string2);
                LocationManagerResponse locationManagerResponse;
                String str;
                try {
                    locationManagerResponse = responseParser.parseLocationManagerResponse(string2);
                    str = null;
                } catch (Exception e) {
                    DebugLogger.exception(e);
                    str = e.toString();
                    locationManagerResponse = null;
                }
                // Any parse failure reports notifyResult(34, null). Code 3 is only the value
                // logged when no last error exists.
                if (locationManagerResponse == null) {
                    WebserviceFailureResponse.Failure lastError = responseParser.getLastError();
                    DebugLogger.debug3(1, "LOCMv2: code: ", lastError != null ? lastError.code : 3, ": ", str);
                    voiceCallState.callback.notifyResult(34, null);
                } else if (transactionRequest.state == VoiceCallState.GET_LOCATIONS) {
                    NamedLocationInfo[] namedLocationInfoArr = locationManagerResponse.results;
                    // results must be non-null here, because its length is read without a check.
                    int count = namedLocationInfoArr.length;
                    DebugLogger.debug2(8, "LOCMv2: Got ", count, " results.");
                    for (int i = 0; i < count; i += 1) {
                        LocationInfo locationInfo = namedLocationInfoArr[i];
                        // valid is cleared and rebuilt with one bit for each field below its
                        // cutoff. The cutoffs are Integer.MAX_VALUE for longitude and latitude, 12
                        // for altitude, and 17 for heading, speed and accuracy, so a value at or
                        // above its cutoff leaves that bit clear.
                        locationInfo.valid = 0;
                        if (locationInfo.longitude < Integer.MAX_VALUE) {
                            locationInfo = namedLocationInfoArr[i];
                            locationInfo.valid |= LocationInfo.IS_VALID_LONGITUDE;
                        }
                        if (namedLocationInfoArr[i].latitude < Integer.MAX_VALUE) {
                            locationInfo = namedLocationInfoArr[i];
                            locationInfo.valid |= LocationInfo.IS_VALID_LATITUDE;
                        }
                        if (namedLocationInfoArr[i].altitude < 12) {
                            locationInfo = namedLocationInfoArr[i];
                            locationInfo.valid |= LocationInfo.IS_VALID_ALTITUDE;
                        }
                        if (namedLocationInfoArr[i].heading < 17) {
                            locationInfo = namedLocationInfoArr[i];
                            locationInfo.valid |= LocationInfo.IS_VALID_HEADING;
                        }
                        if (namedLocationInfoArr[i].speed < 17) {
                            locationInfo = namedLocationInfoArr[i];
                            locationInfo.valid |= LocationInfo.IS_VALID_SPEED;
                        }
                        if (namedLocationInfoArr[i].accuracy < 17) {
                            locationInfo = namedLocationInfoArr[i];
                            locationInfo.valid |= LocationInfo.IS_VALID_ACCURACY;
                        }
                    }
                    voiceCallState.callback.notifyLocations(namedLocationInfoArr);
                }
                return;
            }
            // A successful kind 9 upload is only logged, and its body is not parsed.
            case 9:
                DebugLogger.debug0(8, "SM: email support upload complete");
                return;
            default: {
                MessagingManager messagingManager = (MessagingManager) target;
                // Messaging bodies are parsed with the manager's requestPacker, decoded with the
                // platform default charset.
                JsonParser responseParser = messagingManager.requestPacker;
                String string3 = new String(data);
                DebugLogger.debug1(32, "MMv2: parseResults: ", string3);
                MessageManagerResponse messageManagerResponse;
                String str;
                try {
                    messageManagerResponse = responseParser.parseMessageManagerResponse(string3);
                    str = null;
                } catch (Exception e) {
                    DebugLogger.exception(e);
                    str = e.toString();
                    messageManagerResponse = null;
                }
                if (messageManagerResponse == null) {
                    WebserviceFailureResponse.Failure lastError = responseParser.getLastError();
                    // With no recorded failure, code 4 is assumed, which maps to result 101.
                    int code = lastError != null ? lastError.code : 4;
                    // In this kind, every request must be a MessageRequestItem, because its id and
                    // state are read after the cast.
                    MessageRequestItem messageRequestItem = (MessageRequestItem) transactionRequest;
                    DebugLogger.debug3(1, "MMv2: code: ", code, ": ", str);
                    // Maps parser codes to message results: 0 to 100, 1 to 3, 2 to 5, 3 to 4, 5 to
                    // 102, 6 to 103, 7 to 104, 8 to 3, and anything else to 101.
                    int result = code == 0 ? 100 : code == 1 ? 3 : code == 2 ? 5 : code == 3 ? 4 : code == 5 ? 102 : code == 6 ? 103 : code == 7 ? 104 : code == 8 ? 3 : 101;
                    int state = messageRequestItem.state;
                    // On the first failed sync (state 0 while fetchPending is set), one retry from
                    // the observer's last message id is queued, unless the result is 5.
                    // fetchPending is cleared first, so a second failure is reported.
                    if (state == 0) {
                        if (messagingManager.fetchPending) {
                            messagingManager.fetchPending = false;
                            if (result != 5) {
                                DebugLogger.debug0(2, "MM: Failure during first time mesg sync. Try it once more.");
                                messagingManager.enqueueFetchSince(messagingManager.observer.getLastMessageId());
                                return;
                            }
                        }
                    }
                    messagingManager.observer.onMessageError(messageRequestItem.messageId, state, result);
                } else {
                    int state = transactionRequest.state;
                    if (state == 0) {
                        // Converts each returned message into MessageMetaData for the observer.
                        // mdArray stays null when no messages are returned.
                        int total = messageManagerResponse.total;
                        int unopened = messageManagerResponse.unopened;
                        MessageManagerResponse.MetaData[] m = messageManagerResponse.messages;
                        boolean hasMore = messageManagerResponse.hasMore;
                        MessageMetaData[] mdArray = null;
                        if (m != null && m.length > 0) {
                            mdArray = new MessageMetaData[m.length];
                            for (int i = 0; i < m.length; i += 1) {
                                mdArray[i] = new MessageMetaData();
                                mdArray[i].mid = m[i].mid;
                                mdArray[i].sender = new MessageParticipant();
                                mdArray[i].sender.uid = m[i].fromUid;
                                mdArray[i].sender.username = m[i].from;
                                mdArray[i].sender.first = m[i].fromFirst;
                                mdArray[i].sender.last = m[i].fromLast;
                                mdArray[i].sender.customer = m[i].fromCustomer;
                                mdArray[i].senderNotReceiver = m[i].senderNotReceiver;
                                mdArray[i].gid = m[i].toGid;
                                mdArray[i].group = m[i].toGroup;
                                // The server timestamp is in seconds and is multiplied by 1000L
                                // for Date. For example, 60 becomes a Date 60000 ms after the
                                // epoch.
                                mdArray[i].timestamp = new Date(m[i].timestamp * 1000L);
                                mdArray[i].status = m[i].status;
                                mdArray[i].summary = m[i].summary;
                                mdArray[i].total = m[i].total;
                                mdArray[i].received = m[i].received;
                                mdArray[i].opened = m[i].opened;
                                // receivers must be non-null. More than 128 are cut to the first
                                // 128 copied entries, and otherwise the parsed array itself is
                                // assigned.
                                if (m[i].receivers.length > 128) {
                                    DebugLogger.debug2(2, "MMv2: message has too many receivers=", m[i].receivers.length, ". Cutting to max allowed.");
                                    mdArray[i].receivers = new MessageParticipant[128];
                                    System.arraycopy(m[i].receivers, 0, mdArray[i].receivers, 0, 128);
                                } else {
                                    mdArray[i].receivers = m[i].receivers;
                                }
                                if (m[i].content != null) {
                                    int j = 0;
                                    while (j < m[i].content.length) {
                                        // Content types are OR'ed into type: 1 for text and 2 for
                                        // JPEG, so a message with both gets 3. Other types add
                                        // nothing.
                                        if ("text/plain".equals(m[i].content[j].type)) {
                                            mdArray[i].type |= 1;
                                        } else if ("image/jpeg".equals(m[i].content[j].type)) {
                                            mdArray[i].type |= 2;
                                        }
                                        j += 1;
                                    }
                                }
                            }
                        }
                        // The status-list task is queued only when a fetch was pending and the
                        // status list is ready. fetchPending is cleared either way before the
                        // observer gets the list.
                        if (messagingManager.fetchPending && messagingManager.statusListReady) {
                            GetMessageStatusListTask messageStatusListTask = new GetMessageStatusListTask(messagingManager);
                            messagingManager.taskQueue.post(messageStatusListTask);
                        }
                        messagingManager.fetchPending = false;
                        messagingManager.observer.onMessageList(total, unopened, hasMore, mdArray);
                    } else if (state == 1) {
                        // Builds one message from its content parts. A later part of the same type
                        // overwrites an earlier one.
                        int mid = messageManagerResponse.mid;
                        MessageContent[] contents = messageManagerResponse.content;
                        Message message = new Message();
                        message.mid = mid;
                        int contentTypes = 0;
                        if (contents != null) {
                            for (MessageContent content : contents) {
                                if ("text/plain".equals(content.type)) {
                                    contentTypes |= 1;
                                    message.text = content.data;
                                } else if ("image/jpeg".equals(content.type)) {
                                    contentTypes |= 2;
                                    message.image = content.data;
                                }
                            }
                        }
                        // An empty text or image part only logs an EMPTY_MESSAGE event, and the
                        // message is still delivered.
                        if ((contentTypes & 1) == 1 && (message.text == null || message.text.length() == 0)) {
                            DebugLogger.event("EMPTY_MESSAGE MID=%d", mid);
                        } else if ((contentTypes & 2) == 2 && (message.image == null || message.image.length() == 0)) {
                            DebugLogger.event("EMPTY_MESSAGE MID=%d", mid);
                        }
                        messagingManager.observer.onMessage(message);
                    } else if (state == 6) {
                        MessageStatusMetaData[] statuses = messageManagerResponse.statuses;
                        messagingManager.observer.onStatuses(statuses);
                    } else if (state == 7) {
                        int mid = messageManagerResponse.mid;
                        MessageManagerResponse.RecipientInfo[] receivers = messageManagerResponse.receivers;
                        MessageDeliveryStatus deliveryStatus = new MessageDeliveryStatus();
                        deliveryStatus.mid = mid;
                        if (receivers != null) {
                            // The delivery status holds at most 128 receivers. Only the first 128
                            // parsed entries are copied, and a null receivers array leaves the
                            // status without a receivers array.
                            if (receivers.length > 128) {
                                deliveryStatus.receivers = new MessageDeliveryStatus.RecipientInfo[128];
                            } else {
                                deliveryStatus.receivers = new MessageDeliveryStatus.RecipientInfo[receivers.length];
                            }
                            int length = deliveryStatus.receivers.length;
                            for (int i = 0; i < length; i += 1) {
                                deliveryStatus.receivers[i] = new MessageDeliveryStatus.RecipientInfo();
                                deliveryStatus.receivers[i].uid = receivers[i].uid;
                                deliveryStatus.receivers[i].received = receivers[i].received;
                                // The receipt and open timestamps go straight into Date, with no
                                // scaling applied.
                                deliveryStatus.receivers[i].receivedTimestamp = new Date(receivers[i].receivedTimestamp);
                                deliveryStatus.receivers[i].opened = receivers[i].opened;
                                deliveryStatus.receivers[i].openedTimestamp = new Date(receivers[i].openedTimestamp);
                            }
                        }
                        messagingManager.observer.onDeliveryStatus(deliveryStatus);
                    } else if (state == 2 || state == 3) {
                        messagingManager.observer.onMessageError(messageManagerResponse.mid, state, 0);
                    } else if (state == 5) {
                        messagingManager.observer.onMessageList(0, 0, false, null);
                    } else if (state == 4) {
                        messagingManager.observer.onMessageError(-1L, state, 0);
                    }
                }
                return;
            }
        }
    }

    /**
     * Locations are queued only while a subscription exists, and each addition triggers
     * flushLocations. Without a subscription the update is discarded.
     */
    @Override
    public void reportLocation(LocationInfo locationInfo) {
        DebugLogger.debug0(8, "LT: locationUpdate");
        LocationReporter useCase = (LocationReporter) target;
        if (useCase.subscription != null) {
            useCase.locations.add(locationInfo);
            LocationReporter.flushLocations(useCase);
        }
    }
}
