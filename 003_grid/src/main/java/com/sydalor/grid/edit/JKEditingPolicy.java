package com.sydalor.grid.edit;

import com.sydalor.grid.list.JKFocusEvent;
import com.sydalor.grid.list.JKItemEvent;
import com.sydalor.grid.list.JKKeyEvent;
import com.sydalor.grid.list.JKMouseEvent;
import com.sydalor.grid.list.JKTableList;

import java.awt.Component;
import java.awt.Event;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.Serializable;

/**
 * A class used to define the customizable editing capabilities
 * for an editor.
 * <p>
 * An editor is some class that implements the behavior to
 * edit the value associated with a table element.
 * <p>
 * An editing policy defines some default editing behavior. This behavior can
 * then be customized to do more specialized types of work.
 * <p>
 * An editor is used by the editing infrastructure by providing customized
 * methods to handle different types of editing events.
 * <p>
 * The editing infrastructure is divided into the following categories:
 * <ul>
 * <li>Creation and destruction. Under certain conditions editors need to
 * be new-ed or disposed.</li>
 * <li>Activation. Actions that make editors visible and interact with the
 * user.</li>
 * <li>Deactivation. Actions that hide editors and verify their values.</li>
 * <li>Event handling. Delivery of events to the editors.</li>
 * </ul>
 * 
 * Editors can get some customized behavior by overriding the appropriate
 * event handler.
 */
public class JKEditingPolicy implements Serializable {
	/**
	 * Constant impossible default policy. If edit policies are of this
	 * type, then editing is impossible.
	 */
	public static final JKEditingPolicy	READ_ONLY	= JKReadOnlyEditingPolicy.readOnly;
	
	/**
	 * Return whether an editor is valid. Right now the only thing possible is
	 * to check for the READ_ONLY impossible to edit case.
	 * <p>
	 * @param	editor	the editor to validate
	 * <p>
	 * @return	boolean <code>true</code> if editor is valid
	 */
	public static final boolean isValid(Object editor) {
		// Null fails too, since null is not an instance of any class. Only one read-only instance
		// can exist, so the identity test catches every read-only policy.
		if (editor == JKEditingPolicy.READ_ONLY || editor instanceof JKEditingPolicy == false)
			return false;
		
		return true;
	}
	
	/**
	 * Property to control whether the editor should be shown on a mouse
	 * down or on a mouse up.
	 */
	public boolean	showEditorOnMouseDown	= false;
	
	/////////////////////////////
	/*    Event notification	   */
	/////////////////////////////

	/**
	 * Cache the editor somewhere.
	 * A given editor can be used several times, if the edit
	 * action specifies this. This scheme can be used to keep copies of an
	 * editor around for re-use, or it can be used to re-initialize it under
	 * certain conditions.
	 * <p>
	 * Implementation of this event should store the editor object.
	 * <p>
	 * @param	editAction	the edit action associated with this event
	 */
	public void cacheEditor(JKTableEdit editAction) {
	}
	
	/**
	 * Return the editor we want to use.
	 * <p>
	 * @param	editEvent	the edit event associated with this creation
	 * <p>
	 * @return	Object	the editor for the edit action
	 */
	public Object getEditor(JKEditEvent editEvent) {
		// Uses the two-argument edit with the old value as the item. That returns null here, so
		// the base policy supplies no editor unless a subclass overrides edit.
		return edit(editEvent.getEditAction(), editEvent.getOldValue());
	}
	
	/**
	 * Initialize an editor.
	 * This event is used to allow editors to setup themselves before
	 * they are displayed.
	 * <p>
	 * @param	editEvent	the edit event associated with this creation
	 */
	public void initEditor(JKEditEvent editEvent) {
		if (editEvent.getEditor() instanceof Component == false)
			return;

		setupEdit(editEvent.getEditAction(), (Component) editEvent.getEditor());
	}
	
	/**
	 * Open connections to an editor.
	 * This is a notification that an editor is about to be opened.
	 * <p>
	 * @param	editEvent	the edit event associated with this creation
	 */
	public void openEditor(JKEditEvent editEvent) {
		if (editEvent.getEditor() instanceof Component == false)
			return;
		
		// Listeners are added only for Component editors, and closeEditor removes them under the
		// same check. Keep the two guards matching so every added listener is removed.
		editEvent.addMouseListener();
		editEvent.addKeyListener();
		editEvent.addFocusListener();
	}
	
