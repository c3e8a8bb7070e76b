package com.sydalor.grid.view;

import com.sydalor.base.util.OSIIntEnumeration;
import com.sydalor.base.util.OSIIntToIntHashtable;
import com.sydalor.grid.data.JKModel;
import com.sydalor.grid.data.JKModelChangedEvent;
import com.sydalor.grid.data.JKModelColsAddedEvent;
import com.sydalor.grid.data.JKModelColsChangedEvent;
import com.sydalor.grid.data.JKModelColsRemovedEvent;
import com.sydalor.grid.data.JKModelColsReorderEvent;
import com.sydalor.grid.data.JKModelRowsAddedEvent;
import com.sydalor.grid.data.JKModelRowsChangedEvent;
import com.sydalor.grid.data.JKModelRowsRemovedEvent;
import com.sydalor.grid.data.JKModelRowsReorderEvent;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * The JKDimensionPolicy contains the row heights and column widths for a
 * TableView, together with the flags telling whether rows and columns are
 * auto-sizable and user-sizable. A DimensionPolicy does not provide any
 * listeners or broadcasters; it only notifies its owning TableView of
 * dimension changes.
 */

public class JKDimensionPolicy implements Serializable {


	/**	The TableView which owns me and which I notify of
	 * position/size (dimension) changes.
	 */
	protected JKTableView owner;

	/**	The TableModel which I represent.
	 */
	protected JKModel model;

// Non-Visible Dimensions

	/**
	 * The heights of the rows in virtual modeling coordinates.
	 */
	protected OSIIntToIntHashtable heights;

	/**
	 * The flags indicating the dimension policy of the rows.
	 */
	protected OSIIntToIntHashtable heightFlags;

	/**
	 * The maps of the different DataType's to widths of the columns
	 * in virutal modeling coordinates for each row type.
	 */
	protected Hashtable widthMap;

	/**
	 * The maps of the different DataType's to flags indicating the
	 * dimension policy of the columns for each row type.
	 */
	protected Hashtable widthFlagMap;

	/**
	 * The flag for rows and columns that are sized automatically.
	 */
	protected static final int AUTOSIZABLE = 1;

	/**
	 * The flag for rows and columns that can be resized by the user.
	 */
	protected static final int USERSIZABLE = 2;

	/**
	 * Creates an empty DimensionPolicy. Package use only
	 * (specifically for copyForAutoSize()).
	 */
	JKDimensionPolicy(){
	}

	/**
	 * Creates a new DimensionPolicy for the specified TableView.
	 */
	public JKDimensionPolicy(JKTableView owner){
		this.owner = owner;
		// updateModel calls the overridable newHeights, newHeightFlags, newWidths and
		// newWidthFlags. A subclass override therefore runs before the subclass's own field
		// initializers. owner must not be null, because its model is read here.
		updateModel(this.owner.getModel());
	}

	/**
	 * Updates the DimensionPolicy for a new TableModel. All
	 * heights, widths and their flags are reset to fresh tables.
	 */
	public void updateModel(JKModel model){
		this.model = model;

		// Every earlier height, width and flag is discarded, and the owner is not notified of the
		// change.
		heights = newHeights();
		heightFlags = newHeightFlags();

		widthMap = new Hashtable();
		widthFlagMap = new Hashtable();
		// With a model, one width table and one flag table are made for each row type it reports.
		// Other row types get their tables later through getWidths and getWidthFlags.
		if (this.model != null) {
            Enumeration rowTypes = this.model.getRowTypes();
			while (rowTypes.hasMoreElements()) {
                // getRowTypes must yield Strings; any other element throws ClassCastException.
                String rowType = (String) rowTypes.nextElement();
				widthMap.put(rowType, newWidths());
				widthFlagMap.put(rowType, newWidthFlags());
			}
		}
		else {
            // Without a model, "java.lang.Object" is the only row type. It is the same key used by
            // the overloads that take no row type, and by the row-based lookups when model is
            // null.
            String rowType = "java.lang.Object";
			widthMap.put(rowType, newWidths());
			widthFlagMap.put(rowType, newWidthFlags());
		}
	}

	/**
	 * Creates a copy of this DimensionPolicy without an owner.
	 * The copy is ready for the TableView to ask
	 * it to automatically resize its rows and columns.
	 */
	public JKDimensionPolicy copyForAutoSize(){
		// The package constructor leaves owner null, so sizes set on the copy notify no TableView.
		JKDimensionPolicy policy = new JKDimensionPolicy();         // the new policy to populate
		// copyFromAutoSize compares models by identity, so the copy must hold this exact
		// reference.
		policy.model = model;                               // share the model realm

		// AUTOSIZABLE (1) is passed as the length, so every auto-sizable row starts at height 1 in
		// the copy. A height of 1 is the smallest that getRowNumber still counts as non-excluded.
		policy.heights = copyForAutoSize(heights, heightFlags, JKDimensionPolicy.AUTOSIZABLE); // grab the heights

		// The flag tables are shared, not copied. A flag changed through the copy also changes
		// this policy, and copyFromAutoSize has no flags to bring back.
		policy.heightFlags = heightFlags;                   // share the height flags

		policy.widthMap = new Hashtable();                           // make a hashtable for width maps
		policy.widthFlagMap = new Hashtable();                       // add a hashtable for width flag maps
        // A key of widthMap without a table in widthFlagMap gets a default one from getWidthFlags,
        // so the static copyForAutoSize always has flags to read.
        Enumeration enumeration = widthMap.keys();      // for each map
		while(enumeration.hasMoreElements()){                   // of the rows
            String rowType = (String)enumeration.nextElement(); // get the row type
			OSIIntToIntHashtable widths = (OSIIntToIntHashtable)widthMap.get(rowType);
			OSIIntToIntHashtable widthFlags = getWidthFlags(rowType);
			policy.widthMap.put(rowType,copyForAutoSize(widths,widthFlags,JKDimensionPolicy.AUTOSIZABLE)); // create the policy widths
			policy.widthFlagMap.put(rowType,widthFlags);     // share the width flags
		}

		return(policy);                          // return the cloned policy
	}

	/**    Copies a set of lengths and a default length according to the passed flags.
	 *    Auto-sizable entries are set to <code>remains</code>, all other entries
	 * are copied.
	 */
	static OSIIntToIntHashtable copyForAutoSize(OSIIntToIntHashtable values, OSIIntToIntHashtable flags,
											 int remains){

		OSIIntToIntHashtable result;
		// Two strategies, chosen by the default flag. When auto-sizing is the default, the result
		// starts empty with remains as its default and keeps only stored lengths whose flag is not
		// auto-sizable. A key with no flag of its own reads the auto-sizable default, so it is
		// dropped. Example: flag default 3, lengths {5:30, 7:40}, flag for key 5 set to 2, remains
		// 1. The result holds {5:30}, and every other key reads 1.
		if((flags.defaultValue&JKDimensionPolicy.AUTOSIZABLE)==JKDimensionPolicy.AUTOSIZABLE){
			result = new OSIIntToIntHashtable();
			result.defaultValue = remains;
			int key;
			OSIIntEnumeration enumeration = values.keys();
			while(enumeration.hasMoreElements()){
				key = enumeration.nextElement();
				if((flags.get(key)&JKDimensionPolicy.AUTOSIZABLE)!=JKDimensionPolicy.AUTOSIZABLE) result.put(key,values.get(key));
			}
		}
		else {
			// Otherwise the original lengths and their default are kept, and only keys with an
			// explicit auto-sizable flag are overwritten with remains. Example: flag default 2,
			// length default 16, key 4 flagged 3, remains 1. The result reads 1 at key 4 and 16
			// everywhere else.
			result = (OSIIntToIntHashtable)values.clone();
			OSIIntEnumeration enumeration = flags.keys();
			int key;
			while(enumeration.hasMoreElements()){
				key = enumeration.nextElement();
				if((flags.get(key)&JKDimensionPolicy.AUTOSIZABLE)==JKDimensionPolicy.AUTOSIZABLE) result.put(key,remains);
			}
		}
		return(result);
	}

