/*
 * Turns an incoming Android intent into at most one call on the IntentCallbacks listener. process
 * branches on the action: VIEW handles activation links, SEND and SEND_MULTIPLE share text or a
 * stream Uri for composing, and the custom SEND_MSG action builds a full IntentMessageData through
 * parseMessageData. A missing or other action, and a VIEW intent that sets REQUEST_PERMISSION or
 * whose host fails the activate check, falls to processExtras, which picks one request from flags
 * in the extras. When listener is null the extras are still passed to Debugger.s, but no callback
 * runs.
 */
package intents;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.core.common.MessageReceiver;
import com.milalia.eptt.jcommon.Debugger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import util.StringUtils;
import kotlin.text.StringsKt;

/**
 * Accepts a reference to an intent, which can be null, extracts
 * the important bits, then processes the request. Does not return
 * a status of any kind.
 */
public final class IntentProcessor {

    /**
     * Receiver of every result; it may be left null, and each branch checks it before calling.
     */
    public IntentCallbacks listener;

    /*
        Extract message fields from an intent. Uses a
        custom attribute to differentiate field layouts.
     */
    public static IntentMessageData parseMessageData(Intent intent) {
        ArrayList<MessageReceiver> parcelableUsers;
        com.milalia.eptt.core.common.MessageReceiver serializableGroup;

        // A missing "type" extra reads as 0, so an intent without it is treated as carrying a
        // contacts list; a missing requestCode becomes -1.
        int type = intent.getIntExtra("type", 0);
        int requestCode = intent.getIntExtra("requestCode", -1);

        switch (type) {
            case 0:
                Serializable usersExtra = intent.getSerializableExtra("contacts");
                // Only the ArrayList type is checked, not the element types; any other extra type
                // yields null users.
                parcelableUsers = usersExtra instanceof ArrayList ? (ArrayList<MessageReceiver>) usersExtra : null;
                serializableGroup = null;
                break;
            case 1:
                Serializable groupExtra = intent.getSerializableExtra("group");
                serializableGroup = groupExtra instanceof MessageReceiver ? (MessageReceiver) groupExtra : null;
                parcelableUsers = null;
                break;
            // Any type other than 0 or 1 yields neither users nor group.
            default:
                parcelableUsers = null;
                serializableGroup = null;
        }

        return new IntentMessageData(parcelableUsers, serializableGroup, null, null, requestCode);
    }


    public final void process(Intent intent) {
        String type;
        String text;
        Uri streamUri;

        // A null intent is allowed and ends processing without touching the listener.
        if (intent == null) {
            Debugger.i("IPR", "process skip");
            return;
        }

        // Before any branching, the intent, its data Uri and every extra are passed to Debugger.s,
        // whatever the action.
        Debugger.s("IPR", "intent: " + intent);
        Uri data = intent.getData();
        if (data != null) {
            Debugger.s("IPR", "intent.data: " + data);
        }

        Bundle extras = intent.getExtras();
        Iterable extraKeys;
        if (extras != null) {
            extraKeys = extras.keySet();
        } else {
            extraKeys = null;
        }

        if (extraKeys != null) {
            Iterator iterator = extraKeys.iterator();

            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                Debugger.s("IPR", "intent.extra " + key + "=" + extras.get(key));
            }
        }

        String action = intent.getAction();
        if (action != null) {
            switch (action) {
                case "android.intent.action.VIEW":
                    Bundle bundle = intent.getExtras();

                    // A VIEW intent carrying REQUEST_PERMISSION skips the activate check and goes
                    // straight to processExtras, where the same flag selects the permission
                    // branch.
                    boolean requestPermission = false;
                    if (bundle != null) {
                        requestPermission = bundle.getBoolean("com.milalia.eptt.android.REQUEST_PERMISSION", false);
                    }
                    if (requestPermission) {
                        extras = intent.getExtras();
                        if (extras != null) {
                            this.processExtras(intent, extras);
                        }
                    } else {
                        Uri activateData = intent.getData();
                        String host = activateData != null ? activateData.getHost() : null;
                        // A missing host, or one that fails the a_2.d check against "activate",
                        // falls to processExtras; a host that passes it but then fails
                        // StringUtils.startsWith leads to nothing at all.
                        if (host != null && a_2.d(host, "activate")) {
                            activateData = intent.getData();
                            if (activateData != null) {
                                host = activateData.getHost();
                            } else {
                                host = null;
                            }
                            if (host != null && StringUtils.startsWith(host, "activate", false)) {
                                String activationCode = null;
                                // The code is the path after its first character, trimmed.
                                String path = activateData.getPath();
                                if (path != null && path.length() > 0) {
                                    String pathCode = path.substring(1);
                                    activationCode = StringsKt.trim(pathCode).toString();
                                }

                                // For path "/ ABC " the code is "ABC"; for path "/" it is empty,
                                // so no callback runs. An empty or missing code ends processing
                                // silently and does not fall back to processExtras.
                                if (activationCode != null && activationCode.length() != 0) {
                                    IntentCallbacks callbacks = this.listener;
                                    if (callbacks != null) {
                                        callbacks.onActivate(activationCode);
                                    }
                                }
                            }
                        } else {
                            extras = intent.getExtras();
                            if (extras != null) {
                                this.processExtras(intent, extras);
                            }
                        }
                    }
                    // Every VIEW outcome returns here, so the extras fallback at the end never
                    // runs a second time.
                    return;
                case "android.intent.action.SEND":
                case "android.intent.action.SEND_MULTIPLE":
                    // SEND and SEND_MULTIPLE share one path: text comes from EXTRA_TEXT, and a
                    // stream is kept only if EXTRA_STREAM holds a single Uri.
                    type = intent.getType();
                    CharSequence textExtra = intent.getCharSequenceExtra("android.intent.extra.TEXT");
                    if (textExtra != null) {
                        text = textExtra.toString();
                    } else {
                        text = null;
                    }

                    Parcelable streamExtra = intent.getParcelableExtra("android.intent.extra.STREAM");
                    if (streamExtra instanceof Uri) {
                        streamUri = (Uri) streamExtra;
                    } else {
                        streamUri = null;
                    }

                    action = intent.getAction();
                    if (action != null && action.hashCode() == -58484670 && action.equals("android.intent.action.SEND_MULTIPLE")) {
                        a_2.d(type, "image/");
                    }

                    // A share with neither text nor a Uri stream is dropped; otherwise the message
                    // gets no recipients and request code -1.
                    if (text != null || streamUri != null) {
                        IntentCallbacks callbacks = this.listener;
                        if (callbacks != null) {
                            callbacks.onComposeMessage(new IntentMessageData((ArrayList<MessageReceiver>) null, (MessageReceiver) null, text, streamUri, -1));
                        }
                    }

                    return;
                case "com.milalia.eptt.android.intent.action.SEND_MSG":
                    // Recipients are parsed only when a listener exists; text and image are then
                    // filled from the standard share extras, and a stream that is not a Uri leaves
                    // imageUri null.
                    IntentCallbacks listener = this.listener;

                    if (listener != null) {
                        IntentMessageData messageData = parseMessageData(intent);

                        messageData.text = intent.getStringExtra("android.intent.extra.TEXT");
                        Parcelable imageExtra = intent.getParcelableExtra("android.intent.extra.STREAM");
                        messageData.imageUri = imageExtra instanceof Uri ? (Uri) imageExtra : null;
                        listener.onComposeMessage(messageData);
                    }

                    return;
            }
        }

