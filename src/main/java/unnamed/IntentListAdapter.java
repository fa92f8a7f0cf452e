/*
 * Abstract, index-based source of intents and their resolve infos, with a default entry and a
 * current selection. Extending DataSetObservable lets subclasses notify registered observers when
 * the list changes.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.DataSetObservable;

public abstract class IntentListAdapter extends DataSetObservable {

    public abstract Intent getIntent(int index);

    public abstract ResolveInfo getResolveInfo(int index);

    public abstract int getCount();

    public abstract ResolveInfo getDefaultResolveInfo();

    public abstract int getCurrentIndex();

    public abstract void setSelectedIndex(int selectedIndex);

    public abstract int indexOfResolveInfo(ResolveInfo info);
}