	/**
	 * Takes over the width and height tables of a DimensionPolicy that was
	 * made from copyForAutoSize(). The flags are not copied.
	 */
	public void copyFromAutoSize(JKDimensionPolicy autoPolicy) {

		// Throw up our hands if we're a totally different model
		if (autoPolicy.model != model) {
			// The check runs before any table is replaced, so a rejected policy leaves this one
			// unchanged.
			throw new IllegalArgumentException();
		}

		OSIIntToIntHashtable oldHeights = heights;
		// The auto policy's height table is taken over by reference, not copied. Later changes to
		// that policy's heights show up here too.
		heights = autoPolicy.heights;
		if (owner != null) {
			owner.rowHeightsChanged(oldHeights, heights);
		}

		// Only row types this policy already holds are taken over, and types found only in the
		// auto policy are ignored. The auto policy must hold a width table for each of these
		// types, because Hashtable.put throws NullPointerException for a null value.
		Enumeration enumeration = widthMap.keys();
		while(enumeration.hasMoreElements()){
            String rowType = (String)enumeration.nextElement();
			OSIIntToIntHashtable oldWidths = (OSIIntToIntHashtable)widthMap.get(rowType);
			OSIIntToIntHashtable newWidths = (OSIIntToIntHashtable)autoPolicy.widthMap.get(rowType);
			// This replaces the value of an existing key, so the key set is unchanged and the
			// enumeration still visits each row type once.
			widthMap.put(rowType, newWidths);	// set the new widths
			if (owner != null) {
				owner.columnWidthsChanged(rowType, oldWidths, newWidths);
			}
		}
	}

// Virtual Coordinate methods

	/**
	 * Returns the (maybe filtered) row number of the non-excluded
	 * row with the specified row number. If row is negative, then
	 * it is presumed to be the virtual coordinate of a row and this
	 * method will attempt to convert it into a normal row number.
	 */
	public int getRowNumber(int row){
		// The setters clamp heights to 0, so a zero height marks a row as excluded. The scan
		// settles on the first row whose height is 1 or more.
		int number = heights.count(0,row);
		while(heights.get(number)<1) number++;			// don't accept negative or zero layout heights as non-excluded
		return(number);
	}

	/**
	 * Returns the virtual coordinate of the top of the row
	 * with the specified row number. If row is
	 * 0 or greater, then it is presumed to be a normal row number
	 * and this method will attempt to convert it into a virtual
	 * row coordinate.
	 */
	public int getVirtualY(int row){
		// Rows 0 and 1 are answered without summing. Example: with every row at the default 16,
		// row 1 starts at 16 and row 3 starts at 48 (rows 0 to 2).
		switch(row){
		case -1:
			// -1 is answered with that single row's height, negated.
			return(-heights.get(-1));
		case  0:
			return(0);
		case  1:
			return(heights.get(0));
		default:
			if(row>0) return(heights.sum(0, row));
			else return(-heights.sum(row, -row));
		}
	}

	/**
	 * Returns the height of a single row. If row is negative,
	 * then it is presumed to be the virtual coordinate of a
	 * row and this method will attempt to convert it into a
	 * normal row number.
	 */
	public int getHeight(int row) {
		return(heights.get(row));
	}

	/**
	 * Returns the sum of the heights of the rows from the row
	 * with one number to the row with the second number. This
	 * method summarizes all the rows from first to (last-1) and
	 * excludes the row for last. If row is
	 * negative, then it is presumed to be a virtual coordinate
	 * and this method will attempt to convert it into a normal
	 * row number.
	 */
	public int getTotalHeight(int first, int last) {
		return(heights.sum(first, last));
	}

	/**
	 * Returns the heights of the rows from first
	 * up to, but not including, last. If
	 * any of the rows are negative, then they are presumed
	 * to be virtual coordinates and this method will attempt
	 * to convert them into  normal row numbers.
	 */
	public OSIIntEnumeration getHeights(int first, int last) {
		return(heights.getAll(first, last));
	}

	/**
	 * Returns the heights of the rows from first
	 * up to, but not including, last. If
	 * any of the rows are negative, then they are presumed
	 * to be virtual coordinates and this method will attempt
	 * to convert them into  normal row numbers.
	 */
	public int[] getHeightArray(int first, int last) {
		return(heights.getArray(first, last));
	}

	/**
	 * Returns true if the policy is for auto-sizable rows by default.
	 * Note that this is not a method to see if any of the rows are auto-sized,
	 * it is simply a question of what the default behavior is.
	 */
	public boolean areRowsAutoSizableByDefault() {
		if((heightFlags.defaultValue&JKDimensionPolicy.AUTOSIZABLE)!=JKDimensionPolicy.AUTOSIZABLE) return(false);
		return(true);
	}

	/**
	 * Returns true if the policy is for user-sizable rows by default.
	 * Note that user-sizable rows can still have their heights changed by
	 * programs -- user-sizable is defined as allowing the user to change
	 * the row's height by manually stretching it up and down.
	 */
	public boolean areRowsUserSizableByDefault() {
		if((heightFlags.defaultValue&JKDimensionPolicy.USERSIZABLE)!=JKDimensionPolicy.USERSIZABLE) return(false);
		return(true);
	}

	/**
	 * Returns true if the specified row is auto-sizable.
	 */
	public boolean isRowAutoSizable(int row) {
		if((heightFlags.get(row)&JKDimensionPolicy.AUTOSIZABLE)!=JKDimensionPolicy.AUTOSIZABLE) return(false);
		return(true);
	}

	/**
	 * Returns true if the specified row is user-sizable.
	 */
	public boolean isRowUserSizable(int row) {
		if((heightFlags.get(row)&JKDimensionPolicy.USERSIZABLE)!=JKDimensionPolicy.USERSIZABLE) return(false);
		return(true);
	}

	/**
	 * Sets the height of a single row. Returns the previous
	 * height. Heights are not allowed to be negative.
	 */
	public int setHeight(int row,int height){
		if(height<0) height = 0;            // only non-negative numbers allowed
		// put returns the value stored before the call. The owner is told only when the height
		// really changes.
		int previous = heights.put(row, height);

		if(height!=previous){
			if(owner!=null) owner.rowHeightChanged(row, previous, height);
		}

		return(previous);
	}

