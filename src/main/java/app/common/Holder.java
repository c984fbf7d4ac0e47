package app.common;

/** Holds one value for a later job. */
public class Holder {
    public Object value;

    public Holder(Object value) {
        this.value = value;
    }
}
