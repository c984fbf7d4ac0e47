/*
 * Final BaseWrapper subclass that forwards its value and id unchanged to BaseWrapper.
 */
package app.wrapper;

public final class ValueWrapperD extends BaseWrapper {
    public ValueWrapperD(Object value, int id) {
        super(value, id);
    }
}