	/**
	 * A convenience method for setting multiple rows before
	 * causing a TableView update.
	 */
	public void setHeights(int row, int[] heights){
		// A null array does nothing. An empty array, or one that changes nothing, sends no
		// notification.
		if(heights==null) return;
		// remember the previous values
		OSIIntToIntHashtable prevHeights = (OSIIntToIntHashtable)this.heights.clone();
		// modify the rows
		boolean modified = false;
		int tmp;
		int index;
		// The snapshot taken before the loop lets the owner compare before and after in one
		// notification instead of one per row.
		for(index=0;index<heights.length;index++){
			tmp = heights[index];
			// Negative heights are stored as 0. Example: {20, -5} starting at row 3 stores 20 at
			// row 3 and 0 at row 4.
			if(tmp<0) tmp = 0;
			if(tmp!=this.heights.put(row+index,tmp)) modified = true;
		}
		// modifications result in notification
		if(modified){
			if(owner!=null) owner.rowHeightsChanged(prevHeights, this.heights);
		}
	}

	/**
	 * Returns the default height for all rows. This allows TableViews
	 * to reduce the number of heights that get stored
	 * in the heights table. Only non-negative numbers are allowed.
	 */
	public int getDefaultHeight() {
		return(heights.defaultValue);
	}

	/**
	 * Sets the default height for all rows. Negative numbers
	 * are not allowed . Returns the previous
	 * default height.
	 */
	public int setDefaultHeight(int height) {
		if(height<0) height = 0;
		int previous = heights.defaultValue;
		// The snapshot is taken only when the value changes and there is an owner to compare
		// against; otherwise the default is simply overwritten. Only the default changes here, and
		// heights stored for single rows keep their values.
		if(height!=previous && owner!=null){
			OSIIntToIntHashtable prevHeights = (OSIIntToIntHashtable)heights.clone();
			heights.defaultValue = height;
			if(owner!=null) owner.rowHeightsChanged(prevHeights, heights);
		}
		else heights.defaultValue = height;
		return(previous);
	}

	/**
	 * Sets the height for a row to be the default.
	 */
	public void setHeightToDefault(int row) {
		// setToDefault does not report the old value, so the height is read before and after the
		// call. The owner hears only of a real change.
		int previous = heights.get(row);

		heights.setToDefault(row);

		int current = heights.get(row);
		if(previous!=current) {
			if(owner!=null) owner.rowHeightChanged(row, previous, current);
		}
	}

	/**
	 * A convenience method for getDefaultHeight().
	 */
	public int defaultHeight() {
		return(heights.defaultValue);
	}

	/**
	 * Sets whether the specified row is auto-sizable or not.
	 * An auto-sized row can still be explicitly modified by
	 * calling setHeight().
	 */
	public void setRowAutoSizable(int row, boolean enable) {
		int updated, current = heightFlags.get(row); // get the current flags for the row
		// Subtracting the masked bit clears it whether or not it was set. Example: flags 3 with
		// auto-sizing turned off give 3 - 1 = 2, and flags 2 give 2 - 0 = 2.
		if(enable) updated = current|JKDimensionPolicy.AUTOSIZABLE; // make the new flag by turning on auto-sizable
		else updated=current-(current&JKDimensionPolicy.AUTOSIZABLE); // or by turning off auto-sizable

		// A row whose flags now equal the default loses its own entry, so the table stores only
		// rows that differ from the default.
		if(updated!=heightFlags.defaultValue) heightFlags.put(row, updated); // set the new flag if it is not default
		else heightFlags.setToDefault(row);     // or set it to default

		heightFlags.trim();                 // cut down the flag size
	}

	/**
	 * Sets whether the specified row is user-sizable or not.
	 * USERSIZABLE rows can still be explicitly modified by
	 * calling setHeight().
	 */
	public void setRowUserSizable(int row, boolean enable) {
		int updated, current = heightFlags.get(row); // get the current flags for the row
		// Subtracting the masked bit clears it whether or not it was set. Example: flags 3 with
		// user-sizing turned off give 3 - 2 = 1.
		if(enable) updated = current|JKDimensionPolicy.USERSIZABLE; // make the new flag by turning on user-sizable
		else updated=current-(current&JKDimensionPolicy.USERSIZABLE); // or by turning off user-sizable

		// A row whose flags now equal the default loses its own entry, so the table stores only
		// rows that differ from the default.
		if(updated!=heightFlags.defaultValue) heightFlags.put(row, updated); // set the new flag if it is not default
		else heightFlags.setToDefault(row);     // or set it to default

		heightFlags.trim();                 // cut down the flag size
	}

	/**
	 * Sets the auto-sizable flag of the default and resets all
	 * explicitly set rows to the new default. This does not affect the sizes
	 * of the rows.
	 */
	public void setAllRowsAutoSizable(boolean enable) {
		if(enable) heightFlags.defaultValue = heightFlags.defaultValue|JKDimensionPolicy.AUTOSIZABLE;
		else heightFlags.defaultValue = heightFlags.defaultValue -
				(heightFlags.defaultValue&JKDimensionPolicy.AUTOSIZABLE);
		// Removing every row's own entry also removes its user-sizable setting, so afterwards
		// every row follows the default for both flags. Heights are untouched.
		heightFlags.setToDefault();
		heightFlags.trim();                 // cut down the flag size
	}

	/**
	 * Sets the user-sizable flag of the default and resets all
	 * explicitly set rows to the new default.
	 */
	public void setAllRowsUserSizable(boolean enable) {
		if(enable) heightFlags.defaultValue = heightFlags.defaultValue|JKDimensionPolicy.USERSIZABLE;
		else heightFlags.defaultValue = heightFlags.defaultValue -
				(heightFlags.defaultValue&JKDimensionPolicy.USERSIZABLE);
		// Removing every row's own entry also removes its auto-sizable setting, so afterwards
		// every row follows the default for both flags.
		heightFlags.setToDefault();                 // reset all existing to the new default
		heightFlags.trim();                 // cut down the flag size
	}

	/**
	 * Ensures that all USERSIZABLE rows are automatically sized.
	 */
	public void setAllUserSizableRowsAutoSizable() {
		int key, flags;

		// The default gains AUTOSIZABLE only if it already has USERSIZABLE. Example: a default of
		// 2 becomes 3, while a default of 0 or 1 stays as it is.
		if((heightFlags.defaultValue&JKDimensionPolicy.USERSIZABLE)==JKDimensionPolicy.USERSIZABLE)
			heightFlags.defaultValue |= JKDimensionPolicy.AUTOSIZABLE;
		OSIIntEnumeration enumeration = heightFlags.keys();
		while(enumeration.hasMoreElements()){              // go through all the explicit flags
			key = enumeration.nextElement();
			flags = heightFlags.get(key);
			if((flags&JKDimensionPolicy.USERSIZABLE)==JKDimensionPolicy.USERSIZABLE             // but only if they are user sizable
			   && (flags&JKDimensionPolicy.AUTOSIZABLE)!=JKDimensionPolicy.AUTOSIZABLE) {  // and they are not autosizable
				heightFlags.put(key,flags|JKDimensionPolicy.AUTOSIZABLE);   // then turn on the autosizable flag
			}
		}
		heightFlags.setToDefault();                 // reset all existing to the new default
		heightFlags.trim();                 // cut down the flag size
	}

