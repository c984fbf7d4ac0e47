package app.callbacks;

// String helpers that the event logs and the ad parser call.
public final class MultiDispatcherHelpers {

    private MultiDispatcherHelpers() {
    }

    public static String concatFour(String first, String second, String third, String fourth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).toString();
    }

    // Appends the text to the message and logs it under the tag.
    public static void logBuilder(StringBuilder builder, String text, String tag) {
        builder.append(text);
        W1.d_2.g(tag, builder.toString());
    }
}
