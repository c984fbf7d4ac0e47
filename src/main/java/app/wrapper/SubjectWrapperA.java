/*
 * Final QueryBuilder subclass that passes its subject and id unchanged to the superclass.
 */
package app.wrapper;

import query.QueryBuilder;

public final class SubjectWrapperA extends QueryBuilder  {
    public SubjectWrapperA(Object subject, int id) {
        super(subject, id);
    }
}