	/**
	 * Returns the (maybe filtered) column number of the non-excluded
	 * column with the specified column number. If col is negative, then
	 * it is presumed to be the virtual coordinate of a column and this
	 * method will attempt to convert it into a normal column number.
	 */
	public int getColumnNumber(int col){
		// With a model, the "java.lang.Object" tables exist only if the model reports that row
		// type or a setter created them. Otherwise the reads use a fresh default table.
		return getColumnNumber("java.lang.Object",col);
	}

	/**
	 * Returns the (maybe filtered) column number of the non-excluded
	 * column with the specified column number. If col is negative, then
	 * it is presumed to be the virtual coordinate of a column and this
	 * method will attempt to convert it into a normal column number.
	 */
	public int getColumnNumber(String rowType, int col){
		// existingWidths stores nothing for an unknown row type, so this lookup never grows
		// widthMap.
		OSIIntToIntHashtable widths = existingWidths(rowType);
		int number = widths.count(0,col);
		while(widths.get(number)<1) number++;			// don't accept negative or zero widths as non-excluded
		return(number);
	}

	/**
	 * Returns the (maybe filtered) column number of the non-excluded
	 * column with the specified column number. If col is negative, then
	 * it is presumed to be the virtual coordinate of a column and this
	 * method will attempt to convert it into a normal column number.
	 */
	public int getColumnNumber(int row, int col){
		// The row type comes from the model, and "java.lang.Object" is used when there is no
		// model.
		OSIIntToIntHashtable widths = existingWidths(row);
		int number = widths.count(0,col);
		while(widths.get(number)<1) number++;			// don't accept negative or zero widths as non-excluded
		return(number);
	}

	/**
	 * Returns the virtual coordinate of the left of the column
	 * with the specified column number.
	 * If col is 0 or greater, then it is presumed to be a
	 * normal column number and this method will attempt to convert
	 * it into a virtual column coordinate.
	 */
	public int getVirtualX(int col){
		return getVirtualX("java.lang.Object",col);
	}

	/**
	 * Returns the virtual coordinate of the left of the column
	 * with the specified column number.
	 * If col is 0 or greater, then it is presumed to be a
	 * normal column number and this method will attempt to convert
	 * it into a virtual column coordinate.
	 */
	public int getVirtualX(String rowType, int col){
		// These are the same cases as getVirtualY, applied to one row type's widths. Example: with
		// every column at the default 25, column 2 starts at 50.
		switch(col){
		case -1:
			return(-existingWidths(rowType).get(-1));
		case  0:
			return(0);
		case  1:
			return(existingWidths(rowType).get(0));
		default:
			if(col>0) return(existingWidths(rowType).sum(0, col));
			else return(-existingWidths(rowType).sum(col, -col));
		}
	}

	/**
	 * Returns the virtual coordinate of the left of the column
	 * with the specified column number.
	 * If col is 0 or greater, then it is presumed to be a
	 * normal column number and this method will attempt to convert
	 * it into a virtual column coordinate.
	 */
	public int getVirtualX(int row, int col){
		switch(col){
		case -1:
			return(-existingWidths(row).get(-1));
		case  0:
			return(0);
		case  1:
			return(existingWidths(row).get(0));
		default:
			if(col>0) return(existingWidths(row).sum(0, col));
			else return(-existingWidths(row).sum(col, -col));
		}
	}

	/**
	 * Returns the width of a single column. If col is negative,
	 * then it is presumed to be the virtual coordinate of a
	 * column and this method will attempt to convert it into a
	 * normal column number.
	 */
	public int getWidth(int col) {
		return getWidth("java.lang.Object",col);
	}

	/**
	 * Returns the width of a single column. If col is negative,
	 * then it is presumed to be the virtual coordinate of a
	 * column and this method will attempt to convert it into a
	 * normal column number.
	 */
	public int getWidth(String rowType, int col) {
		return(existingWidths(rowType).get(col));
	}

	/**
	 * Returns the width of a single column. If col is negative,
	 * then it is presumed to be the virtual coordinate of a
	 * column and this method will attempt to convert it into a
	 * normal column number.
	 */
	public int getWidth(int row, int col) {
		return(existingWidths(row).get(col));
	}

	/**
	 * Returns the sum of the widths of the columns from the column
	 * with one number to the column with the second number. This
	 * method summarizes all the columns from first up to (last-1) and
	 * excludes the column for last. If a column is
	 * negative, then it is presumed to be a virtual coordinate
	 * and this method will attempt to convert it into a normal
	 * column number.
	 */
	public int getTotalWidth(int first, int last) {
		return getTotalWidth("java.lang.Object",first,last);
	}

	/**
	 * Returns the sum of the widths of the columns from the column
	 * with one number to the column with the second number. This
	 * method summarizes all the columns from first up to (last-1) and
	 * excludes the column for last. If a column is
	 * negative, then it is presumed to be a virtual coordinate
	 * and this method will attempt to convert it into a normal
	 * column number.
	 */
	public int getTotalWidth(String rowType, int first, int last) {
		return(existingWidths(rowType).sum(first, last));
	}

	/**
	 * Returns the sum of the widths of the columns from the column
	 * with one number to the column with the second number. This
	 * method summarizes all the columns from first up to (last-1) and
	 * excludes the column for last. If a column is
	 * negative, then it is presumed to be a virtual coordinate
	 * and this method will attempt to convert it into a normal
	 * column number.
	 */
	public int getTotalWidth(int row, int first, int last) {
		return(existingWidths(row).sum(first, last));
	}

	/**
	 * Returns the widths of the columns from first
	 * up to, but not including, last. If
	 * any of the columns are negative, then they are presumed
	 * to be virtual coordinates and this method will attempt
	 * to convert them into  normal column numbers.
	 */
	public OSIIntEnumeration getWidths(int first, int last) {
		return(getWidths("java.lang.Object",first,last));
	}

	/**
	 * Returns the widths of the columns from first
	 * up to, but not including, last. If
	 * any of the columns are negative, then they are presumed
	 * to be virtual coordinates and this method will attempt
	 * to convert them into  normal column numbers.
	 */
	public OSIIntEnumeration getWidths(String rowType, int first, int last) {
		return(existingWidths(rowType).getAll(first, last));
	}

	/**
	 * Returns the widths of the columns from first
	 * up to, but not including, last. If
	 * any of the columns are negative, then they are presumed
	 * to be virtual coordinates and this method will attempt
	 * to convert them into  normal column numbers.
	 */
	public OSIIntEnumeration getWidths(int row, int first, int last) {
		return(existingWidths(row).getAll(first, last));
	}

	/**
	 * Returns the widths of the columns from first
	 * up to, but not including, last. If
	 * any of the columns are negative, then they are presumed
	 * to be virtual coordinates and this method will attempt
	 * to convert them into  normal column numbers.
	 */
	public int[] getWidthArray(int first, int last) {
		return(getWidthArray("java.lang.Object",first,last));
	}

