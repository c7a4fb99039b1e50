package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DiffUtil;

import com.milalia.eptt.jcommon.Debugger;
import com.renvetro.eptt.android.R;

import injector.AndroidInjector;
import injector.HasAndroidInjector;

/**
 * The app's list diff callback (DiffUtil's, with A and B the new and old sizes, g whether two
 * positions hold the same item and f whether its contents match), and small logging helpers,
 * and the styles of the contact info dialog's text.
 */
public abstract class e_2 extends DiffUtil.Callback {

    public abstract int A();

    public abstract int B();

    public abstract boolean f(int oldItemPosition, int newItemPosition);

    public abstract boolean g(int oldItemPosition, int newItemPosition);

    @Override
    public final int getOldListSize() {
        return B();
    }

    @Override
    public final int getNewListSize() {
        return A();
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return g(oldItemPosition, newItemPosition);
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return f(oldItemPosition, newItemPosition);
    }

    /**
     * The name of a voice data path state for the logs: 0 idle, 1 recording before the floor is
     * granted, 2 the recording ended before sending started, 3 recording and sending, 4 sending
     * the rest of an ended recording, 5 playing.
     */
    public static String framerStateName(int state) {
        switch (state) {
            case 0: return "IDLE";
            case 1: return "RECORDING";
            case 2: return "RECORDED";
            case 3: return "SENDING";
            case 4: return "SENDING_RECORDED";
            case 5: return "PLAYING";
            default: return "UNKNOWN(" + state + ")";
        }
    }

    /**
     * The timer that ends the screen wake an incoming alert turned on (a ServiceTimer, which
     * PttService.mainScreenTurnOn leaves here); null before any wake.
     */
    public static com.milalia.eptt.core.platform.PlatformTimer screenWakeEnd;

    /** Ends the alert's screen wake at once, when the alert is accepted, ignored or times out. */
    public static void P() {
        com.milalia.eptt.core.platform.PlatformTimer end = screenWakeEnd;
        if (end != null) {
            end.expired();
        }
    }

