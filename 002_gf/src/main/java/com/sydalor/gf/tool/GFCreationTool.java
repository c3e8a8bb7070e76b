package com.sydalor.gf.tool;

import com.sydalor.gf.base.GF2DGO;
import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.GFHandle;
import com.sydalor.gf.base.event.GFDrawingMouseEvent;
import com.sydalor.gf.tool.event.GFCreatingGOEvent;
import com.sydalor.gf.tool.event.GFCreationToolEvent;
import com.sydalor.gf.tool.event.GFCreationToolListener;
import com.sydalor.gf.tool.event.GFToolEventMulticaster;

import java.awt.Cursor;
import java.awt.Image;

/**
 * The GOCreationTool is the base circumstances for GO Creation
 */
public class GFCreationTool extends GFTool {
	/**
	 * Shared instances used as prototypes: processMouseDownCreatingGO copies the handle for each
	 * new GO.
	 */
	public static final GFHandle default2DReshapeHandle = new GF2DReshapeCreationHandle();
	public static final GFHandle default2DTranslateHandle = new GF2DXlateCreationHandle();
	public static final GFHandle default2DLineHandle = new GF2DPointCreationHandle(null,1);
	public static final GFHandle default2DPolylineHandle = new GFPolylineCreationHandle(null);
		
 	protected GFGO prototype;
	protected GFHandle creationHandle;
	// The newly created GO being cached.
	protected GFGO copy;
	// The newly created GO's handle to control for MDDU.
	protected GFHandle copyHandle;
	protected GFCreationToolListener creationToolListener;

	// ============   C O N S T R U C T O R S   ============
	public GFCreationTool() {
		this(null, null);
	}
	public GFCreationTool(GFGO prototype) {
		this(prototype,null);
	}
	public GFCreationTool(GFHandle hPrototype) {
		this(null,hPrototype);
	}
	public GFCreationTool(GFGO prototype,GFHandle hPrototype) {
		super();
		setPrototype(prototype);
		setCreationHandle(hPrototype);
	}
	public GFCreationTool(Image newImage) {
		this(null, null, newImage);
	}
	public GFCreationTool(String imageFilePath) {
		this(null, null, imageFilePath);
	}
	public GFCreationTool(GFGO prototype,GFHandle hPrototype,Image newImage) {
		this(prototype, hPrototype);
		setImage(newImage);
	}
	public GFCreationTool(GFGO prototype,GFHandle hPrototype,String imageFilePath) {
		this(prototype, hPrototype);
		setImage(imageFilePath);
	}

