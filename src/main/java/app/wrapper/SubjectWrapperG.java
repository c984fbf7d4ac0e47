/*
 * Final QueryBuilder subclass that forwards its subject and id unchanged to the superclass.
 */
package app.wrapper;

import query.QueryBuilder;

public final class SubjectWrapperG extends QueryBuilder {
    public SubjectWrapperG(Object subject, int id) {
        super(subject, id);
    }
}
