/*
 * Logs each event id at info level under the EventUtil tag and ignores the context.
 */
package idiom.dictionary.app.core.util;

import android.content.Context;
import android.util.Log;

/**
 * Reports a usage event. No statistics service is linked, so events go to the log.
 */
public class EventUtil {

    public static void onEvent(Context context, String eventId) {
        Log.i("EventUtil", eventId);
    }
}
