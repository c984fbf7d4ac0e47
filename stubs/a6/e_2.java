// Stand-in for the crash reporter's JSON reading contract, not served under this name: reads one value from a JSON stream.
package a6;

import android.util.JsonReader;

import java.io.IOException;

public interface e_2 {
    Object b(JsonReader reader) throws IOException;
}
