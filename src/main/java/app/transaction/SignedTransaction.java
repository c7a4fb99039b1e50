/*
 * Sends a request body that is signed and then encrypted by the processor's handler, and unpacks
 * the matching encrypted, signed reply. execute signs the body, prepends the HMAC line, pads,
 * encrypts and stores the returned sequence. onResponse needs that sequence to decrypt and verify
 * the reply, so it only works after a successful execute. Subclasses choose between the v3 and v2
 * webservice media types through useV3.
 */
package app.transaction;

import com.milalia.eptt.core.common.Helpers;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.jcommon.HttpClient;
import callback.CallbackAdapter;
import crypto.KeyPairException;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.UUID;

public abstract class SignedTransaction extends TransactionRequest {
    public final String body;
    /**
     * Stays -1 until execute gets a sequence back from encryptIdleMessage.
     */
    public int sequence;

    public SignedTransaction(String str, String body, CallbackAdapter callbackAdapter) {
        super(str, new Hashtable(), callbackAdapter);
        this.sequence = -1;
        this.body = body;
    }

    @Override
    public final void onResponse(byte[] data) {
        boolean verified = false;
        try {
            try {
                // After decryptIdleMessage succeeds, the same array is read as text, so the reply
                // is parsed from the bytes it left in data.
                if (!this.queue.handler.decryptIdleMessage(data, this.sequence)) {
                    DebugLogger.debug4(1, "TP", ": failed to decrypt transaction: seq=", Integer.valueOf(this.sequence), ", data=", DebugLogger.hexDump(data, 0, data.length > 256 ? 256 : data.length));
                } else {
                    String message = Helpers.byteArrayToString(data);
                    String preview = message.substring(0, message.length() > 256 ? 256 : message.length());
                    // The expected layout is HMAC=0x, then 96 hex digits, CR LF, then JSON. The CR
                    // must sit at index 103 (7 prefix characters plus 96 digits), which matches
                    // the 48-byte HMAC buffers.
                    if (!message.startsWith("HMAC=0x")) {
                        DebugLogger.debug4(1, "TP", ": could not find HMAC in message: seq=", Integer.valueOf(this.sequence), ", mesg=", preview);
                    } else {
                        int hmacEnd = message.indexOf(13);
                        if (hmacEnd != 103) {
                            DebugLogger.debug4(1, "TP", ": could not find end of HMAC in message: seq=", Integer.valueOf(this.sequence), ", mesg=", preview);
                        } else {
                            String hmacHex = message.substring(7, hmacEnd);
                            DebugLogger.debug2(32, "TP", ": hmac        : ", hmacHex);
                            byte[] hmac = Helpers.toBytes(hmacHex);
                            // 125 is '}', so the JSON runs from just past CR LF through the last
                            // closing brace, and any trailing padding after it is dropped.
                            int jsonEnd = message.lastIndexOf(125);
                            if (jsonEnd <= 0) {
                                DebugLogger.debug4(1, "TP", ": could not find end of json data in message: seq=", Integer.valueOf(this.sequence), ", mesg=", preview);
                            } else {
                                String json = message.substring(hmacEnd + 2, jsonEnd + 1);
                                DebugLogger.debug2(32, "TP", ": response: ", json);
                                verified = this.queue.handler.verifyTransaction(this.sequence, json, hmac);
                                // verified is set before the callback, so an exception thrown by
                                // onResponseData is logged but not followed by onError.
                                if (verified) {
                                    ((CallbackAdapter) this.listener).onResponseData(this, json.getBytes());
                                } else {
                                    DebugLogger.debug4(1, "TP", ": failed to verify transaction: seq=", Integer.valueOf(this.sequence), ", mesg=", preview);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                DebugLogger.exception(e);
                DebugLogger.debug4(1, "TP", ": failed to process transaction: seq=", Integer.valueOf(this.sequence), ", data=", DebugLogger.hexDump(data, 0, data.length <= 256 ? data.length : 256));
            }
        } finally {
            // Anything short of a verified response is reported as an error.
            if (!verified) {
                ((CallbackAdapter) this.listener).onError(this, 3, null);
            }
        }
    }

    public abstract boolean useV3();

    @Override
    public final int execute(HttpClient httpClient) {
        boolean v3 = useV3();
        String url = this.url;
        DebugLogger.debug2(32, "TP", ": doTransaction: url=", url);
        if (httpClient == null || !httpClient.setUrl(url) || !httpClient.setMethod(1)) {
            return -1;
        }
        // A fresh table is built on every call, so any headers set on the request beforehand are
        // discarded.
        this.headers = new Hashtable(2);
        this.headers.put("ACCEPT", v3 ? "application/eschat-client-webservice-v3" : "application/eschat-client-webservice-v2");
        this.headers.put("Content-Type", v3 ? "application/eschat-client-webservice-v3" : "application/eschat-client-webservice-v2");
        int readTimeout = this.timeout;
        if (readTimeout != 60000) {
            httpClient.setReadTimeout(readTimeout);
        }
        if (this.headers != null) {
            Enumeration headerKeys = this.headers.keys();
            while (headerKeys.hasMoreElements()) {
                String name = (String) headerKeys.nextElement();
                httpClient.addHeader(name, (String) this.headers.get(name));
            }
        }
        String content = this.body;
        DebugLogger.debug2(32, "TP", ": body=", content);

        byte[] hmac = new byte[48];
        try {
            this.queue.handler.signTransaction(content, hmac);
            String signedContent = "HMAC=" + Helpers.toHexString(hmac) + "\r\n" + content;
            // Pad to a multiple of 16 bytes for encryption.
            int padding = 16 - (signedContent.length() % 16);
            if (padding == 16) {
                padding = 0;
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < padding; i++) {
                sb.append("0");
            }
            byte[] bytes = (signedContent + sb).getBytes();
            try {
                // The returned sequence is kept for onResponse, and the array passed in is what is
                // sent after the header.
                this.sequence = this.queue.handler.encryptIdleMessage(bytes);
                int bodyLength = bytes.length;
                UUID uuid = UUID.randomUUID();
                // COUNT=4 matches the four lines that follow; the header goes out as plain text
                // ahead of the encrypted body.
                String header = "COUNT=4\r\nDEVICETOKEN=" + this.queue.deviceToken + "\r\nTID=" + uuid.toString() + "\r\nSEQUENCE=" + Helpers.toFixedHexString(this.sequence) + "\r\nENCODING=" + Helpers.getSystemEncoding() + "\r\n";
                // The device token is masked before the header is logged.
                DebugLogger.debug2(32, "TP", ": header: ", header.replace("DEVICETOKEN=" + this.queue.deviceToken, "DEVICETOKEN=***"));
                byte[] headerBytes = Helpers.stringToByteArray(header);
                int headerLength = headerBytes.length;
                byte[] packet = new byte[bodyLength + headerLength];
                System.arraycopy(headerBytes, 0, packet, 0, headerLength);
                System.arraycopy(bytes, 0, packet, headerLength, bodyLength);
                httpClient.setPostData(packet);
                return 0;
            } catch (KeyPairException unused) {
                DebugLogger.debug1(1, "TP", ": Could not encrypt transaction");
                // -3 marks an encryption failure and -4 below marks a signing failure, so callers
                // can tell them apart from -1.
                return -3;
            }
        } catch (KeyPairException unused2) {
            DebugLogger.debug1(1, "TP", ": Could not sign transaction");
            return -4;
        }
    }
}
