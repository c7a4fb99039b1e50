/*
 * Maps failure numbers 1 to 4 to fixed name strings; any other number, including 0 or a negative
 * one, yields the four-letter text "null", not a null reference.
 */
package com.milalia.eptt.jcommon;

public abstract class FailureNames {

    public static String failureName(int failureNumber) {
        if (failureNumber == 1) {
            return "UDP_BIND_FAILURE";
        } else if (failureNumber == 2) {
            return "TCP_CONNECT_FAILURE";
        } else if (failureNumber == 3) {
            return "INET_ADDR_FAILURE";
        } else if (failureNumber == 4) {
            return "NETWORK_INTERFACE_FAILURE";
        }

        return "null";
    }

}
