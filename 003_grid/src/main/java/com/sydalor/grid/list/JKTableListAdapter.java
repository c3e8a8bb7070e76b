/*
 * Supplies the off-screen painting for a JKTableList. newDrawEvent hands each paint pass the
 * owning list's current selection and drag area, so the cell drawing can show them. imagesFor
 * renders each requested rectangle into its own image, but only the part inside a band around the
 * screen: three screen widths wide and three screen heights tall, centred on the visible bounds.
 */
package com.sydalor.grid.list;

import com.sydalor.grid.view.JKDrawViewEvent;
import com.sydalor.grid.view.JKTableView;
import com.sydalor.grid.view.JKTableViewAdapter;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

/**
 * Off-screen painting adapter for JKTableList. This class adds the cell
 * selection drawing to {@link com.sydalor.grid.view.JKTableViewAdapter}.
 */
public class JKTableListAdapter extends JKTableViewAdapter {
	public JKTableListAdapter(JKTableView table,
		int maxScreenImages, int maxVirtualImages,
		Rectangle emptyHint, Rectangle fullHint) {
		super(table, maxScreenImages, maxVirtualImages, emptyHint, fullHint);
	}

	public JKDrawViewEvent newDrawEvent(Graphics g) {
		return new JKDrawListEvent(null, this, g, ((JKTableList)owner).selection, ((JKTableList)owner).dragArea);
	}


	/**
	 * Example: screen bounds (100, 50, 200×100) give (-100, -50, 600×300) before conversion to
	 * virtual coordinates.
	 */
	public Image[] imagesFor(Rectangle[] rects) {
		// calc the full bounding rect
		Rectangle maxRect = getVirtualRect(new Rectangle(
			getScreenBounds().x - getScreenBounds().width,
			getScreenBounds().y - getScreenBounds().height,
			getScreenBounds().width * 3,
			getScreenBounds().height * 3));
		Image[] m = new Image[rects.length];
		for (int i = 0; i < rects.length; i++) {
			Rectangle r = rects[i].intersection(maxRect);
			Image image = null;
			if ((r.width > 0) && (r.height > 0)) {
				image = ((Component)owner).createImage(r.width, r.height);
			}
			Graphics g = null;
			if (image != null) {
				g = image.getGraphics();
			}
			// A rectangle wholly outside the band, or an image without graphics, aborts the whole
			// call: images built so far are flushed and null is returned, never a partial array.
			if (g == null) {
				if (image != null) {
					image.flush();
				}
				// dispose of all the previous images
				for (int j = 0; j < i; j++) {
					m[j].flush();
				}
				return null;
			}
			// Shifts drawing so the clipped rectangle's corner lands at the image origin.
			g.translate(-r.x, -r.y);

			paintVirtual(g, r);
			g.dispose();
			m[i] = image;
		}
		return m;
	}
}
