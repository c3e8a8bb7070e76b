/*
 * Base cell drawing. It sizes a cell as the cell data's own extent plus the content insets. It
 * draws by filling the whole area with the back colour and letting the cell data paint inside the
 * content insets.
 */
package com.sydalor.grid.draw;

import com.sydalor.grid.view.JKDrawViewEvent;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

public class JKAbstractDrawingPolicy implements java.io.Serializable
{
	
    /**
     * With an extent of 40x12 and the default insets (3,5,3,5), the result is 50 wide and 18 high.
     */
    public Dimension preferredSize(JKDrawViewEvent evt)
    {
    	Dimension extent = evt.cellData.jkExtent(evt);	
		Insets margins = evt.contentInsets( );
		
		return new Dimension(extent.width + margins.left + margins.right,
							 extent.height + margins.top + margins.bottom);
	}
		
    /**
     * The background fill covers the full area before the data is drawn. For an area of
     * (0,0,100,20) with the default insets, the data gets (5,3,90,14).
     */
    public void drawCell(JKDrawViewEvent evt, Rectangle inArea)
    {
		Graphics g = evt.graphics;
		g.setColor(evt.getBackColor( ));
		g.fillRect(inArea.x, inArea.y, inArea.width, inArea.height);

		Insets margins = evt.getContentInsets( );
		
		evt.cellData.jkDraw(evt,
							new Rectangle(inArea.x + margins.left,
										  inArea.y + margins.top,
										  inArea.width - margins.left - margins.right,
										  inArea.height - margins.top - margins.bottom));
    }
}