	/**
	 * Returns the widths of the columns from first
	 * up to, but not including, last. If
	 * any of the columns are negative, then they are presumed
	 * to be virtual coordinates and this method will attempt
	 * to convert them into  normal column numbers.
	 */
	public int[] getWidthArray(String rowType, int first, int last) {
		return(existingWidths(rowType).getArray(first, last));
	}

	/**
	 * Returns the widths of the columns from first
	 * up to, but not including, last. If
	 * any of the columns are negative, then they are presumed
	 * to be virtual coordinates and this method will attempt
	 * to convert them into  normal column numbers.
	 */
	public int[] getWidthArray(int row, int first, int last) {
		return(existingWidths(row).getArray(first, last));
	}

	/**
	 * Returns true if the policy is for auto-sizable columns by default.
	 * Note that this is not a method to see if any of the columns are auto-sized,
	 * it is simply a question of what the default behavior is.
	 **/
	public boolean areColumnsAutoSizableByDefault() {
		return areColumnsAutoSizableByDefault("java.lang.Object");
	}

	/**
	 * Returns true if the policy is for user-sizable columns by default.
	 * Note that this is not a method to see if any of the columns are user-sized,
	 * it is simply a question of what the default behavior is.
	 */
	public boolean areColumnsUserSizableByDefault() {
		return areColumnsUserSizableByDefault("java.lang.Object");
	}

	/**
	 * Returns true if the policy is for auto-sizable columns by default.
	 * Note that this is not a method to see if any of the columns are auto-sized,
	 * it is simply a question of what the default behavior is.
	 **/
	public boolean areColumnsAutoSizableByDefault(String rowType) {
		if((existingWidthFlags(rowType).defaultValue&
            JKDimensionPolicy.AUTOSIZABLE)!=JKDimensionPolicy.AUTOSIZABLE) return(false);
		return(true);
	}

	/**
	 * Returns true if the policy is for user-sizable columns by default.
	 * Note that this is not a method to see if any of the columns are user-sized,
	 * it is simply a question of what the default behavior is.
	 */
	public boolean areColumnsUserSizableByDefault(String rowType) {
		if((existingWidthFlags(rowType).defaultValue&
            JKDimensionPolicy.USERSIZABLE)!=JKDimensionPolicy.USERSIZABLE) return(false);
		return(true);
	}

	/**
	 * Returns true if the policy is for auto-sizable columns by default.
	 * Note that this is not a method to see if any of the columns are auto-sized,
	 * it is simply a question of what the default behavior is.
	 **/
	public boolean areColumnsAutoSizableByDefault(int row) {
		if((existingWidthFlags(row).defaultValue&
            JKDimensionPolicy.AUTOSIZABLE)!=JKDimensionPolicy.AUTOSIZABLE) return(false);
		return(true);
	}

	/**
	 * Returns true if the policy is for user-sizable columns by default.
	 * Note that this is not a method to see if any of the columns are user-sized,
	 * it is simply a question of what the default behavior is.
	 */
	public boolean areColumnsUserSizableByDefault(int row) {
		if((existingWidthFlags(row).defaultValue&
            JKDimensionPolicy.USERSIZABLE)!=JKDimensionPolicy.USERSIZABLE) return(false);
		return(true);
	}

	/**
	 * Returns true if the specified column is auto-sizable.
	 **/
	public boolean isColumnAutoSizable(int col) {
		return isColumnAutoSizable("java.lang.Object",col);
	}

	/**
	 * Returns true if the specified column is user-sizable.
	 */
	public boolean isColumnUserSizable(int col) {
		return isColumnUserSizable("java.lang.Object",col);
	}

	/**
	 * Returns true if the specified column is auto-sizable.
	 **/
	public boolean isColumnAutoSizable(String rowType, int col) {
		if((existingWidthFlags(rowType).get(col)&
            JKDimensionPolicy.AUTOSIZABLE)!=JKDimensionPolicy.AUTOSIZABLE) return(false);
		return(true);
	}

	/**
	 * Returns true if the specified column is user-sizable.
	 */
	public boolean isColumnUserSizable(String rowType, int col) {
		if((existingWidthFlags(rowType).get(col)&
            JKDimensionPolicy.USERSIZABLE)!=JKDimensionPolicy.USERSIZABLE) return(false);
		return(true);
	}

	/**
	 * Returns true if the specified column is auto-sizable.
	 **/
	public boolean isColumnAutoSizable(int row,int column) {
		if((existingWidthFlags(row).get(column)&
            JKDimensionPolicy.AUTOSIZABLE)!=JKDimensionPolicy.AUTOSIZABLE) return(false);
		return(true);
	}

	/**
	 * Returns true if the specified column is user-sizable.
	 */
	public boolean isColumnUserSizable(int row,int column) {
		if((existingWidthFlags(row).get(column)&
            JKDimensionPolicy.USERSIZABLE)!=JKDimensionPolicy.USERSIZABLE) return(false);
		return(true);
	}

	/**
	 * Sets the width of a single column. Returns the previous
	 * width. Widths are not allowed to be negative.
	 */
	public int setWidth(int col, int width) {
		return setWidth("java.lang.Object",col,width);
	}

	/**
	 * Sets the width of a single column. Returns the previous
	 * width. Widths are not allowed to be negative.
	 */
	public int setWidth(String rowType, int col, int width) {
		if(width<0) width = 0;
		// getWidths creates and stores a table for a new row type, so the width is kept.
		// existingWidths would return a table that is then thrown away.
		int previous = getWidths(rowType).put(col, width);
		if(width!=previous){
			if(owner!=null) owner.columnWidthChanged(rowType, col, previous, width);
		}
		return(previous);
	}

	/**
	 * Sets the width of a single column. Returns the previous
	 * width. Widths are not allowed to be negative.
	 */
	public int setWidth(int row,int col, int width) {
		// This needs a model. Unlike existingWidths(int), there is no "java.lang.Object" fallback
		// here.
		return(setWidth(model.getRowType(row),col,width));
	}

	/**
	 * Sets the widths of multiple columns beginning with col.
	 * Negative numbers are corrected to 0.
	 */
	public void setWidths(int col, int[] widths){
		setWidths("java.lang.Object",col,widths);
	}

	/**
	 * Sets the widths of multiple columns beginning with col.
	 * Negative numbers are corrected to 0.
	 */
	public void setWidths(String rowType, int col, int[] widths){
		if(widths==null) return;
		OSIIntToIntHashtable colWidths = getWidths(rowType);	// get the width table to use
		// The snapshot lets the owner compare before and after in one notification. An empty
		// array, or one that changes nothing, notifies no one.
		OSIIntToIntHashtable prevWidths = (OSIIntToIntHashtable)colWidths.clone();	// clone the old widths
		boolean modified = false;
		int index;
		for(index=0;index<widths.length;index++){
			int width = widths[index];
			if(width<0) width = 0;
			if(width!=colWidths.put(index+col, width)) modified = true;
		}
		if(modified){
			if(owner!=null) owner.columnWidthsChanged(rowType, prevWidths, colWidths);
		}
	}

	/**
	 * Sets the widths of multiple columns beginning with col.
	 * Negative numbers are corrected to 0.
	 */
	public void setWidths(int row,int col, int[] widths){
		// This needs a model. There is no "java.lang.Object" fallback here.
		String rowType = model.getRowType(row);
		setWidths(rowType,col,widths);
	}