	 //  A C C E S S I N G   ======
	//
	public GFGO getPrototype() {
		return prototype;
	}
	public void setPrototype(GFGO aPrototype) {
		this.prototype = aPrototype;
	}
	public GFHandle getCreationHandle() {
		return creationHandle;
	}
	public void setCreationHandle(GFHandle prototype) {
		this.creationHandle = prototype;
	}
	/**
	 * If there was no image set to be used for this tool specifically, we'll check the defaults.
	 * In this case, the defaults come from an association made with the prototypes GO. To pick
	 * another default image, simply override this method or the superclass can.
	 */
	public Image getDefaultImage() {
		// Without a prototype there is no default image. The name is the prototype's class name plus ".gif".
		if (getPrototype() == null) { return null; }
		return getImage(getPrototype().getClass().getName() + ".gif");
	}
	 //  T O O L   A C T I O N S   ==========
	//
	/**
	 * A mouseDown starts the creation of a copy of the prototype GO.
	 */
	protected void basicProcessMouseDown(GFDrawingMouseEvent md) {
		processMouseDownCreatingGO(md);
		md.setHandled(true);
	}
	/**
	 * Now check if the user's intentions can be satisfied.
	 * Creation is done in two parts, we create the GO, but we delegate
	 * the control of its sizing to one of its drawing handles (which is 
	 * also by default doubling as its typical selection handle).
	 */
	protected void processMouseDownCreatingGO(GFDrawingMouseEvent md) {
		// With no prototype the copy is null, and a listener must supply the GO in toolCreatingGO.
		this.copy = (prototype == null ? null : prototype.copyForCreation());
		if (creationHandle != null) {
			copyHandle = creationHandle.copyForOwner(copy);
		} else if (copy != null) {
			copyHandle = copy.defaultCreationHandle();
		} else {
			copyHandle = null;
		}
		
		// Listeners may replace the GO and handle. A veto returns before anything is added or
		// unselected.
		GFCreatingGOEvent cgEvent = triggerCreatingGOEvent(copy,copyHandle,md);
		copy = cgEvent.getGraphicObject();
		copyHandle = cgEvent.getCreationHandle();
		if (cgEvent.isVetoed()) { return; }
			// clear the selection before adding the new copy
			// so that nothing is interactively selected
			// in the drawn Area.
		manager.unselectAll();
			// if the GO is a GF2DGO
			// and we're not using a GFCreationHandle,
			// translate it to the mouseDown point.
		if (!(copyHandle instanceof GFCreationHandle)) {
			if (copy instanceof GF2DGO) {
				GF2DGO dgo = (GF2DGO)copy;
				dgo.translate(md.getWorldLocation().subtract(dgo.creationOrigin()));
			}
		}
		// Without a handle, the GO is added at once and nothing is delegated, so the drag does not
		// size it.
		if (copyHandle == null) {
			manager.add(copy);
			triggerCreatedGOEvent(copy);
		} else {
			// A listener may return a handle owned by another GO, so it is rebound to the copy.
			if (copyHandle.getOwner() != copy) {
				copyHandle = copyHandle.copyForOwner(copy);
			}
				// a GFCreationHandle is initialized with the manager and the mouseDown
			if (copyHandle instanceof GFCreationHandle) {
				GFCreationHandle h = (GFCreationHandle)copyHandle;
				h.initializeCreationTarget(manager,md);
			}
				// add the copy and its handle to the manager,
				// then pass the mouseDown on to the handle
			manager.add(copy);
			manager.add(copyHandle);
			triggerCreatedGOEvent(copy);
			
		processMouseDownInDelegate(copyHandle,md);
		}
	}
	/**
	 * Reset to the pre-creation state for subsequent use.
	 */
	protected void  completed() {
		// The handle is always removed. The copy is selected and reported only if it is still in
		// the drawing.
		if (copyHandle != null) {
			manager.remove(copyHandle);
			copyHandle = null;
		}
		if (copy != null) {
			if (manager.includes(copy)) {
				copy.select();
				triggerGOCreationCompletedEvent(copy);
			}
			copy = null;
		}
	}
	/**
	 * By default we'll use the crossHair cursor.
	 */
	public Cursor getDefaultCursor() {
		return Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR);
	}

	 //  L I S T E N I N G ==========
	//
	public void addCreationToolListener(GFCreationToolListener aListener) {
		creationToolListener = GFToolEventMulticaster.add(creationToolListener,aListener);
	}
	public void removeCreationToolListener(GFCreationToolListener aListener) {
		creationToolListener = GFToolEventMulticaster.remove(creationToolListener,aListener);
	}
	public GFCreatingGOEvent triggerCreatingGOEvent(GFGO aGO,GFHandle hGO,GFDrawingMouseEvent mdEvent){ 
		GFCreatingGOEvent gfe = new GFCreatingGOEvent(this,aGO,hGO,mdEvent);
		if (creationToolListener != null) {
			creationToolListener.toolCreatingGO(gfe);
		}
		return gfe;
	}
	public void  triggerCreatedGOEvent(GFGO aGO) {
		if (creationToolListener != null) {
			creationToolListener.toolCreatedGO(new GFCreationToolEvent(this,aGO));
		}
	}
	public void  triggerGOCreationCompletedEvent(GFGO aGO) {
		if (creationToolListener != null) {
			creationToolListener.toolGOCreationCompleted(new GFCreationToolEvent(this,aGO));
		}
	}
}
