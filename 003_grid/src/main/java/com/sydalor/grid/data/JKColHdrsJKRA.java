package com.sydalor.grid.data;

import com.sydalor.grid.draw.JKDrawingAdapter;
import com.sydalor.grid.view.JKTableView;

/**
 *  Special-purpose row adapter for managing column header rows.
 */
public class JKColHdrsJKRA 
extends JKRowAdapter 
implements JKDrawingAdapter
{  

    /**
     * The row type is read from the JKColHdrs row object on first use and then cached. While that
     * value stays null, the lookup runs again on each call.
     */
    public String getRowType() {
        if(rowType==null) {
            rowType = ((JKColHdrs)rowObject).getRowType();
        }
        return rowType;
    }


    public Object getField(
        int row, int column, JKColumnAdapter adapter
    ) {
        // Every header row returns the adapter's title, so all header rows of one column show the
        // same value.
        return adapter.getTitle();
    }


    public void setField(
        int row, int column, JKColumnAdapter adapter, Object value
    ) {
        adapter.setTitle(value);
        triggerChanged(column);
    }

    /**
     * Row 0 is skipped because JKColumnAdapter already returns the column title for row 0.
     */
    public void applyTo(JKTableView tv) {
        // Only rows with a positive row number get the inline
        // column header template applied
        if(getRowNumber()>0) {
            tv.getDisplayPolicy().applyRowTemplate(
                getRowNumber(),
                "inlineColumnHeader"
            );
        }
    }
}
