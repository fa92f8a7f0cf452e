package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.room.RoomDatabase;

import java.io.File;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * The configuration class for a {@link RoomDatabase}.
 */
public class DatabaseConfiguration {

    /**
     * The factory to use to access the database.
     */
    @NonNull
    public final m00.c openHelperFactory;
    /**
     * The context to use while connecting to the database.
     */
    @NonNull
    public final Context context;
    /**
     * The name of the database, may be null.
     */
    @Nullable
    public final String name;

    /**
     * Collection of available migrations.
     */
    @NonNull
    public final RoomDatabase.c migrationContainer;
    /**
     * Callbacks to notify of database events.
     */
    @Nullable
    public final List<RoomDatabase.b> callbacks;
    /**
     * Whether queries are allowed on the main thread.
     */
    public final boolean allowMainThreadQueries;

    /**
     * The journal mode for this database.
     */
    public final RoomDatabase.JournalMode journalMode;
    /**
     * The Executor used to execute asynchronous queries.
     */
    @NonNull
    public final Executor queryExecutor;
    /**
     * The Executor used to execute asynchronous transactions.
     */
    @NonNull
    public final Executor transactionExecutor;
    /**
     * The Intent to set up a multi-instance invalidation service, if it is enabled.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public final Intent multiInstanceIntent;
    /**
     * True if multi-instance invalidation is enabled, false otherwise.
     */
    public final boolean multiInstanceEnabled;
    /**
     * Whether migrations are required, see {@link #isMigrationRequired(int, int)}.
     */
    public final boolean requireMigration;
    /**
     * If true, no migration is required when downgrading.
     */
    public final boolean allowDestructiveMigrationOnDowngrade;
    /**
     * The set of schema versions from which migrations aren't required.
     */
    public final Set<Integer> migrationNotRequiredFrom;
    /**
     * Optional database callback.
     */
    @Nullable
    public final RoomDatabase.d callback;
    /**
     * A list of type converter instances which are provided by the user.
     */
    @NonNull
    public final List<Object> typeConverters;
    /**
     * A list of autoMigration specifications which are provided by the user.
     */
    @NonNull
    public final List<uz> autoMigrations;

    /**
     * Arguments are stored by reference, so later changes by the caller to lists or sets show
     * through.
     */
    @SuppressLint("LambdaLast")
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public DatabaseConfiguration(@NonNull Context context,
                @Nullable String name,
                @NonNull m00.c openHelperFactory,
                @NonNull RoomDatabase.c migrationContainer,
                @Nullable List<RoomDatabase.b> callbacks,
                boolean allowMainThreadQueries,
                @NonNull RoomDatabase.JournalMode journalMode,
                @NonNull Executor queryExecutor,
                @NonNull Executor transactionExecutor,
                @Nullable Intent multiInstanceIntent,
                boolean requireMigration,
                boolean allowDestructiveMigrationOnDowngrade,
                @Nullable Set<Integer> migrationNotRequiredFrom,
                @Nullable String copyFromAssetPath,
                @Nullable File copyFromFile,
                @Nullable Callable<InputStream> copyFromInputStream,
                @Nullable RoomDatabase.d callback,
                @Nullable List<Object> typeConverters,
                @Nullable List<uz> autoMigrations) {
        this.openHelperFactory = openHelperFactory;
        this.context = context;
        this.name = name;
        this.migrationContainer = migrationContainer;
        this.callbacks = callbacks;
        this.allowMainThreadQueries = allowMainThreadQueries;
        this.journalMode = journalMode;
        this.queryExecutor = queryExecutor;
        this.transactionExecutor = transactionExecutor;
        this.multiInstanceIntent = multiInstanceIntent;
        // Multi-instance invalidation is enabled exactly when an intent is supplied; no separate
        // flag exists.
        this.multiInstanceEnabled = multiInstanceIntent != null;
        this.requireMigration = requireMigration;
        this.allowDestructiveMigrationOnDowngrade = allowDestructiveMigrationOnDowngrade;
        // May stay null; isMigrationRequired treats null as an empty set.
        this.migrationNotRequiredFrom = migrationNotRequiredFrom;

        this.callback = callback;
        // A null list becomes an immutable empty list, so these two fields are never null. A
        // non-null list is kept as passed.
        this.typeConverters = typeConverters == null ? Collections.emptyList() : typeConverters;
        this.autoMigrations = autoMigrations == null ? Collections.emptyList() : autoMigrations;
    }

    /**
     * Returns whether a migration is required between 2 versions.
     * Having autoMigration objects, copy or prepackaged database do not affect the return value
     * of this method.
     *
     * @param from The old version
     * @param to   The new version
     * @return True if a migration is required between the 2 given versions.
     */
    public boolean isMigrationRequired(int from, int to) {
        // The downgrade allowance is checked first and overrides requireMigration and the set. 3→2
        // with destructive downgrade allowed gives false. 2→3 with requireMigration and set {2}
        // gives false; with set {1} it gives true. Equal versions are not a downgrade. Only from
        // is looked up.
        final boolean downgrade = from > to;
        if (downgrade && allowDestructiveMigrationOnDowngrade) {
            return false;
        }
        return requireMigration
                && (migrationNotRequiredFrom == null || !migrationNotRequiredFrom.contains(from));
    }
}
