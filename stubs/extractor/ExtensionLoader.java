// Stand-in for a media library's extension loader, not served under this name: supplies an extractor's constructor.
package extractor;

import java.lang.reflect.Constructor;

public final class ExtensionLoader {
    private ExtensionLoader() {
    }

    public interface ConstructorSupplier {
        Constructor getConstructor() throws ClassNotFoundException, NoSuchMethodException;
    }
}
