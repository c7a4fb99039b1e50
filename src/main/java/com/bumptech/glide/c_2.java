package com.bumptech.glide;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.transition.Transition;
import android.transition.TransitionManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import java.util.concurrent.Callable;

import dagger.internal.Preconditions;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.EmptyDisposable;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.internal.SystemPropsKt;

import com.milalia.eptt.jcommon.Debugger;

/**
 * The app's base for helper classes, with small string, package, layout, preference
 * and coroutine helpers (handed on to the libraries where they hold the work).
 */
public abstract class c_2 {

    /** A builder holding prefix, value and suffix, for the caller to finish. */
    public static StringBuilder a(int value, String prefix, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }

    /** The screen action group that block builds (the d-pad screens' action_group, for Java callers). */
    public static dpad.actions.ActionGroup c(Function1<? super dpad.actions.ActionGroupBuilder, Unit> block) {
        return com.milalia.eptt.android.dpad.actions.dsl.ActionGroupsKt.action_group(block);
    }

    /** The context menu that block builds (the menus' contextMenu, for callers that name it here). */
    public static contextmenu.ContextMenus I(Function1<? super contextmenu.ContextMenuBuilder, Unit> block) {
        return com.milalia.eptt.android.contextmenus.ContextMenuDslKt.contextMenu(block);
    }

    /** Changes layout's constraints through block, animated with transition (the default when null). */
    public static void A(ConstraintLayout layout, Transition transition, Function1<? super ConstraintSet, Unit> block) {
        ConstraintSet set = new ConstraintSet();
        set.clone(layout);
        block.invoke(set);
        TransitionManager.beginDelayedTransition(layout, transition);
        set.applyTo(layout);
    }

    /** Logs the message begun in builder, ended by value, under tag. */
    public static void b(StringBuilder builder, int value, String tag) {
        builder.append(value);
        Debugger.i(tag, builder.toString());
    }

    /** The app's version code. */
    public static int versionCode(Context context) {
        PackageInfo info = packageInfo(context, 0);
        return info == null ? 0 : info.versionCode;
    }

    public static <T> T h(T reference, Class<?> type, String messageTemplate) {
        return Preconditions.checkNotNull(reference, messageTemplate, type.getCanonicalName());
    }

    /** The int system property name, or defaultValue; min and max default to 1 and the largest int where mask's bits 4 and 8 say so. */
    public static int O(String name, int defaultValue, int min, int max, int mask) {
        int lowest = (mask & 4) != 0 ? 1 : min;
        int highest = (mask & 8) != 0 ? Integer.MAX_VALUE : max;
        return SystemPropsKt.systemProp(name, defaultValue, lowest, highest);
    }

    /** When source is a scalar (a Callable), subscribes observer to what mapper makes of it, or completes it for none; true when it did. */
    public static <T> boolean P(Object source, Function<? super T, ? extends CompletableSource> mapper, CompletableObserver observer) {
        if (!(source instanceof Callable)) {
            return false;
        }
        CompletableSource completable = null;
        try {
            @SuppressWarnings("unchecked")
            T item = ((Callable<T>) source).call();
            if (item != null) {
                completable = mapper.apply(item);
                if (completable == null) {
                    throw new NullPointerException("The mapper returned a null CompletableSource");
                }
            }
        } catch (Throwable error) {
            Exceptions.throwIfFatal(error);
            EmptyDisposable.error(error, observer);
            return true;
        }
        if (completable == null) {
            EmptyDisposable.complete(observer);
        } else {
            completable.subscribe(observer);
        }
        return true;
    }

    /** The app's package info, or null when the package manager does not know it. */
    public static PackageInfo packageInfo(Context context, int flags) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The app's package info, or null while fragment is not attached. */
    public static PackageInfo packageInfo(Fragment fragment) {
        Context context = fragment.getContext();
        return context == null ? null : packageInfo(context, 0);
    }

    /** The offline bar's text for a session state (SessionState): a circuit-switched call for 12, else offline. */
    public static String sessionStateText(Context context, int sessionState) {
        return context.getString(sessionState == 12 ? com.renvetro.eptt.android.R.string.cs_call_active : com.renvetro.eptt.android.R.string.offline);
    }

    public static String u(Preference preference, int resId) {
        return preference.getContext().getString(resId);
    }

    /**
     * Fills a list preference from (title resource, stored value) pairs: the titles are its entries,
     * the values its entry values, and value is the one selected.
     */
    @SafeVarargs
    public static void L(ListPreference preference, Context context, int value, kotlin.Pair<Integer, Integer>... entries) {
        CharSequence[] titles = new CharSequence[entries.length];
        CharSequence[] values = new CharSequence[entries.length];
        for (int i = 0; i < entries.length; i++) {
            titles[i] = context.getString(entries[i].getFirst());
            values[i] = String.valueOf(entries[i].getSecond());
        }
        preference.setEntries(titles);
        preference.setEntryValues(values);
        preference.setValue(String.valueOf(value));
    }

    /** Hands an exception that no one caught to the context's handler. */
    public static void w(CoroutineContext context, Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }

    /** The Play services account chooser's intent for these options. */
    public static android.content.Intent B(accounts.AccountPickerOptions options) {
        return com.google.android.gms.common.AccountPicker.newChooseAccountIntent(options.build());
    }

    /** The component's no-input providers of the playback screen's actions and the d-pad compose screen's context menu. */
    public static final app.di.inject.Dependency<com.milalia.eptt.android.dpad.playback.PlayBackScreenActions> d =
            com.milalia.eptt.android.dpad.playback.PlayBackScreenActions::new;
    public static final app.di.inject.Dependency<com.milalia.eptt.android.dpad.messaging.DpadContextMenuBuilder> c =
            com.milalia.eptt.android.dpad.messaging.DpadContextMenuBuilder::new;
    public static final app.di.inject.Dependency<com.milalia.eptt.android.domain.ApwManager> f =
            com.milalia.eptt.android.domain.ApwManager::new;

    /**
     * The versions of the ART profile format that each SDK level reads, as the profile's header
     * holds them: 24-25 (k), 26 (j), 27 (i), 28-30 (h) and 31-33 (g).
     */
    public static final byte[] k = {'0', '0', '1', 0};
    public static final byte[] j = {'0', '0', '5', 0};
    public static final byte[] i = {'0', '0', '9', 0};
    public static final byte[] h = {'0', '1', '0', 0};
    public static final byte[] g = {'0', '1', '5', 0};
}
