/*
 * Drives the chat widget's mode, visibility, subtitle, layout background and title colour from
 * core feature flags, the call manager and the app view state. setup gives the widget its starting
 * mode and position. updateOnCallStatus runs for each call status event: it refreshes the call
 * mode and, in modes that show on active calls, the visibility, then builds the subtitle and sets
 * the background. refreshMode and updateColor reapply single pieces. currentMode is the one place
 * that turns feature flags 23 and 24 into a mode, and the mode, subtitle and colour setters here
 * all receive its result.
 */
package ui.chat;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.calls.util.CallUtilsKt;
import app.call.CallItem;
import app.call.CallStatusEvent;
import app.call.ChannelItem;
import app.channelevents.CallDisplayNameResolver;
import app.coroutine.ActionBarController;
import app.groupchat.CallIdleTitle;
import app.state.CallManager;
import app.state.CoreStateAccessor;
import app.viewstate.CallDetailViewState;

import com.google.gson.internal.bind.a_2;
import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.common.ui.ParticipantNames;
import com.milalia.eptt.android.eschatwidget.ESChatWidget;
import com.milalia.eptt.android.eschatwidget.ESChatWidgetMode;
import com.milalia.eptt.android.eschatwidget.InitialPositionListener;
import com.milalia.eptt.android.model.CallWidgetBackground;
import com.milalia.eptt.android.service.EmergencyCall;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import com.milalia.eptt.android.viewState.ViewState;
import com.milalia.eptt.android.viewmodel.CallWidgetViewModel;
import com.milalia.eptt.core.common.Participant;
import com.milalia.eptt.jcommon.Debugger;

import kotlin.NoWhenBranchMatchedException;

import app.compat.DrawableLoader;

public final class ChatWidgetPresenter {
    public final CoreStateAccessor commonUseCase;
    public final CallManager callManager;
    public final AppViewStateManager appViewStateManager;
    public final CallDisplayNameResolver participantTitleFormatter;

    /**
     * Three dependencies are passed to a_2.k by name. participant is not, and it is stored as the
     * formatter for one-to-one call titles.
     */
    public ChatWidgetPresenter(
            CoreStateAccessor commonUseCase,
            CallManager callManager,
            AppViewStateManager appViewStateManager,
            CallDisplayNameResolver participant) {

        a_2.k("commonUseCase",  commonUseCase);
        a_2.k("callManager", callManager);
        a_2.k("appViewStateManager", appViewStateManager);
        this.commonUseCase =commonUseCase;
        this.callManager= callManager;
        this.appViewStateManager= appViewStateManager;
        this.participantTitleFormatter=participant;
    }

    /** The widget starts in the mode the feature flags give, at the place the first layout gives it. */
    public final void setup(ESChatWidget widget) {
        widget.setMode(currentMode());
        // After the activity's first layout, the place the layout gave the widget becomes its
        // user position (InitialPositionListener).
        widget.getViewTreeObserver().addOnGlobalLayoutListener(new InitialPositionListener(widget));
    }

    /**
     * The result is SingleCall unless feature 23 is on and feature 24 is off. For example, 23 on
     * with 24 on gives SingleCall, 23 on with 24 off gives MultiCalls, and 23 off gives SingleCall
     * without feature 24 being checked.
     */
    public final ESChatWidgetMode currentMode() {
        ESChatWidgetMode ESCHATWIDGET;

        boolean status = commonUseCase.isFeature23Enabled();
                if ( !status || commonUseCase.isFeatureEnabled(24) ) {
            ESCHATWIDGET = ESChatWidgetMode.SingleCall;
        } else {
            ESCHATWIDGET = ESChatWidgetMode.MultiCalls;
        }

        return ESCHATWIDGET;
    }

    /**
     * Uses the manager's current state when viewState is null. The result is true only when a_2.d
     * does not match that state to CallDetailViewState.INSTANCE and either the mic is muted or the
     * widget is expanded.
     */
    public final boolean shouldShowWidget( ESChatWidget widget, ViewState viewState) {
        ViewState val;


        if (viewState == null) {
            val = this.appViewStateManager.currentState;
        } else {
            val = viewState;
        }



        if (!a_2.d(val, CallDetailViewState.INSTANCE)) {
            boolean MicMuted=callManager.isMicMuted();
                if (MicMuted || widget.isExpanded()) {
                    return true;
                }
             }
        return false;
    }

