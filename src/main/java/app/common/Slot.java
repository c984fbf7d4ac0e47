package app.common;

/** A place that one value (such as a cache file) is kept in. */
public class Slot {
    public Object value;

    public Slot(Object value) {
        this.value = value;
    }
}
