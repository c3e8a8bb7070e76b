package com.sydalor.grid.data;

import com.sydalor.grid.draw.JKColumnSpec;

/** JKTableElement is a base interface used by objects whose attributes
    can be viewed and edited in a table.

	<p>Implementing objects can provide column specs
	and accessor methods (gets and puts) on elements
    to allow control on their display.
	*/
public interface JKTableElement {

/** JKTableElement objects can optionally return column specs
 *  so that the elements of a group will be displayed
 *  in columns if they are viewed by a grid
 */

	public JKColumnSpec [] jkColumnSpecs( JKTableAccessor accessor );

/** Usually implemented to give initial values to cells */
 
	public Object jkGet( JKTableAccessor accessor );

/**  Usually implemented to store values in cells */
	public Object jkPut( JKTableAccessor accessor, Object value );

}