	/**
	 * Show an editor.
	 * This is a notification that an editor should become visible.
	 * <p>
	 * @param	editEvent	the edit event associated with this creation
	 */
	public void showEditor(JKEditEvent editEvent) {
		if (editEvent.getEditor() instanceof Component == false)
			return;
		
		((Component) editEvent.getEditor()).show();
	}
	
	/**
	 * Request editor focus.
	 * This is a notification that an editor should get the focus.
	 * This call may have no effect, depending on the state of the Java
	 * runtime.
	 * <p>
	 * @param	editEvent	the edit event associated with this creation
	 */
	public void requestEditorFocus(JKEditEvent editEvent) {
		// Delegates to the action-and-editor overload, so subclasses can override either one.
		requestEditorFocus(editEvent.getEditAction(), editEvent.getEditor());
	}
	
	/**
	 * Move an editor.
	 * This call notifies that an editor needs to move by the delta passed
	 * in.
	 * <p>
	 * @param	editEvent	the edit event associated with this creation
	 * @param	x	the number of pixels in the x direction to move the editor
	 * @param	y	the number of pixels in the y direction to move the editor
	 */
	public void moveEditor(JKEditEvent editEvent, int x, int y) {
		if (editEvent.getEditor() instanceof Component == false)
			return;

		Component editor = ((Component) editEvent.getEditor());
		editor.bounds();
		// The delta is subtracted. An editor at (100, 40) moved with x = 10 and y = 5 ends at (90,
		// 35), so positive values move it left and up.
		editor.move(editor.location().x - x, editor.location().y - y);
	}

	/**
	 * Reshape an editor.
	 * This call notifies that an editor needs to take on the dimensions
	 * passed in.
	 * <p>
	 * @param	editEvent	the edit event associated with this creation
	 * @param	rect	a Rectangle describing the new area taken up by the
	 *				editor
	 */
	public void reshapeEditor(JKEditEvent editEvent, Rectangle rect) {
		if (editEvent.getEditor() instanceof Component == false)
			return;

		// the editFrame method gives the editor an opportunity to
		// customize its dimensions
		Rectangle frame = editFrame(rect, editEvent.getEditAction());
		((Component) editEvent.getEditor()).reshape(frame.x, frame.y, frame.width, frame.height);
	}
	
	/**
	 * Get the editor value.
	 * <p>
	 * @param	editEvent	the edit event associated with this creation
	 * <p>
	 * @return	Object	the value from the editor
	 */
	public Object getEditorValue(JKEditEvent editEvent) {
		// The value comes from the event, not from the component. Editors that keep their value
		// elsewhere must override this.
		return editEvent.getNewValue();
	}
	
	/**
	 * Set the editor value.
	 * This is a chance to set the value for an editor.
	 * <p>
	 * @param	editEvent	the edit event associated with this creation
	 */
	public void setEditorValue(JKEditEvent editEvent) {
	}

	/**
	 * Compare an editor value.
	 * This is a chance to compare elaborate editor objects.
	 * <p>
	 * @param	editEvent	the edit event associated with this creation
	 * <p>
	 * @return	boolean if values are equal then true
	 */
	public boolean equalValues(JKEditEvent editEvent) {
		// Compares references, not equals(). Two distinct String objects holding the same text
		// count as different, and two nulls count as equal.
		if (editEvent.getOldValue() != editEvent.getNewValue())
			return false;
		return true;
	}

	/**
	 * Validate an editor value.
	 * This is a chance to check the value of an editor in cases where
	 * simply closing the editor is not enough. For example, a fancy
	 * menu editor might have to complete a long string of dialogs to do
	 * its editing work.
	 * Editors should throw this exception if the values in an editor are
	 * invalid for some reason.
	 * <p>
	 * @param	editEvent	the edit event associated with this creation
	 * <p>
	 * @return	boolean if editor value is valid
	 * <p>
	 * @see	JKVetoEditException
	 */
	public boolean validateEditorValue(JKEditEvent editEvent) throws JKVetoEditException {
		// A failed check throws instead of returning false, so this method only ever returns true.
		if (!validate(editEvent.getEditAction(), editEvent.getEditor()))
			throw new JKVetoEditException("invalid cell editor value");
		return true;
	}
	
