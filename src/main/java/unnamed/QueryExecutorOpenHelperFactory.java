/*
 * Wraps another open-helper factory so that each helper it creates is a QueryExecutorOpenHelper
 * around the delegate's helper, carrying the query callback and the executor that callback runs
 * on. The configuration goes to the delegate unchanged, and all three fields are fixed at
 * construction.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.concurrent.Executor;

public final class QueryExecutorOpenHelperFactory implements SupportSQLiteOpenHelper.SupportSQLiteOpenHelperFactory {

    public final SupportSQLiteOpenHelper.SupportSQLiteOpenHelperFactory mDelegate;
    public final RoomDatabase.QueryCallback mQueryCallback;
    public final Executor mQueryCallbackExecutor;

    public QueryExecutorOpenHelperFactory(@NonNull SupportSQLiteOpenHelper.SupportSQLiteOpenHelperFactory delegate,
                                          @NonNull RoomDatabase.QueryCallback queryCallback,
                                          @NonNull Executor queryCallbackExecutor) {
        mDelegate = delegate;
        mQueryCallback = queryCallback;
        mQueryCallbackExecutor = queryCallbackExecutor;
    }

    @NonNull
    @Override
    public SupportSQLiteOpenHelper create(@NonNull SupportSQLiteOpenHelper.Configuration2 configuration) {
        return new QueryExecutorOpenHelper(
                mDelegate.create(configuration), mQueryCallback, mQueryCallbackExecutor);
    }

}
