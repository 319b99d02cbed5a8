/*
 * Supplies the newView and newDropDownView steps of a CursorAdapter by inflating one layout
 * resource, leaving bindView to subclasses. List rows and dropdown rows both get the layout passed
 * to the constructor.
 */
package ccc.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;

public abstract class InflatingCursorAdapter extends CursorAdapter {
    private LayoutInflater inflater;
    private int dropDownLayoutId;
    private int layoutId;

    @Deprecated
    public InflatingCursorAdapter(Context context, int layoutId, Cursor cursor, boolean autoRequery) {
        super(context, cursor, autoRequery);
        this.layoutId = layoutId;
        this.dropDownLayoutId = layoutId;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View newView(Context parContext, Cursor parCursor, ViewGroup parViewGroup)
    {
        // attachToRoot is false, so the parent's layout params apply but the view is returned
        // unattached, and the AdapterView adds it itself.
        return inflater.inflate(layoutId, parViewGroup, false);
    }


    @Override
    public View newDropDownView(Context parContext, Cursor parCursor, ViewGroup parViewGroup)
    {
        return inflater.inflate(dropDownLayoutId, parViewGroup, false);
    }

}
