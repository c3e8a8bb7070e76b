package com.sydalor.grid.example.howto.footer;

import com.sydalor.grid.edit.JKTableEdit;
import com.sydalor.grid.example.JKExampleFrame;
import com.sydalor.grid.example.howto.JKTableEditHowTo;

import java.awt.Container;

/**
 * This example shows how to create a table with one or more locked-to-bottom rows, i.e.
 * footer rows with summary data that does not scroll.  The table has 2 locked-to-bottom rows
 * and 1 locked-to-right column.
 */
public class Footer extends JKTableEditHowTo {

    /**
     * The main method.
     */
    public static void main(String[] args) {
        Footer example;

        example = new Footer();

        new JKExampleFrame(example, "Footer", 560, 350);
    }

    protected void initTable() {
        // Replaces the inherited table setup: it builds its own JKTableEdit and adds it to the
        // Center of this container.
        table = new JKTableEdit(4, 100);
        ((Container)this).add("Center", table);

        // After the data is loaded, the last 2 rows and the rightmost column are locked so they
        // stay in place while the rest scrolls.
        initTableData(table);

        table.setRowsLockedToBottom(2);
        table.setColumnsLockedToRight(1);
    }
}
