/*
 * Appends each part to the builder in argument order; with no parts, the builder is unchanged.
 */
package network;

/**
 * Appends several strings in order.
 */
public final class AppendHelpers {
    private AppendHelpers() {
    }

    public static void appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
    }
}
