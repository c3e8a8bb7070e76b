/*
 * Edits a table view's horizontal justification in a property sheet. Codes 1 to 3 show as
 * LEFT_JUSTIFIED, CENTER_JUSTIFIED and RIGHT_JUSTIFIED, and any other code as DEFAULT_JUSTIFIED.
 * It reuses the justification field, getValue() and setValue() of JKVertJustPropertyEditor and
 * replaces only the text mapping.
 */
package com.sydalor.grid.view;

/** property editor for horizontal justification fields **/

public class JKHorizJustPropertyEditor extends JKVertJustPropertyEditor
{
    public String getAsText() {
        switch(justification) {
            case 1:
                return "LEFT_JUSTIFIED";
            case 2:
                return "CENTER_JUSTIFIED";
            case 3:
                return "RIGHT_JUSTIFIED";
            default:
                return "DEFAULT_JUSTIFIED";
        }
    }

    public String [] getTags()
    {
        String result[] = { "DEFAULT_JUSTIFIED",
                            "LEFT_JUSTIFIED",
                            "CENTER_JUSTIFIED",
                            "RIGHT_JUSTIFIED" };
        return result;
    }

    public void setAsText(String text) throws IllegalArgumentException {
        if(text.equals("LEFT_JUSTIFIED")) {
            justification = 1;
        } else if(text.equals("CENTER_JUSTIFIED")) {
            justification = 2;
        } else if(text.equals("RIGHT_JUSTIFIED")) {
            justification = 3;
        } else {
            // Any unrecognized text, DEFAULT_JUSTIFIED included, stores 0 instead of throwing.
            justification = 0;
        }
        firePropertyChange();
    }
}
