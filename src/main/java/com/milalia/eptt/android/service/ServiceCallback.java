/*
 * Declares the callbacks used to report audio routing, messages, status, session updates, the
 * start, update and end of PTT calls, key presses and missed calls to a client; setCoreService
 * passes in the chat service.
 */
package com.milalia.eptt.android.service;

import android.content.Context;

import com.milalia.eptt.core.common.CallHistEntry;
import com.milalia.eptt.core.common.MessageMetaData;

public interface ServiceCallback {

	void notifySpeakerMode();

	void notifyEarpieceMode();

	/**
	 * Two overloads: one keyed by an int sender id with a count, the other by a long group id.
	 */
	void messageNotify(int senderid, int count, MessageMetaData[] messages);

	void messageNotify(long groupid, MessageMetaData[] messages);

	void statusUpdate(ESChatServiceNotification$Status status, int code);

	void sessionUpdate(int sessionId);

	void setCoreService(ESChatService chatService);

	void startPttCall(int callId, ESChatServiceNotification$CallType type, String contactName, int callerId, String clientMembers, boolean isAlert, boolean isEmergency);

	void updatePttCall(int callId, int senderId, String senderName, boolean muteSpeaker, boolean isEmergency);

	void pttKeyPressed();

	void endPttCall(int callId, int error);

	void initFrontScreen();

	void showLockedNotification(Context context);

	void softwareInvalid();

	void missedCallNotify(CallHistEntry info);
}
