package com.milalia.eptt.core.common;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

/** Text, hex and validity helpers of the core. */
public final class Helpers {
    /** Longest user or talker name, in characters. */
    public static final int USERNAME_CHARS_MAX = 72;

    private static String systemEncoding = "iso-latin-1";

    private Helpers() {
    }

    public static String getSystemEncoding() {
        return systemEncoding;
    }

    /** A null or empty name keeps the current encoding. */
    public static void setSystemEncoding(String encoding) {
        if (encoding != null && encoding.length() > 0) {
            systemEncoding = encoding;
        }
    }

    /** The configuration names ISO Latin-1 "iso-latin-1"; every other name is Java's. */
    public static String toJavaCharset(String encoding) {
        if (encoding == null || encoding.equalsIgnoreCase("iso-latin-1")) {
            return "ISO-8859-1";
        }
        return encoding;
    }

    private static boolean isSingleByte(String encoding) {
        return toJavaCharset(encoding).equals("ISO-8859-1");
    }

    /** Most bytes that a user name takes in the system encoding (UTF-8 takes up to 3 a character). */
    public static int getUsernameBytesMax() {
        return isSingleByte(systemEncoding) ? USERNAME_CHARS_MAX : USERNAME_CHARS_MAX * 3;
    }

    public static byte[] stringToByteArray(String s) {
        return stringToByteArray(s, systemEncoding);
    }

    public static byte[] stringToByteArray(String s, String encoding) {
        if (s == null) {
            return new byte[0];
        }
        try {
            return s.getBytes(toJavaCharset(encoding));
        } catch (UnsupportedEncodingException e) {
            return s.getBytes(StandardCharsets.ISO_8859_1);
        }
    }

    public static String byteArrayToString(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            return new String(data, toJavaCharset(systemEncoding));
        } catch (UnsupportedEncodingException e) {
            return new String(data, StandardCharsets.ISO_8859_1);
        }
    }

    public static String toHexString(byte[] data) {
        return data == null ? "null" : toHexString(data, 0, data.length);
    }

    public static String toHexString(byte[] data, int offset, int length) {
        if (data == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(length * 2);
        for (int i = offset; i < offset + length && i < data.length; i++) {
            sb.append(Character.forDigit((data[i] >> 4) & 0xf, 16)).append(Character.forDigit(data[i] & 0xf, 16));
        }
        return sb.toString();
    }

    /** Eight hex digits, e.g. 255 gives "000000ff". */
    public static String toFixedHexString(int value) {
        String hex = Integer.toHexString(value);
        StringBuilder sb = new StringBuilder(8);
        for (int i = hex.length(); i < 8; i++) {
            sb.append('0');
        }
        return sb.append(hex).toString();
    }

    /** Parses a hex string ("0aff" gives {10, -1}); null when it is not hex of even length. */
    public static byte[] toBytes(String hex) {
        if (hex == null || (hex.length() & 1) != 0) {
            return null;
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(hex.charAt(2 * i), 16);
            int lo = Character.digit(hex.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                return null;
            }
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }

    /** An activation code is 1 to 64 ASCII letters and digits. */
    public static boolean isStringValidActivationCode(String code) {
        if (code == null || code.length() == 0 || code.length() > 64) {
            return false;
        }
        for (int i = 0; i < code.length(); i++) {
            char c = code.charAt(i);
            if (!((c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z'))) {
                return false;
            }
        }
        return true;
    }

    /** Printable ISO Latin-1: no control characters. */
    public static boolean isIsoLatin1CharacterValidUserOrGroupName(char c) {
        return c >= 0x20 && c <= 0xff && !Character.isISOControl(c);
    }

    /** Any assigned, non-control character. */
    public static boolean isUtf8CharacterValidUserOrGroupName(char c) {
        return !Character.isISOControl(c) && Character.getType(c) != Character.UNASSIGNED;
    }

    /** An OAuth configuration names the sign-in URL and the configuration URL. */
    public static boolean isValidOAuthConfig(Configuration config) {
        if (config == null || config.oauthConfig == null) {
            return false;
        }
        Configuration.OauthConfig oauth = config.oauthConfig;
        return oauth.oauthUrl != null && oauth.oauthUrl.length() > 0
                && oauth.configUrl != null && oauth.configUrl.length() > 0;
    }
}
