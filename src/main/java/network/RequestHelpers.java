/*
 * Holds a cast-failure helper and a hex formatter.
 */
package network;

/**
 * Small helpers of the request code.
 */
public final class RequestHelpers {
    private RequestHelpers() {
    }

    /**
     * Nothing registers a finished-request listener, so any element found is of an unknown type.
     */
    public static void checkCast(Object value) {
        throw new ClassCastException(String.valueOf(value));
    }

    /**
     * Appends value in lowercase hex, with negatives as two's complement, and returns the
     * builder's whole text. For example, 255 appended to "id=" gives "id=ff".
     */
    public static String appendHex(int value, StringBuilder builder) {
        builder.append(Integer.toHexString(value));
        return builder.toString();
    }
}
