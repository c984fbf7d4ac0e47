// Stand-in for the mobile ads SDK's response info, not served by any registry.
package n4;

/** Which ad server response an ad came from. */
public class v_2 {
    public final String responseId;

    public v_2(String responseId) {
        this.responseId = responseId;
    }

    public String a() {
        return responseId;
    }
}
