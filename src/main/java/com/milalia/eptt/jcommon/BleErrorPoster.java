/*
 * Runs one queued HTTP GET or POST, configured from a HttpClient's fields, on the processor thread
 * and reports the result to the client's listener. It checks the URL, installs an optional CA
 * certificate, sets up and connects the connection, writes either the raw post bytes or
 * URL-encoded form parameters, and reads the body into a buffer that grows as needed. Failures are
 * recorded in errorType and errorMessage and reported from the finally block. That block
 * disconnects, restores the default socket factory, clears the client's transaction so it can be
 * used again, and releases the wake lock the client took in start. The client's cancel flag is
 * checked several times, and a cancel is reported in place of any error.
 */
package com.milalia.eptt.jcommon;

import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.Set;

import javax.net.ssl.SSLException;

import com.milalia.eptt.core.platform.DebugLogger;

/**
 * Performs one queued HTTP transaction for a HttpClient and reports the outcome to its
 * listener, either as onData with the body or as onEvent with a status.
 */
final class BleErrorPoster {

    /**
     * Supplies every request setting through HttpClient's static accessors; its transaction field
     * is cleared before each listener callback.
     */
    final HttpClient client;

    BleErrorPoster(HttpClient client) {
        this.client = client;
    }

    /**
     * A return inside the try block still runs the finally block, so the onData path gets no
     * second callback there, because errorType is still -1.
     */
    public final void execute() {
        HttpURLConnection connection_ = null;
        byte[] data = null;
        String errorMessage = null;
        // -1 means no error, and finally reports only values of 0 or more: 0 for a protocol or
        // general exception, 2 for an empty body, 4 for a non-200 status, 5 for SSL and 6 for a
        // timeout.
        int errorType = -1;
        // Stays 0 unless getResponseCode returned, so the gateway remapping in finally only
        // applies once the server has answered.
        int responseCode = 0;

        // This check runs before the try block, and the transaction is cleared before onEvent so
        // the listener can call setUrl or start from inside the callback, since both refuse while
        // a transaction is set.
        if (HttpClient.getUrl(this.client) == null) {
            DebugLogger.debug0(8, "HTTP: Bad URL");
            HttpClient.clearTransaction(this.client);
            HttpClient.getListener(this.client).onEvent(0, 0, "Bad URL");
            return;
        }

        try {
            // The certificate is installed before the connection is opened and undone in finally
            // whenever one is set.
            if (HttpClient.getCustomCertificate(this.client) != null) {
                DebugLogger.debug0(8, "HTTP: install custom ssl cert");
                SslCertHelper.installCaCertificate(HttpClient.getCustomCertificate(this.client));
            }

            connection_ = (HttpURLConnection) HttpClient.getUrl(this.client).openConnection();

            if (!HttpClient.isCancelled(this.client) && connection_ != null) {
                DebugLogger.debug1(32, "HTTP: Got an URL connection: ", HttpClient.getUrl(this.client).toString());
                // Connect timeout is 20 s when the owner's host status is 20 and 10 s otherwise.
                connection_.setConnectTimeout(HttpClient.getOwner(this.client).getHostStatus() == 20 ? 20000 : 10000);
                connection_.setReadTimeout(HttpClient.getReadTimeout(this.client));
                connection_.setDoInput(true);
                connection_.setInstanceFollowRedirects(true);
                connection_.setDefaultUseCaches(false);
                connection_.setUseCaches(false);
                DebugLogger.debug1(8, "HTTP: Set method: ", HttpClient.getMethod(this.client) == 1 ? "POST" : "GET");
                // Only method 1 selects POST; any other value keeps the connection's default GET.
                if (HttpClient.getMethod(this.client) == 1) {
                    connection_.setDoOutput(true);

                    try {
                        connection_.setRequestMethod("POST");
                    } catch (ProtocolException exception) {
                        DebugLogger.debug1(8, "HTTP: ProtocolException: ", exception);
                        errorType = 0;
                        errorMessage = exception.toString();
                        return;
                    }
                }

                DebugLogger.debug0(8, "HTTP: Set properties");
                // Caller headers are applied afterwards, so a caller-supplied User-Agent replaces
                // this one.
                connection_.setRequestProperty("User-Agent", "android");
                if (HttpClient.getHeaders(this.client).size() > 0) {
                    for (String name : (Set<String>) HttpClient.getHeaders(this.client).keySet()) {
                        String value = (String) HttpClient.getHeaders(this.client).get(name);
                        DebugLogger.debug3(32, "HTTP: Add property ", name, "=", value);
                        connection_.setRequestProperty(name, value);
                    }
                }

                // Only raw post bytes get an explicit Content-length; form-parameter bodies are
                // sent without one.
                if (HttpClient.getPostData(this.client) != null) {
                    String value = String.valueOf(HttpClient.getPostData(this.client).length);
                    DebugLogger.debug1(8, "HTTP: PostDataLen: ", value);
                    connection_.setRequestProperty("Content-length", value);
                }

                DebugLogger.debug1(8, "RN: Connect using protocol ", HttpClient.getUrl(this.client).getProtocol());
                connection_.connect();
                // The body is written after connect, and raw postData takes precedence over
                // postParams when both are set.
                if (HttpClient.getPostData(this.client) != null || HttpClient.getPostParams(this.client).size() > 0) {
                    DebugLogger.debug6(32, "HTTP: Sending post data: ", HttpClient.getPostData(this.client), " [", HttpClient.getPostData(this.client) != null ? HttpClient.getPostData(this.client).length : 0, " bytes], postDataNames: [", HttpClient.getPostParams(this.client).toString(), "]");
                    DataOutputStream str = new DataOutputStream(connection_.getOutputStream());
                    if (HttpClient.getPostData(this.client) != null) {
                        DebugLogger.debug0(8, "HTTP: Sending post data: socket.postData ! null");
                        str.write(HttpClient.getPostData(this.client));
                    } else {
                        int data_len = 0;
                        for (String key : (Set<String>) HttpClient.getPostParams(this.client).keySet()) {
                            String value = (String) HttpClient.getPostParams(this.client).get(key);
                            // data_len only marks that a pair has already been written, so the
                            // separator goes between pairs; for example a="1 2" and b="x" give
                            // "a=1+2&b=x", in Hashtable iteration order.
                            String value_ = new StringBuilder().append(data_len != 0 ? "&" : "").append(URLEncoder.encode(key, "UTF-8")).append("=").append(URLEncoder.encode(value, "UTF-8")).toString();
                            DebugLogger.debug1(32, "HTTP: Write PostData: ", value_);
                            // writeBytes keeps only the low byte of each char, which loses nothing
                            // here because URL-encoded text is ASCII.
                            str.writeBytes(value_);
                            data_len = 1;
                        }
                    }
                }

                DebugLogger.debug0(8, "HTTP: Get response code");
                // Blocks until the response headers arrive, bounded by the read timeout.
                responseCode = connection_.getResponseCode();
                if (!HttpClient.isCancelled(this.client)) {
                    DebugLogger.debug1(8, "HTTP: Response code: ", responseCode);
                    // Only 200 counts as success; other 2xx codes such as 204 are reported as
                    // errorType 4.
                    if (responseCode != HttpURLConnection.HTTP_OK) {
                        DebugLogger.debug1(1, "HTTP: HttpTransactionFailure: ", responseCode);
                        errorType = 4;
                        errorMessage = "HTTP Error";
                    } else {
                        DebugLogger.debug0(8, "HTTP: Read data");
                        InputStream input = connection_.getInputStream();
                        boolean done = false;
                        int totalLen = 0;
                        int dataLen;
                        int contentLength = connection_.getContentLength();
                        DebugLogger.debug1(8, "HTTP: ContentLength: ", contentLength);
                        // A known length gets an exact buffer; otherwise reading starts with 64
                        // KiB and grows in 64 KiB steps.
                        if (contentLength > 0) {
                            DebugLogger.debug1(8, "HTTP: Use actual content length of ", contentLength);
                            dataLen = contentLength;
                            data = new byte[contentLength];
                            done = false;
                            totalLen = 0;
                        } else {
                            DebugLogger.debug0(8, "HTTP: Use 64k tmp buffer");
                            dataLen = 65536;
                            data = new byte[dataLen];
                        }

                        // dataLen is the free space after totalLen. The loop ends on end of stream
                        // (-1) or when totalLen reaches contentLength, which an unknown length of
                        // -1 never does. For example, an unknown-length 100000-byte body fills
                        // 65536 bytes, grows to 131072, reads the other 34464 and stops on -1.
                        while (!done) {
                            int bytesRead = input.read(data, totalLen, dataLen);
                            if (bytesRead >= 0) {
                                totalLen += bytesRead;
                                if (totalLen != contentLength) {
                                    dataLen -= bytesRead;
                                    // Free space only reaches zero in unknown-length mode, because
                                    // a known length stops exactly when the buffer fills.
                                    if (dataLen == 0) {
                                        DebugLogger.debug0(8, "HTTP: allocate another 64k");
                                        byte[] tmp = new byte[data.length + 65536];
                                        System.arraycopy(data, 0, tmp, 0, data.length);
                                        data = tmp;
                                        dataLen = 65536;
                                    }
                                    continue;
                                }
                            }
                            done = true;
                        }

                        // An immediately empty stream ends here as errorType 2, reported with
                        // response code 200 and a null message.
                        if (totalLen <= 0) {
                            errorType = 2;
                        } else {
                            // Trims the spare capacity left by the growable buffer or by a body
                            // shorter than its declared length.
                            if (totalLen != data.length) {
                                byte[] tmp = new byte[totalLen];
                                System.arraycopy(data, 0, tmp, 0, totalLen);
                                data = tmp;
                            }

                            // If cancelled during the read, the data is dropped and finally sends
                            // the cancel event instead.
                            if (!HttpClient.isCancelled(this.client)) {
                                DebugLogger.debug1(8, "HTTP: Done: read ", Integer.toString(totalLen));
                                HttpClient.clearTransaction(this.client);
                                HttpClient.getListener(this.client).onData(data);
                                return;
                            }
                        }
                    }
                }
            }
        } catch (SSLException exception) {
            DebugLogger.debug1(8, "HTTP: SSLException: ", exception);
            DebugLogger.exception(exception);
            errorType = 5;
            errorMessage = exception.toString();
        } catch (SocketTimeoutException _exception) {
            DebugLogger.debug1(8, "HTTP: SocketTimeoutException: ", _exception);
            errorType = 6;
        } catch (Exception exception_) {
            DebugLogger.debug1(8, "HTTP: Exception: ", exception_);
            errorType = 0;
            errorMessage = exception_.toString();
        } finally {
            if (connection_ != null) {
                connection_.disconnect();
            }

            if (HttpClient.getCustomCertificate(this.client) != null) {
                SslCertHelper.restoreDefaultSocketFactory();
            }

            // A cancel is reported as event 3 with code 0 even when an error was also recorded.
            if (HttpClient.isCancelled(this.client)) {
                HttpClient.clearTransaction(this.client);
                HttpClient.getListener(this.client).onEvent(3, 0, null);
            } else if (errorType >= 0) {
                // Gateway errors (502-504) are always reported as status 6
                int status = responseCode >= HttpURLConnection.HTTP_BAD_GATEWAY && responseCode <= HttpURLConnection.HTTP_GATEWAY_TIMEOUT ? 6 : errorType;
                // For example, a 503 sets errorType 4 but is reported as status 6 with
                // responseCode 503.
                HttpClient.clearTransaction(this.client);
                HttpClient.getListener(this.client).onEvent(status, responseCode, errorMessage);
            }

            // Releases the wake lock taken in HttpClient.start.
            ChannelHost host = HttpClient.getOwner(this.client).getHost();
            // Clearing the context afterwards stops the same wake lock from being released twice.
            if (host != null && HttpClient.getContext(this.client) != null) {
                host.releaseWakeLock(HttpClient.getContext(this.client));
                HttpClient.clearContext(this.client);
            }
        }
    }

}
