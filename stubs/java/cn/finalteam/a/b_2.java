/*
 * A small replacement, written for this project, of a date helper of ToolsFinal
 * (cn.finalteam.toolsfinal, named cn.finalteam.a here), which is not served by any registry here.
 * Only the member the app calls.
 */
package cn.finalteam.a;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class b_2 {

    /** Formats date with the SimpleDateFormat pattern. */
    public static String a(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
