/*
 * Lets a class supply greenDAO's Database by implementing nine short abstract calls. Each default
 * method forwards one Database operation to one of these calls with the same arguments.
 * inTransaction, isOpen and close instead cast the object from d() to an Android SQLiteDatabase
 * and ask it directly.
 */
package common;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/** greenDAO's Database, carried out through the short calls a..i of the adapters that implement it. */
public interface DatabaseAccess extends Database {
    void a();

    void b(String sql);

    DatabaseStatement c(String sql);

    Object d();

    void e();

    Cursor f(String sql, String[] selectionArgs);

    void g(String sql, Object[] bindArgs);

    boolean h();

    void i();

    @Override
    default void beginTransaction() {
        a();
    }

    @Override
    default void execSQL(String sql) {
        b(sql);
    }

    @Override
    default DatabaseStatement compileStatement(String sql) {
        return c(sql);
    }

    @Override
    default Object getRawDatabase() {
        return d();
    }

    @Override
    default void setTransactionSuccessful() {
        e();
    }

    @Override
    default Cursor rawQuery(String sql, String[] selectionArgs) {
        return f(sql, selectionArgs);
    }

    @Override
    default void execSQL(String sql, Object[] bindArgs) {
        // The two execSQL overloads are routed apart: with bind arguments to g, without them to b.
        g(sql, bindArgs);
    }

    @Override
    default boolean isDbLockedByCurrentThread() {
        return h();
    }

    @Override
    default void endTransaction() {
        i();
    }

    /**
     * Needs d() to return an android.database.sqlite.SQLiteDatabase; any other object makes this
     * call, isOpen and close fail with a ClassCastException.
     */
    @Override
    default boolean inTransaction() {
        return ((SQLiteDatabase) d()).inTransaction();
    }

    @Override
    default boolean isOpen() {
        return ((SQLiteDatabase) d()).isOpen();
    }

    @Override
    default void close() {
        ((SQLiteDatabase) d()).close();
    }
}