	/**
	 * Hide an editor.
	 * This is a notification that an editor should hide itself.
	 * <p>
	 * @param	editEvent	the edit event associated with this creation
	 */
	public void hideEditor(JKEditEvent editEvent) {
		if (editEvent.getEditor() instanceof Component == false)
			return;
		
		((Component) editEvent.getEditor()).hide();
	}

	/**
	 * Close connections to an editor.
	 * This is a notification that an editor has been closed.
	 * All outstanding connections should be closed.
	 * <p>
	 * @param	editEvent	the edit event associated with this creation
	 */
	public void closeEditor(JKEditEvent editEvent) {
		if (editEvent.getEditor() instanceof Component == false)
			return;
		
		editEvent.removeMouseListener();
		editEvent.removeKeyListener();
		editEvent.removeFocusListener();
	}

	/////////////////////////////////////////
	/*	   Event handling methods	  	   */
	/////////////////////////////////////////
	
	/**
	 * Handle an item state changed event.
	 * The responsibility of this handler is to handle the incoming event.
	 * <p>
	 * @param	editEvent	the edit event associated with this creation
	 * @param	itemEvent	the event that needs to be processed
	 */
	public void itemStateChanged(JKEditEvent editEvent, JKItemEvent itemEvent) {
		// Only the old-style AWT Event is handled, and an event carrying none is ignored. The
		// result of handleEvent is discarded here, as in the mouse and focus handlers.
		Event oldEvent = itemEvent.getOldEvent();
		if (oldEvent != null) {
			handleEvent(oldEvent, editEvent.getEditAction());
		}
	}

	/**
	 * Handle a mouse clicked event.
	 * The responsibility of this handler is to handle the incoming mouse clicked
	 * event.
	 * <p>
	 * @param	editEvent	the edit event associated with this creation
	 * @param	mouseEvent	the mouse event to process
	 */
	public void mouseClicked(JKEditEvent editEvent, JKMouseEvent mouseEvent) {
		Event oldEvent = mouseEvent.getOldEvent();
		if (oldEvent != null) {
			handleEvent(oldEvent, editEvent.getEditAction());
		}
	}
	
	/**
	 * Handle a mouse pressed event.
	 * The responsibility of this handler is to handle the incoming mouse pressed
	 * event.
	 * <p>
	 * @param	editEvent	the edit event associated with this creation
	 * @param	mouseEvent	the mouse event to process
	 */
	public void mousePressed(JKEditEvent editEvent, JKMouseEvent mouseEvent) {
		Event oldEvent = mouseEvent.getOldEvent();
		if (oldEvent != null) {
			handleEvent(oldEvent, editEvent.getEditAction());
		}
	}
	
	/**
	 * Handle a mouse released event.
	 * The responsibility of this handler is to handle the incoming mouse released
	 * event.
	 * <p>
	 * @param	editEvent	the edit event associated with this creation
	 * @param	mouseEvent	the mouse event to process
	 */
	public void mouseReleased(JKEditEvent editEvent, JKMouseEvent mouseEvent) {
		Event oldEvent = mouseEvent.getOldEvent();
		if (oldEvent != null) {
			handleEvent(oldEvent, editEvent.getEditAction());
		}
	}

	/**
	 * Handle a mouse entered event.
	 * The responsibility of this handler is to handle the incoming mouse entered
	 * event.
	 * <p>
	 * @param	editEvent	the edit event associated with this creation
	 * @param	mouseEvent	the mouse event to process
	 */
	public void mouseEntered(JKEditEvent editEvent, JKMouseEvent mouseEvent) {
		Event oldEvent = mouseEvent.getOldEvent();
		if (oldEvent != null) {
			handleEvent(oldEvent, editEvent.getEditAction());
		}
	}
	
	/**
	 * Handle a mouse exited event.
	 * The responsibility of this handler is to handle the incoming mouse exited
	 * event.
	 * <p>
	 * @param	editEvent	the edit event associated with this creation
	 * @param	mouseEvent	the mouse event to process
	 */
	public void mouseExited(JKEditEvent editEvent, JKMouseEvent mouseEvent) {
		Event oldEvent = mouseEvent.getOldEvent();
		if (oldEvent != null) {
			handleEvent(oldEvent, editEvent.getEditAction());
		}
	}

