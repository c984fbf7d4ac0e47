/*
 * Final QueryBuilder subclass that only passes its subject and id on to the superclass.
 */
package app.wrapper;

import query.QueryBuilder;

public final class SubjectWrapperH extends QueryBuilder {
    public SubjectWrapperH(Object subject, int id) {
        super(subject, id);
    }
}