    public final void updateOnCallStatus(
             ESChatWidget widget,
             ConstraintLayout layout,
             CallStatusEvent callStatusEvents
    ) {
        a_2.k("callStatusEvent", callStatusEvents);
        Debugger.v("EWTH", "updateOnCallStatusEvent");
        // A null call array counts as zero calls. A mismatch with the event's activeCount only
        // writes a log line.
        EmergencyCall[] calls= callManager.getCalls();

        int lengths=0;
        if (calls!=null){
            lengths=calls.length;}

        int activeCounts= callStatusEvents.activeCount;
        if (lengths!= activeCounts) {

            EmergencyCall[] currentCalls = callManager.getCalls();
            int currentLength = currentCalls != null ? currentCalls.length : 0;
            boolean  Calls=widget.isExpanded();
            Debugger.i("EWTH", "active changed " + currentLength + ' ' + Calls);
        }

        // getMode is read only after updateCallMode, so the checks below use the mode that call
        // leaves.
        widget.updateCallMode();
        Boolean showOnActiveCalls = widget.getMode().getShowOnActiveCalls();
        Boolean val=Boolean.TRUE;
        // Visibility is recomputed only in modes that show on active calls and only with feature
        // 23 on; otherwise it stays as it was.
        if (a_2.d(showOnActiveCalls, val)) {
            boolean val1 = commonUseCase.isFeature23Enabled();
           if (val1) {
               boolean n10= shouldShowWidget(widget, null);
               widget.setVisibilityForReason("updateOnCallStatusEvent: " + callStatusEvents.reason, n10);
            }
        }

        String indx =String.valueOf(callStatusEvents.index);
        String isExpanded=Boolean.toString(widget.isExpanded());
        StringBuilder stringBuilder= new StringBuilder();
        Debugger.i("EWTH", "update widget index="  + indx + "," +  "expanded=" + isExpanded + ","+  "reason=" + callStatusEvents.reason);

        Context context= widget.getContext();
        a_2.j("widget.context", context);

        // The event's tx picks the title: a ChannelItem uses its group's display name, a CallItem
        // is handled below, and any other type throws NoWhenBranchMatchedException.
        ActionBarController tx=callStatusEvents.tx;
        String title;
        if (tx instanceof ChannelItem){
            title= ParticipantNames.groupDisplayName(((ChannelItem) tx).group);
        } else {
            if (!(tx instanceof CallItem)) {
                throw new NoWhenBranchMatchedException();
            }
            boolean val9;
            CallItem call= (CallItem) tx;
            EmergencyCall activeCall=call.call;
            Participant[] item =null;
            if (activeCall!=null){
                item=activeCall.getParticipants();}

            // A call counts as one-to-one only when it exists and has exactly two participants. A
            // null call or a null participant array falls through to the label branch.
            if (item != null) {
                int count=item.length;
                if (count==2){
                    val9=true;
                }else {
                    val9=false;
                }

            }else {
                val9=false;
            }
            if (val9){
                title= participantTitleFormatter.getCallDisplayName(call.call);

                // An empty display name falls back to the localized unknown string, and the call
                // id is logged.
                if (title.length()==0){
                    String val11=Integer.toString(call.call.getCallId());
                    Debugger.v("EWTH", "unknown 1-1 call title index=" + val11);
                    title = context.getString(R.string.unknown);
                    a_2.j("context.getString(R.string.unknown)", title);
                }
            } else {
                // Other calls use the call label. A null call or a null label gives the unknown
                // string, and the log shows null for a missing call.
                title = (call.call !=null)?CallUtilsKt.getCallLabel(call.call, context):null;
                    if (title==null){
                        EmergencyCall adhocCall= call.call;
                        Debugger.v("EWTH","unknown adhoc call index=" + (adhocCall != null ? Integer.valueOf(adhocCall.getCallId()) : null));
                        title=context.getString(R.string.unknown);
                        a_2.j("context.getString(R.string.unknown)", title);
                    }
            }
        }
                    stringBuilder.append((CharSequence) (!title.isEmpty() ? title : ""));

            // With feature 23 on and a positive active count, the count is appended. A title of
            // "Ops" with 3 active calls gives "Ops :: 3 " followed by the active string, while an
            // empty title gives "3 " and that string without the separator.
            if ( commonUseCase.isFeature23Enabled()) {
                if (activeCounts > 0) {
                    boolean val19;
                    if ((stringBuilder.length() > 0)) {
                        val19=true;
                    } else {
                        val19=false;
                    }
                    if (val19){
                        stringBuilder.append(" :: ");
                    }

                    String val11=Integer.toString(activeCounts);
                    stringBuilder.append(val11);
                    stringBuilder.append(' ');
                    stringBuilder.append(context.getString(R.string.active));
                }
            }

            String val16= stringBuilder.toString();
            a_2.j("subtitle.toString()", val16);
            widget.setSubtitleForMode(val16, currentMode());

            // The mode is read again: modes that show on active calls take the event's background
            // resource, and all other modes take the fixed talker_view drawable.
            Boolean showOnActiveCalls1 = widget.getMode().getShowOnActiveCalls();
            int background;
            if (a_2.d(showOnActiveCalls1, val)) {
                 background = callStatusEvents.background.getId();
            } else {
                background = R.drawable.talker_view;
            }

            layout.setBackground(DrawableLoader.getDrawable(widget.getContext(), background));

            Drawable layoutBackground= layout.getBackground();

                // Only an AnimationDrawable background is started; a static drawable is only set.
                if (  (layoutBackground instanceof AnimationDrawable)) {
                   AnimationDrawable  animationDrawable = (AnimationDrawable) layoutBackground;

                    if (animationDrawable!= null)
                    {
                        animationDrawable.start();

                    }
                }
    }

    /**
     * Reapplies currentMode only while the present mode shows on active calls; other modes keep
     * their mode here.
     */
    public final void refreshMode( ESChatWidget widget) {
        Boolean showOnActiveCalls = widget.getMode().getShowOnActiveCalls();
        Boolean val=true;
        if (a_2.d(showOnActiveCalls, val)){
            widget.setMode(currentMode());
        }
    }

    public final void updateColor( ESChatWidget widget,  CallWidgetViewModel viewModel) {
        a_2.k("viewModel", viewModel);
        CallWidgetBackground widgetBackground= viewModel.getWidgetBackground();
        int val4;
        // The colour is red only for an Emergency background whose eventFlow value a_2.d matches
        // to CallIdleTitle.INSTANCE. Every other combination gives green, including an emergency
        // with a different event value.
        if (widgetBackground==CallWidgetBackground.Emergency

                && a_2.d(viewModel.eventFlow.getValue(), CallIdleTitle.INSTANCE)
        ) {
            val4 = R.color.true_red;
        } else {
            val4 = R.color.true_green;
        }
        widget.setTitleColorForMode(val4, currentMode());
    }
}
