/*
 * Snackbar payload of an optional error code, a session state, extra text and a display type,
 * compared and hashed over all four fields.
 */
package app.snackbar.events;

import helpers.Logger2;

import com.milalia.eptt.android.util.SnackBarUtil;

import java.util.Objects;

public final class SnackBarData {

    public final Integer error;
    public final int sessionState;
    public final String extra;
    /**
     * The only mutable field, set to DefaultSnackBarType.instance by the constructor; because
     * equals and hashCode read it, reassigning it changes both for an object already stored in a
     * hash-based collection.
     */
    public SnackBarUtil.SnackBarType snackBarType;


    public SnackBarData(Integer error, int sessionState, String extra) {
        this.error = error;
        this.sessionState = sessionState;
        this.extra = extra;
        this.snackBarType = DefaultSnackBarType.instance;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SnackBarData)) {
            return false;
        }
        SnackBarData other = (SnackBarData) o;
        if (!Objects.equals(error, other.error)) {
            return false;
        }
        if (sessionState != other.sessionState) {
            return false;
        }
        if (!Objects.equals(extra, other.extra)) {
            return false;
        }
        if (!Objects.equals(snackBarType, other.snackBarType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null error contributes 0; the sessionState step is delegated to Logger2.combineHash,
        // then extra and the type are folded in with factor 31.
        int result = (error == null ? 0 : error.hashCode()) * 31;
        int withState = Logger2.combineHash(sessionState, result, 31);
        int withExtra = (extra.hashCode() + withState) * 31;
        return snackBarType.hashCode() + withExtra;
    }

    @Override
    public String toString() {
        return "SnackBarData(error=" + error + ", sessionState=" + sessionState + ", extra=" + extra
                + ", snackBarType=" + snackBarType + ")";
    }
}