    /**
     * Starts the app from a receiver: the activity that meta-data uiMainClass names opens in a new task.
     * With startService it is asked to launch the service (extra LAUNCH_SERVICE, which IntentProcessor hands
     * to BaseActivity.processIntentLaunchService: key store, then ESChatService): 1 sends it back behind
     * once the service runs, 0 (launchUi) keeps it shown. Without startService the UI just opens ("Launch
     * UI now"). With no such class nothing opens.
     */
    public static void launchMainActivity(Context context, boolean startService, boolean launchUi) {
        Class<?> cls = com.google.gson.internal.a_2.mainActivityClass(context);
        Debugger.i("LAUNCH", "receiver start service=" + startService + ", ui=" + launchUi + ", class=" + cls);
        if (cls != null) {
            android.content.Intent intent = new android.content.Intent(context, cls)
                    .setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_FROM_BACKGROUND);
            if (startService) {
                intent.putExtra("com.milalia.eptt.android.LAUNCH_SERVICE", launchUi ? 0 : 1);
            }
            context.startActivity(intent);
        }
    }

    /** Logs prefix followed by value under tag. */
    public static void b(int value, String prefix, String tag) {
        Debugger.i(tag, prefix + value);
    }

    /** Logs the message begun in builder, ended by value, under tag. */
    public static void d(StringBuilder builder, Object value, String tag) {
        builder.append(value);
        Debugger.i(tag, builder.toString());
    }

    public static void j(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Injects a fragment's members with the injector of the nearest parent fragment that hands one
     * out, else of its activity, else of its application.
     */
    /** The screen's loaders (androidx.loader's LoaderManager of the fragment). */
    public static imageloader.ImageLoaders imageLoaders(Fragment owner) {
        return new imageloader.ImageLoaders(androidx.loader.app.LoaderManager.getInstance(owner));
    }

    public static void I(Fragment fragment) {
        kb.c_2 holder = null;
        Fragment parent = fragment;
        while ((parent = parent.getParentFragment()) != null) {
            if (parent instanceof kb.c_2) {
                holder = (kb.c_2) parent;
                break;
            }
        }
        if (holder == null) {
            Activity activity = fragment.getActivity();
            if (activity instanceof kb.c_2) {
                holder = (kb.c_2) activity;
            } else if (activity != null && activity.getApplication() instanceof kb.c_2) {
                holder = (kb.c_2) activity.getApplication();
            } else {
                throw new IllegalArgumentException("No injector was found for " + fragment.getClass().getCanonicalName());
            }
        }
        kb.b_2<Object> injector = holder.f();
        if (injector == null) {
            throw new NullPointerException(holder.getClass().getCanonicalName() + ".f() returned null");
        }
        injector.inject(fragment);
    }

    /** The component's no-input provider of the settings screen's events, shared with the activity that collects them. */
    public static final app.di.inject.Dependency<com.milalia.eptt.android.settings.SettingsFragmentEvents> d =
            com.milalia.eptt.android.settings.SettingsFragmentEvents::new;

    /** The text as a span that the styles below mark up; a missing text is empty. */
    public static SpannableString O(Fragment fragment, String text) {
        return new SpannableString(text != null ? text : "");
    }

    /** Marks the whole text with the style given, and returns it. */
    private static SpannableString style(SpannableString text, Object span) {
        text.setSpan(span, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /** Bold text, for a title. */
    public static SpannableString i(Fragment fragment, SpannableString text) {
        return style(text, new StyleSpan(Typeface.BOLD));
    }

    /** Text in the colour of the resource colorRes. */
    public static SpannableString n(int colorRes, SpannableString text, Fragment fragment) {
        return style(text, new ForegroundColorSpan(ContextCompat.getColor(fragment.requireContext(), colorRes)));
    }

    /** A title's colour: grey, so the values stand out. */
    public static SpannableString G(Fragment fragment, SpannableString text) {
        return n(com.renvetro.eptt.android.R.color.grey, text, fragment);
    }

    /** A value's colour. */
    public static SpannableString T(Fragment fragment, SpannableString text) {
        return n(com.renvetro.eptt.android.R.color.eschat_blue, text, fragment);
    }

    /** A tappable value (a number to dial, an address to mail): underlined, in the highlight colour. */
    public static SpannableString H(Fragment fragment, SpannableString text) {
        return style(n(com.renvetro.eptt.android.R.color.eschat_blue_highlight, text, fragment), new UnderlineSpan());
    }

    /** The title of an error code's dialog, with the resource of its message. */
    public static com.milalia.eptt.android.common.ui.ErrorWrapper errorWrapper(Context context, int code) {
        int title;
        int message;
        switch (code) {
            case 3:
            case 4:
            case 19:
                title = R.string.offline;
                message = R.string.toggle_rx_fail_network_offline;
                break;
            case 9:
            case 11:
            case 18:
            case 20:
                title = R.string.activation_failure;
                message = R.string.processing_failure;
                break;
            case 45:
                title = R.string.activation_failure;
                message = R.string.invalidActivationCode;
                break;
            case 33:
                title = R.string.feature_unavailable_title;
                message = R.string.no_privs;
                break;
            default:
                title = R.string.error;
                message = R.string.processing_failure;
                break;
        }
        return new com.milalia.eptt.android.common.ui.ErrorWrapper(context.getString(title), message);
    }

    /** The message of an error code: alone when brief, else followed by the code's name, for support. */
    public static String errorText(Context context, int code, boolean brief) {
        String message = context.getString(errorWrapper(context, code).resId);
        return brief ? message : message + " (" + com.milalia.eptt.core.common.ErrorCode.getName(code) + ")";
    }

    /**
     * Why a call ended (CallEndReason, or the CallDropReason of a dropped call), or null for a
     * reason that has no text.
     */
    public static String callEndedText(Context context, boolean mobileOriginated, boolean groupCall, int reason, int dropReason) {
        int text;
        if (dropReason != 0 || reason == 6) {
            text = R.string.call_dropped;
        } else {
            switch (reason) {
                case 1:
                case 2:
                case 13:
                case 28:
                    text = R.string.call_ended;
                    break;
                case 3:
                    text = R.string.busy_line1;
                    break;
                case 4:
                case 7:
                    text = groupCall ? R.string.cant_join : mobileOriginated ? R.string.contact_did_not_answer : R.string.missed_call;
                    break;
                case 5:
                    text = R.string.user_reject;
                    break;
                case 8:
                    text = R.string.floorTaken;
                    break;
                case 10:
                    text = R.string.presence_not_responding;
                    break;
                default:
                    return null;
            }
        }
        return context.getString(text);
    }

    /** The resource of a list management result's (or a list error's) message, or 0 for success. */
    public static int listResultMessage(int result) {
        switch (result) {
            case 0: return 0;
            case 2: return R.string.unknown;
            case 3: return R.string.no_privs;
            case 4: return R.string.group_name_unavailable_msg;
            case 5: return R.string.max_contact_selection_exceeded;
            case 19: return R.string.toggle_rx_fail_network_offline;
            default: return R.string.list_management_failure;
        }
    }

    /**
     * The text of a list management result or error, or of the message resource that listResultMessage picked for
     * one (the app's resource ids have the package byte 0x7f); empty for success.
     */
    public static String listResultText(Context context, int value) {
        int resId = (value >>> 24) == 0x7f ? value : listResultMessage(value);
        return resId == 0 ? "" : context.getString(resId);
    }

    /** The resource of the message shown when sending a message ended with this MessagingResult. */
    public static int messagingResultMessage(int result) {
        switch (result) {
            case 2: return R.string.invalid_recipient;
            case 4: return R.string.no_privs;
            default: return R.string.retry_sending_message;
        }
    }
}
