/*
 * Drives an external display through a PTTManager object that is loaded and called only by
 * reflection. A call update shows display message 1 with a title and a state string, then sets
 * keep-on from shouldWakeUpDisplay. A new message shows display message 2 only when no call is
 * active, and queues a NotificationCanceller that removes it ten seconds later. inCall, emergency
 * and initiator are shared state. Every show and keep-on request is skipped during a call unless
 * the wake-up rules allow it.
 */
package app.notification;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.milalia.eptt.android.service.ESChatService;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.jcommon.Debugger;
import com.sonimtech.csmlib.R;
import app.util.ListMapUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

// 这是一个外部屏幕管理类
public final class ExtDisplayNotifier implements DisplayNotifier {
    /**
     * Created on the constructing thread, so the delayed cancel task runs on that thread's looper.
     */
    public final Handler handler;
    public boolean inCall;

    // service 是ESChatService
    public final ESChatService service;
    public boolean emergency;
    public boolean initiator;
    /**
     * Used as the display title in every mode except mode 3 with a named caller.
     */
    public String callTitle;

    // 通过反射加载的 PTTManager 类
    public Class pttManagerClass = null;
    // PTTManager 的构造函数
    public Constructor pttManagerConstructor = null;
    // PTTManager 实例
    public Object pttManager = null;

    public ExtDisplayNotifier(ESChatService service) {
        this.inCall = false;
        this.emergency = false;
        this.initiator = false;
        this.handler = new Handler();
        this.service = service;
        // If the class, its Context constructor or the instantiation fails, the stack trace is
        // printed and the reflection fields keep their null values.
        try {
            this.pttManagerClass = Class.forName("com.sonim.pttapi.PTTManager");
            this.pttManagerConstructor = this.pttManagerClass.getConstructor(Context.class);
            this.pttManager = pttManagerConstructor.newInstance(service);
        } catch (ClassNotFoundException | InvocationTargetException | InstantiationException | NoSuchMethodException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the call flags before showing anything, because shouldWakeUpDisplay reads them
     * through showExtDisplayMessage and keepDisplayOn. Mode 2 shows transmitting. Mode 3 shows
     * receiving under the call title, or talking under the caller name when one is given. Any
     * other mode shows idle.
     */
    public final void updatePttCall(final int mode, final String callerName, final boolean emergency, final boolean initiator) {
        Debugger.i("SFS", "Update PTT call");
        // 更新电话 inCall显然代表了正在通话中
        this.inCall = true;
        this.emergency = emergency;
        this.initiator = initiator;
        final Bundle bundle = new Bundle();
        Context service;
        switch (mode) {
            case 2:
                // 发送中 传入标题和发送状态
                bundle.putString("title", this.callTitle);
                service = this.service;
                bundle.putString("type", service.getString(com.renvetro.eptt.android.R.string.transmitting));
                break;
            case 3:
                if (callerName == null) {
                    bundle.putString("title", this.callTitle);
                    service = this.service;
                    bundle.putString("type", service.getString(com.renvetro.eptt.android.R.string.receiving));
                    break;
                }
                bundle.putString("title", callerName);
                service = this.service;
                bundle.putString("type", service.getString(com.renvetro.eptt.android.R.string.talking));
                break;
            default:
                bundle.putString("title", this.callTitle);
                service = this.service;
                bundle.putString("type", service.getString(com.renvetro.eptt.android.R.string.call_idle));
                break;
        }
        // inCall is now true, so this and the keep-on call reach the PTTManager only when
        // shouldWakeUpDisplay returns true.
        this.showExtDisplayMessage(1, bundle);
        this.keepDisplayOn(this.shouldWakeUpDisplay());
    }

    /**
     * Ignored during a call. The display is held on only while the message is pushed, then
     * released. Display message 2 is removed by a NotificationCanceller with action 0 after 10000
     * ms.
     */
    public final void notifyNewMessage(final String sender) {
        Debugger.i("SFS", "New message: incall=" + this.inCall + ", msg=" + sender);
        if (!this.inCall) {
            final Bundle bundle = new Bundle();
            bundle.putString("title", this.service.getString(R.string.app_name));
            bundle.putString("sender", sender.toString());
            this.keepDisplayOn(true);
            this.showExtDisplayMessage(2, bundle);
            this.keepDisplayOn(false);
            this.handler.postDelayed(new NotificationCanceller(this, 0), 10000L);
        }
    }

    /**
     * In an emergency, the result is the wake-lock setting of the initiator or receiver sound
     * profile, chosen by the initiator flag. It is false when there is no configuration or no
     * profile. Outside an emergency, the headset profile's wake lock and the
     * foreground-on-incoming-call option must both be enabled.
     */
    public final boolean shouldWakeUpDisplay() {
        Configuration sessionConfiguration = null;
        final ESChatService service = this.service;
        if (service != null) {
            sessionConfiguration = service.getCoreConfiguration();
        }
        boolean wake;
        if (this.emergency) {
            Configuration.SoundProfile soundProfile = null;
            boolean use = false;
            if (sessionConfiguration != null) {
                if (this.initiator) {
                    soundProfile = sessionConfiguration.emergencyInitiatorSoundProfile;
                } else {
                    soundProfile = sessionConfiguration.emergencyReceiverSoundProfile;
                }
            }
            if (soundProfile != null) {
                use = soundProfile.wakeLock.use;
            }
            wake = use;
        } else if ((sessionConfiguration != null) && (sessionConfiguration.headsetSoundProfile.wakeLock.use) && (sessionConfiguration.foregroundAppOnIncomingCall.use)) {
            wake = true;
        } else {
            wake = false;
        }
        ListMapUtil.logWithFlag("shouldWakeUpDisplay: ", wake, "SFS");
        return wake;
    }

    /**
     * Static so that NotificationCanceller can call it for its owner. It invokes
     * removeExtDispMessage(int) on the PTTManager and only prints reflection failures.
     */
    public static void cancelNotification(final ExtDisplayNotifier extDisplayNotifier, final int id) {
        try {
            Debugger.i("SFS", "cancelNotification id=" + id);
            final Method declaredMethod = extDisplayNotifier.pttManagerClass.getDeclaredMethod("removeExtDispMessage", Integer.TYPE);
            declaredMethod.setAccessible(true);
            declaredMethod.invoke(extDisplayNotifier.pttManager, id);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The method is looked up on each call, and setAccessible allows a non-public declared method
     * to be invoked as well.
     */
    public final void showExtDisplayMessage(final int id, final Bundle bundle) {
        if (!this.inCall || this.shouldWakeUpDisplay()) {
            try {
                final Method declaredMethod = this.pttManagerClass.getDeclaredMethod("showExtDispMessage", Integer.TYPE, Bundle.class);
                declaredMethod.setAccessible(true);
                declaredMethod.invoke(this.pttManager, id, bundle);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Uses the same guard as showExtDisplayMessage, so outside a call each keep-on request is
     * passed to the PTTManager.
     */
    public final void keepDisplayOn(final boolean on) {
        if (!this.inCall || this.shouldWakeUpDisplay()) {
            try {
                Debugger.i("SFS", "doWakeUpDisplay on=" + on);
                final Method declaredMethod = this.pttManagerClass.getDeclaredMethod("keepExtDisplayOn", Boolean.TYPE);
                declaredMethod.setAccessible(true);
                declaredMethod.invoke(this.pttManager, on);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ex) {
                ex.printStackTrace();
            }
        }
    }
}
