/*
 * Shows one image in every body cell of a 9-row, 4-column model. Column headers name scale modes
 * and row headers name justification pairs. initTable lets the superclass build the list with its
 * selection tools and then replaces its data. It applies one scale code per column and one
 * horizontal and one vertical justification code per row, and calls JKDrawnImage.waitForAll last.
 * The by-cell variants apply the same codes through cell areas and are not called from initTable.
 */
package com.sydalor.grid.example.howto.cellimage;

import com.sydalor.grid.area.JKTableArea;
import com.sydalor.grid.data.JKTableModel;
import com.sydalor.grid.draw.JKDrawnImage;
import com.sydalor.grid.example.JKExampleFrame;
import com.sydalor.grid.example.howto.JKTableListHowTo;

public class CellImage extends JKTableListHowTo
{
	public static void main (String[] args) {
		CellImage a = new CellImage();
		JKExampleFrame f = new JKExampleFrame(a, "Cell Image", 560, 350);
	}

	protected void initTable() {
		super.initTable();
		// The model is installed before the scale and justification calls that follow.
		table.data(buildModel());
		// Scale code n goes to column n, matching the header in row 0: column 3, "Proportional",
		// gets 3.
		setScaleByColumn();
		setJustificationByRow();
		JKDrawnImage.waitForAll();
	}

	protected void setScaleByCell() {
		// Applies the same four codes as setScaleByColumn, one call per column, but through cell
		// areas with 1, 1, 9 as the remaining arguments.
		table.setScale(JKTableArea.newForCells(1,1,1,9), 1);
		table.setScale(JKTableArea.newForCells(2,1,1,9), 2);
		table.setScale(JKTableArea.newForCells(3,1,1,9), 3);
		table.setScale(JKTableArea.newForCells(4,1,1,9), 4);
	}

	protected void setScaleByColumn() {
		table.setScale(JKTableArea.newForColumn(1), 1);
		table.setScale(JKTableArea.newForColumn(2), 2);
		table.setScale(JKTableArea.newForColumn(3), 3);
		table.setScale(JKTableArea.newForColumn(4), 4);
	}

	protected void setJustificationByCell() {
		// Gives each of the nine rows the same code pair as setJustificationByRow, through a cell
		// area with 1, r, 4, 1 as arguments.
		table.setHorizontalJustification(JKTableArea.newForCells(1,1,4,1), 1);
		table.setVerticalJustification(JKTableArea.newForCells(1,1,4,1), 1);
		table.setHorizontalJustification(JKTableArea.newForCells(1,2,4,1), 1);
		table.setVerticalJustification(JKTableArea.newForCells(1,2,4,1), 2);
		table.setHorizontalJustification(JKTableArea.newForCells(1,3,4,1), 1);
		table.setVerticalJustification(JKTableArea.newForCells(1,3,4,1), 3);
		table.setHorizontalJustification(JKTableArea.newForCells(1,4,4,1), 2);
		table.setVerticalJustification(JKTableArea.newForCells(1,4,4,1), 1);
		table.setHorizontalJustification(JKTableArea.newForCells(1,5,4,1), 2);
		table.setVerticalJustification(JKTableArea.newForCells(1,5,4,1), 2);
		table.setHorizontalJustification(JKTableArea.newForCells(1,6,4,1), 2);
		table.setVerticalJustification(JKTableArea.newForCells(1,6,4,1), 3);
		table.setHorizontalJustification(JKTableArea.newForCells(1,7,4,1), 3);
		table.setVerticalJustification(JKTableArea.newForCells(1,7,4,1), 1);
		table.setHorizontalJustification(JKTableArea.newForCells(1,8,4,1), 3);
		table.setVerticalJustification(JKTableArea.newForCells(1,8,4,1), 2);
		table.setHorizontalJustification(JKTableArea.newForCells(1,9,4,1), 3);
		table.setVerticalJustification(JKTableArea.newForCells(1,9,4,1), 3);
	}

	protected void setJustificationByRow() {
		// Horizontal codes run 1,1,1,2,2,2,3,3,3 and vertical codes cycle 1,2,3, following the row
		// headers: row 5, "Center\nCenter", gets 2 and 2.
		table.setHorizontalJustification(JKTableArea.newForRow(1), 1);
		table.setVerticalJustification(JKTableArea.newForRow(1), 1);
		table.setHorizontalJustification(JKTableArea.newForRow(2), 1);
		table.setVerticalJustification(JKTableArea.newForRow(2), 2);
		table.setHorizontalJustification(JKTableArea.newForRow(3), 1);
		table.setVerticalJustification(JKTableArea.newForRow(3), 3);
		table.setHorizontalJustification(JKTableArea.newForRow(4), 2);
		table.setVerticalJustification(JKTableArea.newForRow(4), 1);
		table.setHorizontalJustification(JKTableArea.newForRow(5), 2);
		table.setVerticalJustification(JKTableArea.newForRow(5), 2);
		table.setHorizontalJustification(JKTableArea.newForRow(6), 2);
		table.setVerticalJustification(JKTableArea.newForRow(6), 3);
		table.setHorizontalJustification(JKTableArea.newForRow(7), 3);
		table.setVerticalJustification(JKTableArea.newForRow(7), 1);
		table.setHorizontalJustification(JKTableArea.newForRow(8), 3);
		table.setVerticalJustification(JKTableArea.newForRow(8), 2);
		table.setHorizontalJustification(JKTableArea.newForRow(9), 3);
		table.setVerticalJustification(JKTableArea.newForRow(9), 3);
	}


	protected JKTableModel buildModel() {
		// Row 0 and column 0 are filled as headers, so indexes reach 9 and 4 beyond the body.
		JKTableModel model = new JKTableModel(9,4);
		model.set(0,1,"None");
		model.set(0,2,"Rectangular");
		model.set(0,3,"Proportional");
		model.set(0,4,"Full");
		
		// Each row header puts a horizontal word and a vertical word on either side of a newline.
		model.set(1,0,"Left\nTop");
		model.set(2,0,"Left\nCenter");
		model.set(3,0,"Left\nBottom");
		model.set(4,0,"Center\nTop");
		model.set(5,0,"Center\nCenter");
		model.set(6,0,"Center\nBottom");
		model.set(7,0,"Right\nTop");
		model.set(8,0,"Right\nCenter");
		model.set(9,0,"Right\nBottom");

		// The image is loaded relative to the document base, and this one object fills all 36 body
		// cells.
		com.sydalor.grid.draw.JKDrawnImage img =
			new com.sydalor.grid.draw.JKDrawnImage(getDocumentBase(), "CellImage.gif");
		for (int c=1; c < 5; c++) {
			for(int r=1; r < 10; r++) {
				model.set(r,c, img);
			}
		}
		
		return model;
	}
}
