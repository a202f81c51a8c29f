/* Stand-in for the old local PictureSelector's DateUtils (com.luck.picture.lib, a locally modified 2.x
 * picture_library; not served): video length formatting, plus the isConversation flag the app sets
 * before opening the video picker (true from a chat, false from a post). */
package com.luck.picture.lib.tools;

import java.util.Locale;

public class DateUtils {

    /** Set by the callers: whether the video picker was opened from a chat conversation. */
    public static boolean isConversation;

    /** A length in milliseconds as "mm:ss", e.g. 75 000 gives "01:15". */
    public static String timeParse(long duration) {
        long seconds = Math.round(duration / 1000.0);
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** A length in milliseconds as seconds, e.g. 16 500 gives 16.5. */
    public static double timeParsea(long duration) {
        return duration / 1000.0;
    }
}
