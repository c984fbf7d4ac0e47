// Stand-in for a collections library's primitive helpers, not served under this name.
package d6;

import java.util.AbstractList;

public class a_2 {
    /** A fixed-size list view of a range of an int array. */
    public static class a_3 extends AbstractList<Integer> {
        private final int[] array;
        private final int start;
        private final int end;

        public a_3(int[] array, int start, int end) {
            this.array = array;
            this.start = start;
            this.end = end;
        }

        @Override
        public Integer get(int index) {
            if (index < 0 || index >= size()) {
                throw new IndexOutOfBoundsException(String.valueOf(index));
            }
            return array[start + index];
        }

        @Override
        public Integer set(int index, Integer value) {
            Integer old = get(index);
            array[start + index] = value;
            return old;
        }

        @Override
        public int size() {
            return end - start;
        }
    }
}
