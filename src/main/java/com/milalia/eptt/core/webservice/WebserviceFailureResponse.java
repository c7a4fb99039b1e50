/*
 * Plain holders for a failure reply; the empty constructors serve JSON readers, and the
 * one-argument ones let parsers build a failure directly, such as code 32767 for an unreadable
 * reply.
 */
package com.milalia.eptt.core.webservice;

/** The failure part of a web-service reply: {"failure": {"code": n, "details": {"value": text}}}. */
public class WebserviceFailureResponse {

    public static class Details {
        public String value;

        public Details() {
        }

        public Details(String value) {
            this.value = value;
        }
    }

    public static class Failure {
        public int code;
        public Details details;

        public Failure() {
        }

        public Failure(int code) {
            this.code = code;
        }

        @Override
        public String toString() {
            // Code 5 with details "busy" prints "Failure(5: busy)"; without details, "Failure(5)".
            return "Failure(" + code + (details != null ? ": " + details.value : "") + ")";
        }
    }

    public Failure failure;
}
