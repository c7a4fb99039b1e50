/*
 * Builds a sendMessage request from an OutgoingMessage by copying template, group and contact ids,
 * wrapping text and image into MessageContent entries, and deriving transactionId. The seed is the
 * current epoch time in seconds as hex, left-padded with zeros to 16 characters, followed by the
 * text and then the image. Its SHA-384 digest, in hex, becomes the id, so sc must be a
 * VoicePrivacyManager or the cast throws.
 */
package com.milalia.eptt.core.webservice;

import com.milalia.eptt.core.common.Helpers;
import com.milalia.eptt.core.common.MessageContent;
import com.milalia.eptt.core.common.OutgoingMessage;
import com.milalia.eptt.core.platform.SigningContext;
import com.milalia.eptt.jcommon.VoicePrivacyManager;

import java.util.Date;

public final class SendMessageRequest extends WebserviceRequest.Request {

	public int templateId;
	public int toGroup;
	public int[] toContacts;

	public MessageContent[] content;

	public String transactionId;
	public String request = "sendMessage";
	
	public SendMessageRequest(SigningContext sc, OutgoingMessage m) {
		Date date = new Date();
		// For example, 1700000000 seconds is 6553f100, padded to 000000006553f100.
		StringBuilder tid = new StringBuilder(Long.toHexString(date.getTime()/1000));
        while (tid.length() < 16) {
        	tid.insert(0, "0");
        }
		
		// copy base data
		templateId = m.templateId;
		toGroup = m.toGid;
		if(m.toUids!=null) {
			toContacts = new int[m.toUids.length];
			System.arraycopy(m.toUids, 0, toContacts, 0, m.toUids.length);
		}
		
		// build content and extend tid with it
        int i = 0;
        int contentCount = 0;
        if(m.text != null) contentCount++;
        if(m.image != null) contentCount++;
        content = new MessageContent[contentCount];
        if(m.text != null) {
        	content[i++] = new MessageContent(0, "text/plain", m.text);
        	tid.append(m.text);
        }
        if(m.image != null) {
        	// i++ is evaluated as the argument, so the image's index is 1 after text and 0 without
        	// it, matching its array slot.
        	content[i] = new MessageContent(i++, "image/jpeg", m.image);
        	tid.append(m.image);
        }
		
		// tid => hex digest
        String t = tid.toString();
        byte[] stringArray = Helpers.stringToByteArray(t);
        VoicePrivacyManager vpm = (VoicePrivacyManager) sc;
        byte[] sha384 = vpm.sha384(stringArray);
		String shaStr = Helpers.toHexString(sha384);
		transactionId = shaStr;
	}
}
