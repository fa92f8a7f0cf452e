package unnamed;

import androidx.annotation.RestrictTo;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public abstract class BulkUpdater<T> extends SharedSQLiteStatement {
    public BulkUpdater(RoomDatabase database) {
        super(database);
    }

    /**
     * Bind the given entity object into the provided statement.
     *
     * @param statement The SQLite statement.
     * @param entity The entity object.
     */
    public abstract void bind(SupportSQLiteStatement statement, T entity);

    // Runs the statement once per entity and returns the total number of affected rows
    public final int updateAll(Iterable<? extends T> iterable) {
        // An empty iterable still acquires and releases the statement and returns 0.
        int sum = 0;
        // One statement is reused for every entity and is released even when bind or execution
        // throws.
        SupportSQLiteStatement stmt = acquire();
        try {
            for (T item: iterable) {
                bind(stmt, item);
                sum += stmt.executeUpdateDelete();
            }
        } finally {
            release(stmt);
        }
        return sum;
    }
}
