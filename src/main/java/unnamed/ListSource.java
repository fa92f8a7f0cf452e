/*
 * Supplies a possibly null list of ListEntry items, for API level 21 and up.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.List;

@RequiresApi(api = 21)
public interface ListSource {


    @Nullable
    List<ListEntry> getItems();

}
