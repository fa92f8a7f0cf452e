/*
 * Runs the action's database work inside a transaction. The database comes from action.a(); if it
 * is open, a transaction starts, action.a(context, database) runs and the transaction is marked
 * successful, and any exception is handed to b.a. The finally block ends the transaction, closes
 * action.a_8 if it is set, and then calls action.a(context) whatever happened.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.xiaomi.push.ci;

public class DatabaseTask implements Runnable {
    public final ci.a action;
    public final Context context;

    public DatabaseTask(ci.a action, Context context) {
        this.action = action;
        this.context = context;
    }

    @Override
    public void run() {
        SQLiteDatabase database = null;
        try {
            database = action.a();
            if (database != null && database.isOpen()) {
                database.beginTransaction();
                action.a(context, database);
                database.setTransactionSuccessful();
            }
        } catch (Exception e) {
            com.xiaomi.channel.commonutils.logger.b.a(e);
        } finally {
            try {
                if (database != null) {
                    database.endTransaction();
                }
                if (action.a_8 != null) {
                    action.a_8.close();
                }
            } catch (Exception e2) {
                com.xiaomi.channel.commonutils.logger.b.a(e2);
            }
            action.a(context);
        }
    }
}