	/**
	 * Returns true if the specified column is fixed.
	 **/
	public boolean isFixedWidth(int col) {
		return isFixedWidth("java.lang.Object",col);
	}

	/**
	 * Returns true if the specified column is fixed.
	 **/
	public boolean isFixedWidth(String rowType, int col) {
		// Fixed means neither flag is set. A column with only one of the two flags is not fixed.
		if( !isColumnAutoSizable(rowType,col) &&
            !isColumnUserSizable(rowType,col)) {
			return(true);
		}
		return(false);
	}

	/**
	 * Returns true if the specified column is fixed.
	 **/
	public boolean isFixedWidth(int row,int column) {
		if( !isColumnAutoSizable(row,column) &&
            !isColumnUserSizable(row,column)) {
			return(true);
		}
		return(false);
	}

	/**
	 * Sets the fixed state of a column. Returns the previous state.
	 */
	public boolean setFixedWidth(int col, boolean enable) {
		return setFixedWidth("java.lang.Object",col,enable);
	}

	/**
	 * Sets the fixed state of a column. Returns the previous state.
	 */
	public boolean setFixedWidth(String rowType, int col, boolean enable) {
		boolean wasFixed = isFixedWidth(rowType,col);
		// Both flags are set to the opposite of enable. Unfixing a column therefore turns on both
		// auto-sizing and user-sizing, even if only one was on before. The previous state was read
		// before either flag changed.
		setColumnAutoSizable(rowType,col, !enable);
		setColumnUserSizable(rowType,col, !enable);
		return(wasFixed);
	}

	/**
	 * Sets the fixed state of a column. Returns the previous state.
	 */
	public boolean setFixedWidth(int row,int column, boolean enable) {
		boolean wasFixed = isFixedWidth(row,column);
		setColumnAutoSizable(row,column, !enable);
		setColumnUserSizable(row,column, !enable);
		return(wasFixed);
	}

	/**
	 * Returns the default width for all columns. This allows TableViews
	 * to reduce the number of widths that get stored
	 * in the widths table. Only non-negative numbers are allowed.
	 */
	public int getDefaultWidth() {
		return getDefaultWidth("java.lang.Object");
	}

	/**
	 * Returns the default width for all columns. This allows TableViews
	 * to reduce the number of widths that get stored
	 * in the widths table. Only non-negative numbers are allowed.
	 */
	public int getDefaultWidth(String rowType) {
		return(existingWidths(rowType).defaultValue);
	}

	/**
	 * Returns the default width for all columns. This allows TableViews
	 * to reduce the number of widths that get stored
	 * in the widths table. Only non-negative numbers are allowed.
	 */
	public int getDefaultWidth(int row) {
		return(existingWidths(row).defaultValue);
	}

	/**
	 * Sets the default width for all columns. Negative numbers
	 * are not allowed . Returns the previous
	 * default width.
	 */
	public int setDefaultWidth(int width) {
		return setDefaultWidth("java.lang.Object", width);
	}

	/**
	 * Sets the default width for all columns. Negative numbers
	 * are not allowed . Returns the previous
	 * default width.
	 */
	public int setDefaultWidth(String rowType, int width) {
		int previous;
		// getWidths stores a table for a new row type even if the width turns out unchanged.
		OSIIntToIntHashtable widths = getWidths(rowType);
		if(width<0) width = 0;
		previous = widths.defaultValue;
		// The snapshot is taken only when the value changes and there is an owner. Widths stored
		// for single columns keep their values.
		if(width!=previous && owner!=null){			// if modified and there is an owner to notify
			OSIIntToIntHashtable prevWidths = (OSIIntToIntHashtable)widths.clone();	// clone the old widths
			widths.defaultValue = width;
			if(owner!=null) owner.columnWidthsChanged(rowType, prevWidths, widths);
		}
		else widths.defaultValue = width;
		return(previous);
	}

	/**
	 * Sets the default width for all columns. Negative numbers
	 * are not allowed . Returns the previous
	 * default width.
	 */
	public int setDefaultWidth(int row, int width) {
		// This needs a model. There is no "java.lang.Object" fallback here.
		return(setDefaultWidth(model.getRowType(row),width));
	}

	/**
	 * Sets the width of a single column to the default.
	 */
	public void setWidthToDefault(int col) {
		setWidthToDefault("java.lang.Object",col);
	}

	/**
	 * Sets the width of a single column to the default.
	 */
	public void setWidthToDefault(String rowType, int col) {
		OSIIntToIntHashtable widths = getWidths(rowType);
		// The width is read before and after because setToDefault does not report the old value.
		int previous = widths.get(col);
		widths.setToDefault(col);
		int current = widths.get(col);
		if(previous!=current) {
			if(owner!=null) owner.columnWidthChanged(rowType, col, previous, current);
		}
	}

	/**
	 * Sets the width of a single column to the default.
	 */
	public void setWidthToDefault(int row,int col) {
		// This needs a model. There is no "java.lang.Object" fallback here.
		setWidthToDefault(model.getRowType(row),col);
	}

	/**
	 * A convenience method for getDefaultWidth().
	 */
	public int defaultWidth() {
		return(getDefaultWidth());
	}

	/**
	 * Sets whether the specified column is auto-sizable or not.
	 * An auto-sized column can still be explicitly modified by
	 * calling setWidth().
	 **/
	public void setColumnAutoSizable(int col, boolean enable) {
		setColumnAutoSizable("java.lang.Object",col,enable);
	}

	/**
	 * Sets whether the specified column is user-sizable or not.
	 * USERSIZABLE columns can still be explicitly modified by
	 * calling setWidth().
	 */
	public void setColumnUserSizable(int col, boolean enable) {
		setColumnUserSizable("java.lang.Object",col,enable);
	}

	/**
	 * Sets whether the specified column is auto-sizable or not.
	 * An auto-sized column can still be explicitly modified by
	 * calling setWidth().
	 **/
	public void setColumnAutoSizable(String rowType, int col, boolean enable) {
		int updated;
		// getWidthFlags stores a flag table for a new row type, so the setting is kept.
		OSIIntToIntHashtable widthFlags = getWidthFlags(rowType);
		int current = widthFlags.get(col); // get the current flags for the col
		// Subtracting the masked bit clears it whether or not it was set. Example: flags 3 with
		// auto-sizing turned off give 2.
		if(enable) updated = current|JKDimensionPolicy.AUTOSIZABLE; // make the new flag by turning on AUTOSIZABLE
		else updated = current - (current&JKDimensionPolicy.AUTOSIZABLE); // or by turning off AUTOSIZABLE

		// A column whose flags equal the default loses its own entry, so only differing columns
		// are stored.
		if(updated!=widthFlags.defaultValue) widthFlags.put(col, updated); // set the new flag if it is not default
		else widthFlags.setToDefault(col);      // or set it to default

		widthFlags.trim();                  // cut down the flag size
	}

