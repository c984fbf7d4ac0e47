package app.lang;

/** Failures of properties that are read before they are set. */
public final class LateInit {
    private LateInit() {
    }

    public static void throwUninitialized(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
