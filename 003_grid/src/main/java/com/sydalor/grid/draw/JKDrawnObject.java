package com.sydalor.grid.draw;

import com.sydalor.grid.view.JKDrawViewEvent;

import java.awt.Dimension;
import java.awt.Rectangle;

//===============================================================
//	JKDrawnObject Interface
//===============================================================

public interface JKDrawnObject
{
		/**
			Prerender initialization: a hook to prepare the cell
			for rendering, for example by providing a default alignment.
			@param anEvent - representation of the cell
			<P>
		*/
		public void jkPreDraw(JKDrawViewEvent anEvent);

		/**
			Draw a representation of our data (using AWT Draw).
			@param anEvent
				the cell to be rendered.
			@param viewExtent
				the bounds that we must display within.
			<P>
		*/
		public void jkDraw(JKDrawViewEvent anEvent, Rectangle viewExtent);
	
		/**
			Compute a pixel extent sufficient to display the representation of
			our data using our type-specific drawing technique.
			@param anEvent
				the cell to be rendered.
			@return the pixel dimension required to render this cell
			<P>
		*/
		public Dimension jkExtent(JKDrawViewEvent anEvent);
}	//	JKDrawnObject