	/**
	 * Sets whether the specified column is user-sizable or not.
	 * USERSIZABLE columns can still be explicitly modified by
	 * calling setWidth().
	 */
	public void setColumnUserSizable(String rowType, int col, boolean enable) {
		int updated;
		OSIIntToIntHashtable widthFlags = getWidthFlags(rowType);
		int current = widthFlags.get(col); // get the current flags for the col
		// Example: flags 3 with user-sizing turned off give 3 - 2 = 1.
		if(enable) updated = current|JKDimensionPolicy.USERSIZABLE; // make the new flag by turning on USERSIZABLE
		else updated = current - (current&JKDimensionPolicy.USERSIZABLE); // or by turning off USERSIZABLE

		if(updated!=widthFlags.defaultValue) widthFlags.put(col, updated); // set the new flag if it is not default
		else widthFlags.setToDefault(col);      // or set it to default

		widthFlags.trim();                  // cut down the flag size
	}

	/**
	 * Sets whether the specified column is auto-sizable or not.
	 * An auto-sized column can still be explicitly modified by
	 * calling setWidth().
	 **/
	public void setColumnAutoSizable(int row,int col, boolean enable) {
		setColumnAutoSizable(model != null? model.getRowType(row) : "java.lang.Object",col,enable);
	}

	/**
	 * Sets whether the specified column is user-sizable or not.
	 * USERSIZABLE columns can still be explicitly modified by
	 * calling setWidth().
	 */
	public void setColumnUserSizable(int row,int col, boolean enable) {
		String rowType = model != null? model.getRowType(row) : "java.lang.Object";
		setColumnUserSizable(rowType,col,enable);
	}

	/**
	 * Sets the auto-sizable flag of the default and resets all
	 * explicitly set columns to the new default. This does not affect the sizes
	 * of the columns.
	 **/
	public void setAllColumnsAutoSizable(int col,boolean enable) {
		setAllColumnsAutoSizable("java.lang.Object",col,enable);
	}

	/**
	 * Sets the user-sizable flag of the default and resets all
	 * explicitly set columns to the new default.
	 */
	public void setAllColumnsUserSizable(int col,boolean enable) {
		setAllColumnsUserSizable("java.lang.Object",col,enable);
	}

	/**
	 * Sets the auto-sizable flag of the default and resets all
	 * explicitly set columns to the new default. This does not affect the sizes
	 * of the columns.
	 **/
	public void setAllColumnsAutoSizable(String rowType,int col,boolean enable) {
		OSIIntToIntHashtable widthFlags = getWidthFlags(rowType);
		if(enable) widthFlags.defaultValue = widthFlags.defaultValue|JKDimensionPolicy.AUTOSIZABLE;
		else widthFlags.defaultValue = widthFlags.defaultValue -
				(widthFlags.defaultValue&JKDimensionPolicy.AUTOSIZABLE);
		// Every column's own flags for this row type are removed, including user-sizing, so all
		// its columns fall back to the default.
		widthFlags.setToDefault();
		widthFlags.trim();                  // cut down the flag size
	}

	/**
	 * Sets the user-sizable flag of the default and resets all
	 * explicitly set columns to the new default.
	 */
	public void setAllColumnsUserSizable(String rowType,int col,boolean enable) {
		OSIIntToIntHashtable widthFlags = getWidthFlags(rowType);
		if(enable) widthFlags.defaultValue = widthFlags.defaultValue|JKDimensionPolicy.USERSIZABLE;
		else widthFlags.defaultValue = widthFlags.defaultValue -
				(widthFlags.defaultValue&JKDimensionPolicy.USERSIZABLE);
		// Every column's own flags for this row type are removed, including auto-sizing, so all
		// its columns fall back to the default.
		widthFlags.setToDefault();
		widthFlags.trim();                  // cut down the flag size
	}

	/**
	 * Sets the auto-sizable flag of the default and resets all
	 * explicitly set columns to the new default. This does not affect the sizes
	 * of the columns.
	 **/
	public void setAllColumnsAutoSizable(int row, int col,boolean enable) {
		setAllColumnsAutoSizable(model != null? model.getRowType(row) : "java.lang.Object",col,enable);
	}

	/**
	 * Sets the user-sizable flag of the default and resets all
	 * explicitly set columns to the new default.
	 */
	public void setAllColumnsUserSizable(int row, int col,boolean enable) {
		setAllColumnsUserSizable(model != null? model.getRowType(row) : "java.lang.Object",col,enable);
	}

	/**
	 * Ensures that all USERSIZABLE columns are automatically sized.
	 **/
	public void setAllUserSizableColumnsAutoSizable() {
        // This walks the keys of widthMap, but the per-type method reads widthFlagMap. A row type
        // without a flag table there is given a default one.
        Enumeration enumeration = widthMap.keys();
        while(enumeration.hasMoreElements())
            setAllUserSizableColumnsAutoSizable((String)enumeration.nextElement());
	}

	/**
	 * Ensures that all USERSIZABLE columns are automatically sized.
	 **/
	public void setAllUserSizableColumnsAutoSizable(String rowType) {
		// getWidthFlags creates and stores a flag table for a row type that has none.
		OSIIntToIntHashtable flags = getWidthFlags(rowType);
		int key, value;

		// The default gains AUTOSIZABLE only if it already has USERSIZABLE. Example: a default of
		// 2 becomes 3.
		if((flags.defaultValue&JKDimensionPolicy.USERSIZABLE)==JKDimensionPolicy.USERSIZABLE)
			flags.defaultValue |= JKDimensionPolicy.AUTOSIZABLE;
		OSIIntEnumeration enumeration = flags.keys();
		while(enumeration.hasMoreElements()){              // go through all the explicit flags
			key = enumeration.nextElement();
			value = flags.get(key);
			if((value&JKDimensionPolicy.USERSIZABLE)==JKDimensionPolicy.USERSIZABLE             // but only if they are user sizable
			   && (value&JKDimensionPolicy.AUTOSIZABLE)!=JKDimensionPolicy.AUTOSIZABLE) {  // and they are not autosizable
				flags.put(key,value|JKDimensionPolicy.AUTOSIZABLE);   // then turn on the autosizable flag
			}
		}
		flags.setToDefault();                   // reset all existing to the new default
		flags.trim();                       // cut down the flag size
	}
	/**
	 * Ensures that all USERSIZABLE columns are automatically sized.
	 **/
	public void setAllUserSizableColumnsAutoSizable(int row) {
		String rowType = model != null? model.getRowType(row) : "java.lang.Object";
		setAllUserSizableColumnsAutoSizable(rowType);
	}

	/**
	 * Called when the model changed; nothing to update.
	 */
	public synchronized void modelChanged(JKModelChangedEvent evt) {
	}

	/**
	 * Called when rows of the model changed; nothing to update.
	 */
	public synchronized void modelRowsChanged(JKModelRowsChangedEvent evt) {
	}

	/**
	 * Inserts default heights for rows added to the model.
	 */
	public synchronized void modelRowsAdded(JKModelRowsAddedEvent evt) {
		heights.insertAll(evt.getFirst(), evt.getSize());
		heightFlags.insertAll(evt.getFirst(), evt.getSize());
	}

