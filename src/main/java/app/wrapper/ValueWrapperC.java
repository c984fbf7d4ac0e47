package app.wrapper;

/**
 * Both ValueWrapperC and ValueWrapperD inherit from BaseWrapper,
 * creating two subclasses of the same parent.
 */
public final class ValueWrapperC extends BaseWrapper {
    public ValueWrapperC(Object value, int id) {
        super(value, id);
    }
}
