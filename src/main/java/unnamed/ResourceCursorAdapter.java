/*
 * Cursor adapter that builds rows by inflating a layout resource id given at construction. The
 * same id serves normal and drop-down views unless dropDownLayoutResource is changed later.
 * CursorAdapter calls newView and newDropDownView, and a subclass must bind the cursor data.
 */
package unnamed;

import androidx.cursoradapter.widget.CursorAdapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ResourceCursorAdapter extends CursorAdapter {
    public int layoutResource;

    @Deprecated
    public ResourceCursorAdapter(Context context, int layout, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
        layoutResource = layout;
        dropDownLayoutResource = layout;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        inflater = (LayoutInflater)context.getSystemService("layout_inflater");
    }

    public LayoutInflater inflater;
    public int dropDownLayoutResource;

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout params and the list view adds
        // the row itself.
        return inflater.inflate(layoutResource, parent, false);
    }

    @Override
    public View newDropDownView(Context context, Cursor cursor, ViewGroup parent) {
        return inflater.inflate(dropDownLayoutResource, parent, false);
    }
}
