/*
 * Final QueryBuilder subclass that hands its subject and id straight to the superclass.
 */
package app.wrapper;

import query.QueryBuilder;

public final class SubjectWrapperB extends QueryBuilder {
    public SubjectWrapperB(Object subject, int id) {
        super(subject, id);
    }
}