        // Reached for a null action or any action not handled above.
        extras = intent.getExtras();
        if (extras != null) {
            this.processExtras(intent, extras);
        }
    }

    /**
     * Checks the request flags in a fixed order and fires only the first one set: permissions,
     * contacts, groups, map, messages, recents, start call, view message, launch service. extras
     * must be non-null; each call in process checks that first.
     */
    public final void processExtras(Intent intent, Bundle extras) {
        Iterable extraKeys = extras.keySet();

        for (Object keyItem : extraKeys) {
            String key = (String) keyItem;
            Debugger.s("IPR", "processIntentExtras key=" + key);
        }

        // Once REQUEST_PERMISSION is set, no later flag is checked, even if the permission data is
        // invalid and nothing fires.
        boolean isRequestPermission = extras.getBoolean("com.milalia.eptt.android.REQUEST_PERMISSION", false);

        if (isRequestPermission) {
            String[] perms = extras.getStringArray("com.milalia.eptt.android.EXTRA_PERMISSIONS");
            int permsRequestCode = extras.getInt("com.milalia.eptt.android.EXTRA_PERMISSIONS_REQUEST_CODE", -1);

            // Requires a non-empty permission array and a request code of 0 or more; the default
            // -1 for a missing code blocks the call.
            if (!(perms == null || perms.length == 0) && permsRequestCode >= 0) {
                IntentCallbacks callbacks = this.listener;
                if (callbacks != null) {
                    callbacks.onPermissionsRequested(perms, permsRequestCode);
                }
            }
        } else if (extras.getBoolean("com.milalia.eptt.android.intent.extra.CONTACTS")) {
            IntentCallbacks callbacks = this.listener;
            if (callbacks != null) {
                callbacks.onContactsRequested();
            }
        } else if (extras.getBoolean("com.milalia.eptt.android.intent.extra.GROUPS")) {
            IntentCallbacks callbacks = this.listener;
            if (callbacks != null) {
                callbacks.onGroupsRequested();
            }
        } else if (extras.getBoolean("com.milalia.eptt.android.intent.extra.MAP")) {
            IntentCallbacks callbacks = this.listener;
            if (callbacks != null) {
                callbacks.onMapRequested();
            }
        } else if (extras.getBoolean("com.milalia.eptt.android.intent.extra.MESSAGES")) {
            IntentCallbacks callbacks = this.listener;
            if (callbacks != null) {
                callbacks.onMessagesRequested();
            }
        } else if (extras.getBoolean("com.milalia.eptt.android.intent.extra.RECENTS")) {
            IntentCallbacks callbacks = this.listener;
            if (callbacks != null) {
                callbacks.onRecentsRequested();
            }
        } else if (extras.getBoolean("com.milalia.eptt.android.intent.extra.START_CALL")) {
            IntentCallbacks callbacks = this.listener;
            if (callbacks != null) {
                // Recipients come from the type, contacts or group and requestCode extras of the
                // intent itself, through parseMessageData.
                IntentMessageData data = parseMessageData(intent);
                callbacks.onStartCall(data);
            }
        } else if (extras.getBoolean("com.milalia.eptt.android.intent.extra.VIEW_MSG")) {
            IntentCallbacks callbacks = this.listener;
            if (callbacks != null) {
                // mid is read from the intent, not from extras, and is -1 when absent.
                callbacks.onViewMessage(intent.getLongExtra("mid", -1L));
            }
        } else if (extras.getInt("com.milalia.eptt.android.LAUNCH_SERVICE", -1) > -1) {
            IntentCallbacks callbacks = this.listener;
            if (callbacks != null) {
                // finishActivity is true only for the value 1: 0 gives false, 1 gives true, 2
                // gives false. The key is present here, so the default 1 is never used.
                callbacks.onLaunchService(extras.getInt("com.milalia.eptt.android.LAUNCH_SERVICE", 1) == 1);
            }
        }

    }
}
