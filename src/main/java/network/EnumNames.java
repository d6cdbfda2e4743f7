/*
 * Maps 1 to the first Request.Priority constant's name. position must lie between 1 and the number
 * of constants.
 */
package network;

import com.android.volley.Request;

/**
 * Name of a request priority from its 1-based position.
 */
public final class EnumNames {
    private EnumNames() {
    }

    public static String nameOf(int position) {
        return Request.Priority.values()[position - 1].name();
    }
}
