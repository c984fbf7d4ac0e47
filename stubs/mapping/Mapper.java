// Stand-in for a media/report library's mapping function, not served under this name: one value in, one out.
package mapping;

public interface Mapper {
    Object apply(Object obj);
}
