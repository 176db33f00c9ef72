/*
 * Formats epoch milliseconds as a day string in the device's default time zone, with a new
 * formatter on each call.
 */
package idiom.dictionary.app.core.util.helper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * The calendar day of the time, as "yyyy-MM-dd".
     */
    public static String formatDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }
}
