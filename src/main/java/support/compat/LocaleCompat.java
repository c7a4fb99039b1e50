/*
 * Parses language tags and decides whether two locales match. Equal locales match and different
 * languages never do. If neither is a pseudo-locale, the likely scripts found through
 * LocaleScripts must agree; when the first locale yields no script, its country must be empty or
 * equal to the second's.
 */
package support.compat;

import java.util.Locale;

import support.text.LocaleScripts;

public abstract class LocaleCompat {
    public static final Locale[] PSEUDO_LOCALES = {new Locale("en", "XA"), new Locale("ar", "XB")};

    public static Locale toLocale(String str) {
        // Takes hyphenated BCP 47 tags such as en-US; an ill-formed tag gives a partial or empty
        // locale instead of an exception.
        return Locale.forLanguageTag(str);
    }

    public static boolean isMatchingLocale(Locale locale, Locale locale2) {
        boolean z = false;
        if (locale.equals(locale2)) {
            return true;
        }
        if (!locale.getLanguage().equals(locale2.getLanguage())) {
            return false;
        }
        // Pseudo-locales only match themselves.
        Locale[] localeArr = PSEUDO_LOCALES;
        int length = localeArr.length;
        int i = 0;
        int i2 = 0;
        while (true) {
            if (i2 >= length) {
                break;
            } else if (localeArr[i2].equals(locale)) {
                i = 1;
                break;
            } else {
                i2++;
            }
        }
        // i becomes 1 when the first locale is a pseudo-locale, which ends in false; the second
        // loop makes a pseudo-locale on the other side fail too.
        if (i == 0) {
            Locale[] localeArr2 = PSEUDO_LOCALES;
            int length2 = localeArr2.length;
            int i3 = 0;
            int i4 = 0;
            while (true) {
                if (i3 >= length2) {
                    break;
                } else if (localeArr2[i3].equals(locale2)) {
                    i4 = 1;
                    break;
                } else {
                    i3++;
                }
            }
            if (i4 != 0) {
                return false;
            }
            // E.g. when no script is found, fr with no country matches fr-CA, but fr-FR does not.
            String script = LocaleScripts.getScript(LocaleScripts.addLikelySubtags(LocaleScripts.fromLocale(locale)));
            if (script.isEmpty()) {
                String country = locale.getCountry();
                if (country.isEmpty() || country.equals(locale2.getCountry())) {
                    z = true;
                }
                return z;
            }
            return script.equals(LocaleScripts.getScript(LocaleScripts.addLikelySubtags(LocaleScripts.fromLocale(locale2))));
        }
        return false;
    }
}
