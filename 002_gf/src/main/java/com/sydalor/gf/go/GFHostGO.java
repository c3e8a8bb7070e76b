package com.sydalor.gf.go;

import com.sydalor.gf.base.GF2DGraphicObject;
import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.GFGraphics;
import com.sydalor.gf.base.event.GFDrawingEvent;
import com.sydalor.gf.base.event.GFDrawingXFormListener;
import com.sydalor.gf.base.geometry.GF2DDimension;
import com.sydalor.gf.base.geometry.GF2DRectangle;
import com.sydalor.java.osi.OSIEventTable;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/** GFHostGO provides the basis for creating other GFGOs that represent other
    GUI components within the GF drawing context.  It manages the process of
    transforming events and translating the position of the host component
    so it occurs at the correct location and has the correct bounds relative
    to the user coordinates.  This is handy because you can use advanced user
    interface techniques (like nested Containers and Java Layout classes) to
    to handle component layout within a GFHostGO rather than handling such
    issues in your world coordinates.  If you prefer to do things the 
    difficult way, you might like the GFCustomGO class instead.

    @see GF2DTransform
    @see GFCustomGO
*/
public class GFHostGO extends GF2DGraphicObject 
  implements GFDrawingXFormListener, MouseListener, MouseMotionListener, KeyListener {

  protected Component hostComponent;
  protected GF2DRectangle displayBox;
  protected Font font;

  /**
   * Listeners are attached to the host only while tool events are on or host events are off. With
   * these defaults neither holds, so a new GFHostGO starts with no listeners attached.
   */
  protected boolean toolEventsEnabled = false, hostEventsEnabled = true;

  /**
   * The display box is built from the component's current width and height. A null component
   * throws NullPointerException here, before the three-argument constructor's check is reached.
   */
  public GFHostGO(Component hostComponent) {
    this(hostComponent,
      new GF2DRectangle(hostComponent.size().width, hostComponent.size().height));
  }

  public GFHostGO(Component hostComponent, GF2DRectangle displayBox) {
    this(hostComponent, displayBox, hostComponent.getFont());
  }	

  /**
   * The font may be null. getFont() then falls back to the host component's font the first time it
   * is asked for.
   */
  public GFHostGO(Component hostComponent, GF2DRectangle displayBox, Font font) {
    if((hostComponent == null) || (displayBox == null))
      throw new IllegalArgumentException("invalid null argument");

    this.hostComponent = hostComponent;
    this.displayBox = displayBox;

    this.font = font;

    updateHost();
  }

  /** Returns null if component cannot be cloned or instantiated. Otherwise
      it creates a copy of the GFHostGO including a new instance of the
      host component.
  */
  public GFGO copyForCreation() {
    Component cloneComponent = null; // XXX figure out cloning
    if(cloneComponent == null) {
      try {
	// This needs an accessible no-argument constructor. Exceptions thrown by that constructor
	// itself are not caught here.
	cloneComponent = (Component)hostComponent.getClass().newInstance();
      } catch(InstantiationException e) {
	cloneComponent = null;
      } catch(IllegalAccessException e) {
	cloneComponent = null;
      }
    }
    
    if(cloneComponent == null) {
      System.out.println("cannot clone or instantiate host component");
      return null;
    }
    
    // The copy is given the same displayBox rectangle instance as this object.
    return new GFHostGO(cloneComponent, displayBox(), getFont());
  }

  public Component getHostComponent() {
    return hostComponent;
  }

  public Font getFont() {
    // The fallback is cached, so later font changes made directly on the host component are not
    // picked up here.
    if(font == null) {
      font = hostComponent.getFont();
    }

    return font;
  }

  public void setFont(Font aFont) {
    basicSetFont(aFont);
  }

  public void basicSetFont(Font aFont) {
    font = aFont;
    updateHostFont();
  }

  /** Returns whether events are handled by tools. The default is false.
   */
  public boolean getToolEventsEnabled() {
    return toolEventsEnabled;
  }

  public void setToolEventsEnabled(boolean toolEventsEnabled) {
    // The listener update runs only when host events are enabled. When they are disabled, the
    // listeners are already attached to consume events and must stay attached.
    if(this.toolEventsEnabled != toolEventsEnabled) {
      if(getHostEventsEnabled())
	updateHostListeners(toolEventsEnabled);
      this.toolEventsEnabled = toolEventsEnabled;
    }
  }

  /** Returns whether events are handled by the host component. The default is true.
   */
  public boolean getHostEventsEnabled() {
    return hostEventsEnabled;
  }

  public void setHostEventsEnabled(boolean hostEventsEnabled) {
    if(this.hostEventsEnabled != hostEventsEnabled) {
      // When tool events are on, the listeners are already attached for forwarding. So only this
      // flag decides: disabling host events adds the listeners, enabling it removes them.
      if(!getToolEventsEnabled())
	updateHostListeners(!hostEventsEnabled);
      this.hostEventsEnabled = hostEventsEnabled;
    }
  }

  protected void updateHostListeners(boolean add) {
    if(add) {
      OSIEventTable.addMouseListener(hostComponent, this);
      OSIEventTable.addMouseMotionListener(hostComponent, this);
      OSIEventTable.addKeyListener(hostComponent, this);
    } else {
      OSIEventTable.removeMouseListener(hostComponent, this);
      OSIEventTable.removeMouseMotionListener(hostComponent, this);
      OSIEventTable.removeKeyListener(hostComponent, this);
    }
  }

  protected MouseEvent translateMouseEvent(MouseEvent event) {
    // The component location is in its parent's coordinates, and the parent is the canvas. Adding
    // it moves the point into canvas space: a click at (5,5) on a host at (40,10) becomes (45,15).
    Point loc = hostComponent.location();
    event = new MouseEvent(getManager().getCanvas(), event.getID(), event.getWhen(),
      event.getModifiers(), event.getX() + loc.x, event.getY() + loc.y,
      event.getClickCount(), event.isPopupTrigger());

    return event;
  }

  protected KeyEvent translateKeyEvent(KeyEvent event) {
    // Key events carry no position, so only the source is retargeted to the canvas.
    event = new KeyEvent(getManager().getCanvas(), event.getID(), event.getWhen(),
      event.getModifiers(), event.getKeyCode(), event.getKeyChar());

    return event;
  }

  public void mouseClicked(MouseEvent event) {
    // The manager receives a new event object, so consuming the original afterwards does not
    // affect what the tools see. The same order is used in every handler below.
    if(getToolEventsEnabled())
      getManager().processMouseEvent(translateMouseEvent(event));
    if(!getHostEventsEnabled())
      event.consume();
  }

  public void mousePressed(MouseEvent event) {
    if(getToolEventsEnabled())
      getManager().processMouseEvent(translateMouseEvent(event));
    if(!getHostEventsEnabled())
      event.consume();
  }

  public void mouseReleased(MouseEvent event) {  
    if(getToolEventsEnabled())
      getManager().processMouseEvent(translateMouseEvent(event));
    if(!getHostEventsEnabled())
      event.consume();
  }

  public void mouseEntered(MouseEvent event) {  
    if(getToolEventsEnabled())
      getManager().processMouseEvent(translateMouseEvent(event));
    if(!getHostEventsEnabled())
      event.consume();
  }

  public void mouseExited(MouseEvent event) {
    if(getToolEventsEnabled())
      getManager().processMouseEvent(translateMouseEvent(event));
    if(!getHostEventsEnabled())
      event.consume();
  }

  public void mouseDragged(MouseEvent event) {
    if(getToolEventsEnabled())
      getManager().processMouseEvent(translateMouseEvent(event));
    if(!getHostEventsEnabled())
      event.consume();
  }

  public void mouseMoved(MouseEvent event) {
    if(getToolEventsEnabled())
      getManager().processMouseEvent(translateMouseEvent(event));
    if(!getHostEventsEnabled())
      event.consume();
  }

  public void keyTyped(KeyEvent event) {
    if(getToolEventsEnabled())
      getManager().processKeyEvent(translateKeyEvent(event));
    if(!getHostEventsEnabled())
      event.consume();
  }

  public void keyPressed(KeyEvent event) {
    if(getToolEventsEnabled())
      getManager().processKeyEvent(translateKeyEvent(event));
    if(!getHostEventsEnabled())
      event.consume();
  }

  public void keyReleased(KeyEvent event) {
    if(getToolEventsEnabled())
      getManager().processKeyEvent(translateKeyEvent(event));
    if(!getHostEventsEnabled())
      event.consume();
  }

  public boolean basicReshape(float dx, float dy, float w, float h) {
    // The rectangle is replaced rather than mutated, and the component is repositioned at once.
    // This always succeeds.
    displayBox = new GF2DRectangle(dx, dy, w, h);
    updateHostBounds();
    return true;
  }

  public boolean basicTranslate(float xDelta, float yDelta) {
    // Translating is a reshape that keeps the width and height.
    return basicReshape(displayBox.x + xDelta, displayBox.y + yDelta,
      displayBox.width, displayBox.height);
  }

  public void drawingTransformChanged(GFDrawingEvent event) {
    // A zoom or pan changes both the view bounds and the scaled font, so both are recomputed.
    updateHost();
  }

  // display is annoying now, since world extent and display extent mean
  // something different. XXX Not a simple solution. Override displayBox()?
  // Or resolve differences with GF2DTransform?
  public GF2DDimension displayExtent() {
    return displayBox.extent();
  }

  public GF2DRectangle displayBox() {
    return displayBox;
  }

  /**
   * This draws nothing because the host component paints itself as a child of the canvas.
   */
  public void display(GFGraphics g) {
  }

  public void displayShape(GFGraphics g) {
    g.setColor(Color.black);
    g.fillRect(displayBox());
  }

  public void basicSetManager(GFDrawingManager aManager) {
    Container current = hostComponent.getParent();
    Container newContainer = aManager != null ? aManager.getCanvas() : null;
    // Reparenting happens only when the target container actually differs. Layout is updated
    // before the add so the component enters with its computed bounds.
    if(current != newContainer) {
      if(current != null)
	current.remove(hostComponent);
      if(newContainer != null) {
	updateHost();
	newContainer.add(hostComponent);
      }
    }

    GFDrawingManager m = getManager();
    // Transform listeners are moved only on a real manager change, so repeated calls do not
    // register this object twice.
    if(m != aManager) {
      if(m != null)
	m.removeTransformListener(this);
      if(aManager != null)
	aManager.addTransformListener(this);

      super.basicSetManager(aManager);
    }
  }

  public void updateHost() {
    updateHostBounds();
    updateHostFont();
  }

  public void updateHostBounds() {
    // The world box is converted to integer view bounds.
    Rectangle view = getWorldViewTransform()
      .world2View(displayBox);
    hostComponent.reshape(view.x, view.y, view.width, view.height);
  }

  public void updateHostFont() {
    if(getFont() != null)
      hostComponent.setFont(GFGraphics.transformFont(getFont(), getWorldViewTransform()));
  }

}
