package app.wrapper;

import query.QueryBuilder;

/**
 * Base wrapper class.
 * Subclassed by ValueWrapperC and ValueWrapperD.
 */
public abstract class BaseWrapper extends QueryBuilder {
    public BaseWrapper(Object value, int id) {
        super(value, id);
    }
}
