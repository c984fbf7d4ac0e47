// Stand-in for the data transport library's payload encoding, not served by any registry.
package Z3;

public final class b_2 {
    public final String name;

    public b_2(String name) {
        this.name = name;
    }
}
