package com.sydalor.gf.example.draw;

import com.sydalor.gf.base.GFDrawingManager;
import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.geometry.GF2DPoint;
import com.sydalor.gf.base.geometry.GF2DPolygon;
import com.sydalor.gf.base.geometry.GF2DRectangle;
import com.sydalor.gf.go.GFPolylineGO;

/**
 * An example of a GFGraphicObject that animates itself by implementing
 * Runnable.
 */
public class AnimatedPolylineGO extends GFPolylineGO implements Runnable {
/**
 * Set to show exceptions from run() method, debugging purposes only
 */
public boolean debugExceptions = true;

/**
 * Left protected because copyForCreation only needs an empty instance to copy this object's state
 * into.
 */
protected AnimatedPolylineGO() {
	super();
}

public AnimatedPolylineGO(GF2DPolygon poly) {
	super(poly);
}

public AnimatedPolylineGO(java.awt.Polygon poly) {
	super(poly);
}

public AnimatedPolylineGO(GF2DPoint[] vpoints) {
	super(vpoints);
}

public AnimatedPolylineGO(GF2DPoint[] vpoints, int npoints) {
	super(vpoints, npoints);
}

/**
 * Constructor
 *
 * @param points A vector of GF2DPoint objects
 */
public AnimatedPolylineGO(java.util.Vector points) {
	super(points);
}

/**
 * Constructor
 *
 * @param p1 GF2DPoint The first point in a 2-point polyline.
 * @param p2 GF2DPoint The second point in a 2-point polyline.
 */
public AnimatedPolylineGO(GF2DPoint p1, GF2DPoint p2) {
	super(p1, p2);
}

public GFGO copyForCreation() {
	return copyForCreationInto(new AnimatedPolylineGO());
}

/**
 * Make a closed polygon, overridden to redimension delta arrays
 */
public synchronized void makeClosed() { super.makeClosed(); redimDeltas(); }

/**
 * Make an open polyline, overridden to redimension delta arrays
 */
public synchronized void makeOpen() { super.makeOpen(); redimDeltas(); }

/**
 * Sets absolute coordinates of point i, overriden to pause animation
 */
public synchronized void setPoint(int i, GF2DPoint p) { pausePoint(i); super.setPoint(i,p); }

/**
 * Sets the polygon, overridden to redimension internal arrays
 */
protected synchronized void basicSetPolygon(GF2DPolygon polygon) { super.basicSetPolygon(polygon); redimDeltas(); }

/**
 * From GFGraphicObject
 */
public synchronized boolean basicReshape(float x, float y, float w, float h) {
    // Pausing before the reshape holds off random steps for 6 seconds, so the next step does not
    // override the user's change at once.
    pause();
    return super.basicReshape(x,y,w,h);
}

/**
 * From GFGraphicObject
 */
public synchronized boolean basicTranslate(float x, float y) {
    pause();
	return super.basicTranslate(x,y);
}

/**
 * From GFGraphicObject
 */
public synchronized boolean basicRotate(float a, GF2DPoint orig) {
    pause();
	return super.basicRotate(a, orig);
}

/**
 * Animation support
 */
protected java.util.Random rand = new java.util.Random();
/**
 * Time in milliseconds before which move() only waits and does not step.
 */
protected long nextMove;
/**
 * Once this time is reached, each move() refills any zero deltas.
 */
protected long nextRandomize;
/**
 * One entry per polygon point; zero marks a point that is paused or not yet given a direction.
 */
protected float[] xDeltas;
protected float[] yDeltas;

/**
 * The method where the work of run is defined to prevent having all
 * the work inside a try statement.
 */
protected void basicRun() {
    // Both times start at now, so the first call to move() steps at once.
    nextMove = new java.util.Date().getTime();
    nextRandomize = new java.util.Date().getTime();
    // The arrays must exist and match the point count before randomizeAll indexes them.
    redimDeltas();
    randomizeAll();
    // The loop ends when the thread is interrupted.
    while (true) {
        try {
            // move() returns the wait in milliseconds: the time left in a pause, or 50 after a
            // step.
            Thread.sleep(move());
        } catch (InterruptedException ie) { return; }

    }
}

/**
 * A loop that moves the polyline geometry at random.  Calls
 * a sub-method to perform the work since it is called from a Thread.
 */
public void run(){
    // When set, an exception is printed and run() returns. Otherwise it escapes and ends the
    // thread.
    if (debugExceptions) {
        try {
            basicRun();
        } catch (Exception e) {
            e.printStackTrace();
        }
    } else {
        basicRun();
    }
}

/**
 * Make a random delta scaled to the given magnitude
 */
protected float randomDelta(float magnitude) {
    // Example: a magnitude of 400 gives a step of about 26.7, so the delta falls between about
    // -13.3 and 13.3.
    float deltaStep = magnitude/15f;
    return rand.nextFloat() * deltaStep - deltaStep/2;
}

/**
 * Set and maintain the size of the arrays. Note that they are always the
 * same size as the polygon point count.
 */
protected void redimDeltas() {
    int npoints = polygon.getNumPoints();
    // 1st check
    if (xDeltas == null) {
        // On the first call both arrays are sized to the point count, so the length check below
        // returns.
        xDeltas = new float[npoints];
        yDeltas = new float[npoints];
    }
    // 2nd check
    int deltaSize = xDeltas.length;
    // No copy?
    if (npoints == deltaSize) return;
    // Need to copy some data
    int minSize = Math.min(deltaSize,npoints);
    // Growing keeps the old deltas and leaves new slots at zero for randomizeAll to fill.
    // Shrinking drops the tail.
    float[] newXDeltas = new float[npoints];
    float[] newYDeltas = new float[npoints];
    System.arraycopy(xDeltas,0,newXDeltas,0,minSize);
    System.arraycopy(yDeltas,0,newYDeltas,0,minSize);
    xDeltas = newXDeltas;
    yDeltas = newYDeltas;
}

/**
 * Appy random values to all deltas
 */
protected void randomizeAll() {
    int npoints = getNumPoints();
    float worldW, worldH;
    if (getManager() != null) {
        worldW = getManager().getWorldPort().width;
        worldH = getManager().getWorldPort().height;
    } else {
        // Without a manager the deltas are scaled to a 400 by 400 world.
        worldW = 400;
        worldH = 400;
    }
    for (int i = 0; i < npoints; i++) {
        // Only zero deltas are replaced, so a point that is already moving keeps its direction.
        if (xDeltas[i] == 0) xDeltas[i] = randomDelta(worldW);
        if (yDeltas[i] == 0) yDeltas[i] = randomDelta(worldH);
    }
}

/**
 * Move the polyline.
 *
 * @return long The delay before moving again
 */
protected synchronized long move() {
    // Synchronized so a step cannot interleave with setPoint, translate, rotate or reshape from
    // another thread.
    long now = new java.util.Date().getTime();
    // Still paused?
    if (nextMove - now > 0) return nextMove - now;
    // Randomize once the randomize time has been reached
    if (nextRandomize - now <= 0) randomizeAll();
    // move the polygon
    movePolygon(getWorldViewTransform().getWorldPort());
    // Redraw
    GFDrawingManager mgr = getManager();
    if (mgr != null) mgr.redraw();
    // 50 ms between steps is about 20 steps per second.
    return 50;
}

/**
 * A method to make the polygon move randomly around within the
 * bounds of the argument rectangle. This will work with an open
 * polyline, but it very strange.
 */
public void movePolygon(GF2DRectangle bounds) {
    new java.util.Random();
    // One new point per current point. For a closed shape the last one is replaced below.
    GF2DPoint[] newPoints = new GF2DPoint[polygon.getNumPoints()];
    for (int i = 0; i < newPoints.length; i++) {    
        // delta x
        float nextX = polygon.points[i].x + xDeltas[i];
        // A point that leaves the bounds is clamped to the edge and given a new random delta
        // pointing back inside.
        if (nextX < bounds.left()) {
            nextX = bounds.left();
            // Reverse
            xDeltas[i] = Math.abs(randomDelta(bounds.width));
        }
        if (nextX > bounds.right()) {
            nextX = bounds.right();
            // Reverese and flip
            xDeltas[i] = -Math.abs(randomDelta(bounds.width));
        }
        // delta y
        float nextY = polygon.points[i].y + yDeltas[i];
        if (nextY < bounds.top()) {
            nextY = bounds.top();
            // Reverse
            yDeltas[i] = Math.abs(randomDelta(bounds.height));
        }
        if (nextY > bounds.bottom()) {
            nextY = bounds.bottom();
            // Reverse and flip
            yDeltas[i] = -Math.abs(randomDelta(bounds.height));
        }
        // offsets
        newPoints[i] = new GF2DPoint(nextX,nextY);
    }
    // One last thing
    if (isClosed()) {
        // The last point duplicates the first, since the two would drift apart under independent
        // deltas.
        newPoints[newPoints.length-1] = new GF2DPoint(newPoints[0]);
    }
    // set the new polygon
    setPolygon(new GF2DPolygon(newPoints));
}

/**
 * Pause random motion so that the move is completed. This is used by
 * the translation, rotatation and reshape methods to override any
 * random motion.
 */
protected synchronized void pause() {
    // basically wait for 6 seconds
    nextMove = new java.util.Date().getTime() + 6000;
    return;
}

/**
 * Pause random motion on a single point
 */
protected synchronized void pausePoint(int i) {
    // An out-of-range index leaves the deltas alone but still resets the timing below.
    if (i >= 0 && i < polygon.getNumPoints()) {
        xDeltas[i] = 0;
        yDeltas[i] = 0;
    }
    // Motion resumes at once, but this point's zero deltas are not refilled for 3 seconds, so it
    // holds still while the others move.
    nextMove = new java.util.Date().getTime();
    nextRandomize = nextMove + 3000;
    return;
}
}
