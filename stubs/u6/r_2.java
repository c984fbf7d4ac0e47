// Stand-in for the component runtime's qualified type, not served under this name.
package u6;

public class r_2 {
    public final Class<?> type;

    public r_2(Class<?> type) {
        this.type = type;
    }
}
