package app.keystore;

import com.milalia.eptt.core.common.LocationInfo;
import com.milalia.eptt.core.common.NamedLocationInfo;
import com.milalia.eptt.jcommon.Debugger;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Logging and debug-table helpers shared by the app's classes. A debug table is a list of rows,
 * each row a label and its text.
 */
public final class Logger2 {

    private Logger2() {
    }

    /** One debug-table row: the label, then its text. */
    public static ArrayList<String> line(String label, String text) {
        ArrayList<String> row = new ArrayList<>(2);
        row.add(label);
        row.add(text);
        return row;
    }

    /** The rows of a location report: its validity bits, then each value with whether it is valid. */
    public static ArrayList<ArrayList<String>> locationLines(LocationInfo location) {
        ArrayList<ArrayList<String>> rows = new ArrayList<>();
        int valid = location.valid;
        rows.add(line("location", "valid=" + valid + ", timestamp=" + location.timestamp));
        rows.add(line("latitude", location.latitude + flag(valid, LocationInfo.IS_VALID_LATITUDE)));
        rows.add(line("longitude", location.longitude + flag(valid, LocationInfo.IS_VALID_LONGITUDE)));
        rows.add(line("altitude", location.altitude + flag(valid, LocationInfo.IS_VALID_ALTITUDE)));
        rows.add(line("heading", location.heading + flag(valid, LocationInfo.IS_VALID_HEADING)));
        rows.add(line("speed", location.speed + flag(valid, LocationInfo.IS_VALID_SPEED)));
        rows.add(line("accuracy", location.accuracy + flag(valid, LocationInfo.IS_VALID_ACCURACY)));
        return rows;
    }

    private static String flag(int valid, int bit) {
        return (valid & bit) == bit ? "" : " (invalid)";
    }

    /** A named location report for the log: who reported it, in which groups, and the values. */
    public static String describe(NamedLocationInfo info) {
        return "NamedLocationInfo(userId=" + info.userId + ", username=" + info.username
                + ", customer=" + info.customer + ", gids=" + Arrays.toString(info.gids)
                + ", location=" + info.getCsvString() + ")";
    }

    /** Logs text followed by the flag under tag. */
    public static void logFlag(String text, String tag, boolean flag) {
        Debugger.i(tag, text + flag);
    }
}