	/**
	 * Handle a mouse dragged event.
	 * The responsibility of this handler is to handle the incoming mouse dragged
	 * event.
	 * <p>
	 * @param	editEvent	the edit event associated with this creation
	 * @param	mouseEvent	the mouse event to process
	 */
	public void mouseDragged(JKEditEvent editEvent, JKMouseEvent mouseEvent) {
		Event oldEvent = mouseEvent.getOldEvent();
		if (oldEvent != null) {
			handleEvent(oldEvent, editEvent.getEditAction());
		}
    }

	/**
	 * Handle a mouse moved event.
	 * The responsibility of this handler is to handle the incoming mouse moved
	 * event.
	 * <p>
	 * @param	editEvent	the edit event associated with this creation
	 * @param	mouseEvent	the mouse event to process
	 */
	public void mouseMoved(JKEditEvent editEvent, JKMouseEvent mouseEvent) {
		Event oldEvent = mouseEvent.getOldEvent();
		if (oldEvent != null) {
			handleEvent(oldEvent, editEvent.getEditAction());
		}
    }
	
	/**
	 * Handle a key typed event.
	 * The responsibility of this handler is to handle the incoming key typed
	 * event.
	 * <p>
	 * @param	editEvent	the edit event associated with this creation
	 * @param	keyEvent	the key event to process
	 */
	public void keyTyped(JKEditEvent editEvent, JKKeyEvent keyEvent) {
		Event oldEvent = keyEvent.getOldEvent();
		// A key goes on to the table only when handleEvent returns null, meaning the key was not
		// eaten. The default handleEvent eats only mouse up, down and drag, so here every key
		// event carrying an old-style Event reaches the table. A key whose getOldEvent is null is
		// dropped. getTable must return a JKTableList or the cast fails.
		if (oldEvent != null && handleEvent(oldEvent, editEvent.getEditAction()) == null)
			((JKTableList) editEvent.getTable()).processJKKeyEvent(keyEvent);
	}
	
	/**
	 * Handle a key pressed event.
	 * The responsibility of this handler is to handle the incoming key pressed
	 * event.
	 * <p>
	 * @param	editEvent	the edit event associated with this creation
	 * @param	keyEvent	the key event to process
	 */
	public void keyPressed(JKEditEvent editEvent, JKKeyEvent keyEvent) {
		Event oldEvent = keyEvent.getOldEvent();
		// Same forwarding rule as keyTyped: the table gets the key only when handleEvent returns
		// null.
		if (oldEvent != null && handleEvent(oldEvent, editEvent.getEditAction()) == null)
			((JKTableList) editEvent.getTable()).processJKKeyEvent(keyEvent);
	}
	
	/**
	 * Handle a key released event.
	 * The responsibility of this handler is to handle the incoming key released
	 * event.
	 * <p>
	 * @param	editEvent	the edit event associated with this creation
	 * @param	keyEvent	the key event to process
	 */
	public void keyReleased(JKEditEvent editEvent, JKKeyEvent keyEvent) {
		Event oldEvent = keyEvent.getOldEvent();
		// Same forwarding rule as keyTyped: the table gets the key only when handleEvent returns
		// null.
		if (oldEvent != null && handleEvent(oldEvent, editEvent.getEditAction()) == null)
			((JKTableList) editEvent.getTable()).processJKKeyEvent(keyEvent);
	}
	
	/**
	 * Handle a focus gained event.
	 * The responsibility of this handler is to handle the incoming focus gained
	 * event.
	 * <p>
	 * @param	editEvent	the edit event associated with this creation
	 * @param	focusEvent	the focus event to process
	 */
	public void focusGained(JKEditEvent editEvent, JKFocusEvent focusEvent) {
		Event oldEvent = focusEvent.getOldEvent();
		if (oldEvent != null)
			handleEvent(oldEvent, editEvent.getEditAction());
	}

	/**
	 * Handle a focus lost event.
	 * The responsibility of this handler is to handle the incoming focus lost
	 * event.
	 * <p>
	 * @param	editEvent	the edit event associated with this creation
	 * @param	focusEvent	the focus event to process
	 */
	public void focusLost(JKEditEvent editEvent, JKFocusEvent focusEvent) {
		Event oldEvent = focusEvent.getOldEvent();
		if (oldEvent != null)
			handleEvent(oldEvent, editEvent.getEditAction());
    }

