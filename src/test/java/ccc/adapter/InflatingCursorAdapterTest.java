/*
 * Checks that InflatingCursorAdapter builds list rows and drop-down rows from the single layout
 * given to its constructor. bindView fills each row from the cursor row at the requested position.
 */
package ccc.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InflatingCursorAdapterTest {

    @Test
    public void rowsAndDropDownRowsComeFromOneLayout() {
        Context context = RuntimeEnvironment.getApplication();
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "name"});
        cursor.addRow(new Object[]{1, "first"});
        cursor.addRow(new Object[]{2, "second"});
        // The subclass supplies only bindView, writing column 1, the name, into the inflated
        // TextView.
        InflatingCursorAdapter adapter = new InflatingCursorAdapter(context, android.R.layout.simple_list_item_1, cursor, false) {
            @Override
            public void bindView(View view, Context context, Cursor cursor) {
                ((TextView) view).setText(cursor.getString(1));
            }
        };
        FrameLayout parent = new FrameLayout(context);

        // Position 1 should bind "second" and drop-down position 0 should bind "first", showing
        // that each moves the cursor to its own row.
        View row = adapter.getView(1, null, parent);
        View dropDown = adapter.getDropDownView(0, null, parent);
        // The text1 id shows that simple_list_item_1 was inflated for both kinds of row.
        assertEquals(android.R.id.text1, row.getId());
        assertEquals(android.R.id.text1, dropDown.getId());
        assertEquals("second", ((TextView) row).getText().toString());
        assertEquals("first", ((TextView) dropDown).getText().toString());
        // The row is inflated against the parent but not attached to it, leaving the list view to
        // add it.
        assertNull(row.getParent());
    }
}
