/*
 * Property-sheet editor for vertical justification that holds the code as an int. It shows codes 1
 * to 3 as TOP_JUSTIFIED, CENTER_JUSTIFIED and BOTTOM_JUSTIFIED and any other code as
 * DEFAULT_JUSTIFIED. getValue() and setValue() convert between the int and an Integer.
 * JKHorizJustPropertyEditor subclasses it, reusing the field and value methods with its own names.
 */
package com.sydalor.grid.view;

import java.beans.PropertyEditorSupport;

/** property editor for vertical justification fields **/

public class JKVertJustPropertyEditor extends PropertyEditorSupport
{
    /**
     * Code shared with the horizontal subclass; 0 stands for default.
     */
    protected int justification;

    public String getAsText() {
        switch(justification)
        {
        case 1:
            return "TOP_JUSTIFIED";
        case 2:
            return "CENTER_JUSTIFIED";
        case 3:
            return "BOTTOM_JUSTIFIED";
        default:
            return "DEFAULT_JUSTIFIED";
        }
    }

    public String [] getTags() {
        String result[] = { "DEFAULT_JUSTIFIED",
                            "TOP_JUSTIFIED",
                            "CENTER_JUSTIFIED",
                            "BOTTOM_JUSTIFIED" };
        return result;
    }

    public Object getValue() {
        return new Integer(justification);
    }

    public void setAsText(String text) throws IllegalArgumentException {
        if(text.equals("TOP_JUSTIFIED")) {
            justification = 1;
        } else if(text.equals("CENTER_JUSTIFIED")) {
            justification = 2;
        } else if(text.equals("BOTTOM_JUSTIFIED")) {
            justification = 3;
        } else {
            // Unrecognized text, DEFAULT_JUSTIFIED included, stores 0 instead of throwing.
            justification = 0;
        }
        firePropertyChange();
    }

    public void setValue(Object value) {
        // value must be an Integer, or the cast fails; each change is announced through
        // firePropertyChange().
        justification = ((Integer)value).intValue();
        firePropertyChange();
    }
}
