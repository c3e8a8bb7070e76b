/*
 * Edits a cell in a cached TextField that starts with the value's text. Enter validates, which
 * copies the text into the action's current value. Other action keys are consumed, except the
 * arrow, Home, End and paging keys.
 */
package com.sydalor.grid.edit;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Rectangle;
import java.awt.TextComponent;
import java.awt.TextField;

public class JKTextFieldEditingPolicy extends JKEditingPolicy {

public Object edit(JKEditAction ea, Object value) {
    // The inherited edit fetches or creates the editor by class name; a null value shows as an
    // empty field.
    TextComponent tc = (TextField)edit(ea, value, "java.awt.TextField");
    tc.setText((value != null)?value.toString():"");
    return tc;
}

public void requestEditorFocus(JKEditAction ea, Object editor) {
    super.requestEditorFocus(ea, editor);
    if(editor instanceof TextField) {
        ((TextField) editor).setText(((TextField)editor).getText());
        ((TextField) editor).selectAll();
    }
}

public Boolean handleEvent(Event e, JKEditAction ea) {

    switch(e.id) {

        case Event.KEY_PRESS : {
            if(e.key == Event.ENTER) { ea.validate(); return Boolean.TRUE; }
            break;
        }

        case Event.KEY_ACTION : {
            switch(e.key) {
                case Event.HOME :
                case Event.END :
                case Event.PGUP :
                case Event.PGDN :
                case Event.UP :
                case Event.DOWN :
                case Event.LEFT :
                case Event.RIGHT : {
                    if(!(e.controlDown() || e.metaDown()))
                        return Boolean.FALSE;
                    else
                        return null;
                }
            }
            // ignore all other KEY_ACTION events while editing
            return Boolean.TRUE;
        }
    }
    return super.handleEvent(e, ea);
}

public boolean validate(JKEditAction a, Object editor) {

    // Other editors leave currentValue unchanged, and validation never refuses here.
    if(editor instanceof TextField)
        a.currentValue = ((TextField) editor).getText();
    return true;
}

public Rectangle editFrame(Rectangle r, JKEditAction ea) {

	Rectangle f = r;
    if(ea.editor instanceof Component) {
        Dimension d = ((Component) ea.editor).preferredSize();
        // The shortfall is split over both sides. A 20-high cell with a 26-high field moves 3 left
        // and up and grows 6 in each size. The passed rectangle itself is changed.
        if(d.height > f.height) {
            int diff = d.height - f.height;
            f.x -= diff / 2;
            f.y -= diff / 2;
            f.width  += diff;
            f.height += diff;
        }
    }
    return f;
}
}
