// Stand-in for a utility library's immutable list, not served under this name.
package collections;

import java.util.AbstractList;

public final class FixedList<E> extends AbstractList<E> {
    private final Object[] items;

    private FixedList(Object[] items) {
        this.items = items;
    }

    @SafeVarargs
    public static <E> FixedList<E> of(E... items) {
        return new FixedList<>(items.clone());
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