	/**
	 * Removes the heights of rows removed from the model.
	 */
	public synchronized void modelRowsRemoved(JKModelRowsRemovedEvent evt) {
		heights.removeAll(evt.getFirst(), evt.getSize());
		heightFlags.removeAll(evt.getFirst(), evt.getSize());
	}

	/**
	 * Reorders the heights of rows reordered in the model.
	 */
	public synchronized void modelRowsReordered(JKModelRowsReorderEvent evt) {
		heights.reorderAll(evt.getFirst(), evt.getReorderMap());
		heightFlags.reorderAll(evt.getFirst(), evt.getReorderMap());
	}

	/**
	 * Called when columns of the model changed; nothing to update.
	 */
	public synchronized void modelColumnsChanged(JKModelColsChangedEvent evt) {
	}

	/**
	 * Inserts default widths and flags for columns added to the model.
	 */
	public synchronized void modelColumnsAdded(JKModelColsAddedEvent evt) {
		String rowType = evt.getRowType();
		// getWidths and getWidthFlags create tables for a row type not seen before, so its added
		// columns are recorded.
		getWidths(rowType).insertAll(evt.getFirst(), evt.getSize());
		getWidthFlags(rowType).insertAll(evt.getFirst(), evt.getSize());
	}

	/**
	 * Removes the widths and flags of columns removed from the model.
	 */
	public synchronized void modelColumnsRemoved(JKModelColsRemovedEvent evt) {
		String rowType = evt.getRowType();
		// For a row type with no stored tables, this acts on fresh tables that are not kept, so
		// nothing changes.
		existingWidths(rowType).removeAll(evt.getFirst(), evt.getSize());
		existingWidthFlags(rowType).removeAll(evt.getFirst(), evt.getSize());
	}

	/**
	 * Reorders the widths and flags of columns reordered in the model.
	 */
	public synchronized void modelColumnsReordered(JKModelColsReorderEvent evt) {
		String rowType = evt.getRowType();
		// For a row type with no stored tables, the reorder acts on fresh tables that are not
		// kept.
		existingWidths(rowType).reorderAll(evt.getFirst(), evt.getReorderMap());
		existingWidthFlags(rowType).reorderAll(evt.getFirst(), evt.getReorderMap());
	}

// Local Methods

	/**
	 * Default height of rows.
	 */
	public static int defaultRowHeight = 16;

	/**
	 * Default width of columns.
	 */
	public static int defaultColumnWidth = 25;

	/**
	 * Creates an initialized <code>heights</code> table. This method is used to
	 * make the height table fresh and is called when a
	 * model is assigned. This method should be used by subclasses that wish
	 * to have their own actual height table.
	 */
	protected OSIIntToIntHashtable newHeights(){
		OSIIntToIntHashtable table = new OSIIntToIntHashtable();
		// defaultRowHeight is read only when a table is built. Changing it affects tables built
		// afterwards, such as on the next updateModel, and leaves existing tables alone.
		table.defaultValue = defaultRowHeight;
		return(table);
	}

	/**
	 * Creates an initialized <code>heightFlags</code> table. This method is used to
	 * make the height flag table fresh and is called when a
	 * model is assigned. This method should be used by subclasses which wish
	 * to have their own actual height flag table.
	 */
	protected OSIIntToIntHashtable newHeightFlags(){
		OSIIntToIntHashtable table = new OSIIntToIntHashtable();
		// Both flags are on by default: 1 | 2 = 3.
		table.defaultValue = JKDimensionPolicy.AUTOSIZABLE | JKDimensionPolicy.USERSIZABLE;
		return(table);
	}

	/**
	 * Creates an initialized <code>widths</code> table. This method is
	 * used to make the widths tables fresh and is called when a model is assigned
	 * or a table is needed during lazy evaluation. This method should be used by
	 * subclasses that wish to have their own actual width table.
	 */
	protected OSIIntToIntHashtable newWidths(){
		OSIIntToIntHashtable table = new OSIIntToIntHashtable();
		// defaultColumnWidth is read when a table is built. Width tables are also built lazily for
		// new row types, so those take its value at that moment.
		table.defaultValue = defaultColumnWidth;
		return(table);
	}

	/**
	 * Creates an initialized <code>widthFlags</code> table. This method is used to
	 * make the width flag table fresh and is called when a model is assigned
	 * or a table is needed during lazy evaluation. This method should be used by
	 * subclasses which wish to have their own actual width flag table.
	 */
	protected OSIIntToIntHashtable newWidthFlags(){
		OSIIntToIntHashtable table = new OSIIntToIntHashtable();
		// Both flags are on by default: 1 | 2 = 3.
		table.defaultValue = JKDimensionPolicy.AUTOSIZABLE | JKDimensionPolicy.USERSIZABLE;
		return(table);
	}

	/**
	 * Returns the widths table for the specified row type. If one does not
	 * exist, it returns a new empty one without storing it.
	 */
	protected OSIIntToIntHashtable existingWidths(String rowType) {
		OSIIntToIntHashtable table = (OSIIntToIntHashtable)widthMap.get(rowType);
		// The fresh table is not stored, so a read for an unknown row type never adds to widthMap.
		// Anything written to that table is lost, which is why the setters use getWidths instead.
		if(table!=null) return(table);
		else return(newWidths());
	}

	/**
	 * Returns the widths flag table for the specified row type. If one does not
	 * exist, it returns a new empty one without storing it.
	 */
	protected OSIIntToIntHashtable existingWidthFlags(String rowType) {
		OSIIntToIntHashtable table = (OSIIntToIntHashtable)widthFlagMap.get(rowType);
		if(table!=null) return(table);
		else return(newWidthFlags());
	}

	/**
	 * Returns the widths table for the row type of the specified row. If one does not
	 * exist, it returns a new empty one.
	 */
	protected OSIIntToIntHashtable existingWidths(int row) {
		String rowType = model != null? model.getRowType(row) : "java.lang.Object";
		return(existingWidths(rowType));
	}

	/**
	 * Returns the widths flag table for the row type of the specified row. If one does not
	 * exist, it returns a new empty one.
	 */
	protected OSIIntToIntHashtable existingWidthFlags(int row) {
		String rowType = model != null? model.getRowType(row) : "java.lang.Object";
		return(existingWidthFlags(rowType));
	}

	/**
	 * Returns the widths table for the specified row type. If one does not
	 * exist, it creates and stores a new empty one.
	 */
	protected OSIIntToIntHashtable getWidths(String rowType) {
		OSIIntToIntHashtable table = (OSIIntToIntHashtable)widthMap.get(rowType);
		if(table!=null) return(table);

		table = newWidths();
		// Storing the new table keeps later writes for this row type.
		widthMap.put(rowType,table);
		return(table);
	}

	/**
	 * Returns the widths flag table for the specified row type. If one does not
	 * exist, it creates and stores a new empty one.
	 */
	protected OSIIntToIntHashtable getWidthFlags(String rowType) {
		OSIIntToIntHashtable table = (OSIIntToIntHashtable)widthFlagMap.get(rowType);
		if(table!=null) return(table);

		table = newWidthFlags();
		// Flag tables are created apart from width tables. A row type can therefore have widths
		// without flags, or flags without widths.
		widthFlagMap.put(rowType,table);
		return(table);
	}

}