	//////////////////////////////
	/*        Utilities         */
	//////////////////////////////
	
	/**
	 * Edit. If this is a real edit policy then it may return an
	 * editor for the edit action.
	 * The default implementation always returns null.
	 * Subclasses can use the value for whatever purpose they want
	 * to define an edit policy.<p>
	 * @param	editAction	the edit action associated with this creation
	 * @param	item	the element being edited
	 * <p>
	 * @return	Object	the editor, or null if there is none
	 */
	public Object edit(JKEditAction editAction, Object item) {
		// Returns null, so getEditor yields no editor for the base policy.
		return null;
	}

	/**
	 * Creates a new component for editing.
	 * <p>
	 * @param	action	the edit action associated with this creation
	 * @param	item	the item to edit
	 * <p>
	 * @return	Component	the component being edited
	 */
	public Component edit(JKEditAction action, Object item, String locale) {
		// The component for the given locale comes from the action and is returned as is, null
		// included. setupEdit skips a null.
		Component component = action.getEditor(locale);
		setupEdit(action, component);
		return component;
	}

	/**
	 * Setup an edit area.
	 * This stuff can be used for all components, so we'll do it here.<p>
	 * @param	action	the edit action associated with this creation
	 * @param	component	the editing component
	 */
	public void setupEdit(JKEditAction action, Component component) {
		// A null component, such as a null from action.getEditor, leaves nothing to set up.
		if (component == null)
			return;

		// predraw is called on the action before its colors and font are read.
		action.predraw();
		component.setForeground(action.foreColor());
		component.setBackground(action.backColor());
		component.setFont(action.font());
	}

	/**
	 * Editors that are not Components are ignored. requestFocus is only a request, and the runtime
	 * may not honour it.
	 */
	public void requestEditorFocus(JKEditAction action, Object editor) {
		if (editor instanceof Component == false)
			return;
		
		((Component) editor).requestFocus();
	}

	/**
	 * Accepts every value by default. Override it to return false and make validateEditorValue
	 * throw a veto.
	 */
	public boolean validate(JKEditAction action, Object editor) {
		return true;
	}
	
	/**
	 * Handle an Event.
	 * Mouse down, up and drag events that hit the editor inside its own
	 * cell are eaten.
	 * <p>
	 * @param	event	the java Event to process
	 * @param	editAction	the edit action associated with this creation
	 * <p>
	 * @return	Boolean	Boolean.TRUE if the edit action has been eaten.
	 */
	public Boolean handleEvent(Event event, JKEditAction editAction) {
		// Not eaten is signalled by null, not Boolean.FALSE. The key handlers test for null, so
		// returning FALSE would stop keys from reaching the table. The hit test uses the editor
		// stored on the action, not the one carried by an edit event.
		if (editAction.editor instanceof Component == false)
			return null;
		
		Component component = (Component) editAction.editor;
		
		switch (event.id)
		{	
			case Event.MOUSE_UP:
			case Event.MOUSE_DOWN:
			case Event.MOUSE_DRAG:
				// perform a hit test
				Rectangle rect = new Rectangle(component.location(), component.size());
				
				// location() is relative to the parent, so event coordinates must be in that same
				// space. Left and top edges count as inside, right and bottom do not. At location
				// (20, 10) with size 50x15, x runs from 20 to 69 and y from 10 to 24.
				if (rect.inside(event.x, event.y)) {
					// we're in the bounds of the component
					Point cell = editAction.owner.cellForPoint(event.x, event.y);
					// A press inside the editor's bounds is eaten only if it also maps to the cell
					// being edited. An editor that extends over neighbouring cells, for example
					// through editFrame, lets clicks on those cells through.
					if (cell.x == editAction.dataX && cell.y == editAction.dataY)
					     // it really is inside, eat it
					     return Boolean.TRUE;
				}
		}
		return null;
	}
	
	/**
	 * Allow chance to customize area of editor on reshape
	 * This is an area that can be overriden in an editor.<p>
	 * @param	source	initial size when reshape requested
	 * @param	editAction	the edit action associated with this creation
	 * <p>
	 * @return	Rectangle	the dimensions of the customized editing area
	 */
	public Rectangle editFrame(Rectangle source, JKEditAction editAction) {
		// Returns the caller's Rectangle itself, not a copy. An override that changes it in place
		// also changes the caller's object.
		return source;
	}
}
