package com.sydalor.gf.example.networkeditor;

import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.geometry.GF2DPoint;

import java.util.Enumeration;

//-----------------------------------------------------------------------
// GFNetworkBalancer
//-----------------------------------------------------------------------
class GFNetworkBalancer implements Runnable {
	// INSTANCE VARIABLES
	protected NetworkEditor editor;
GFNetworkBalancer(NetworkEditor ed) {
	// DESCRIPTION: initialize instance variables
	super();
	editor = ed;
}
/**
 * One relaxation step. Connected nodes repel by magnitude over squared distance, less their
 * weight. Every node is pulled toward the centre with strength 10. Each node moves a tenth of its
 * net force.
 */
public void stepNetwork() {
	int size = editor.nodes.size();
	if(size == 0)
		return;
	// DESCRIPTION: change the positions of the graphic objects associated with each network
	// node to a better position.
	GF2DPoint[] forces = new GF2DPoint[size];
	GF2DPoint zeroForce = new GF2DPoint(0, 0);
	GF2DPoint worldCenter = editor.getManager().getWorldPort().center();
	// With 4 nodes this is 2000000 / 2 = 1000000, so larger networks repel more weakly per pair.
	float magnitude = (float)((2000000) / Math.sqrt(size));
	for(int i = 0; i < size; i++)
		forces[i] = zeroForce;
	// REPULSIVE FORCES
	for(int i = 0; i < size; i++) {
		GFNetworkNode curNode = (GFNetworkNode)editor.nodes.elementAt(i);
		GF2DPoint nodePos = editor.getNodeGO(curNode).displayCenter();
		GF2DPoint rForce = forces[i];
		// ATTRACTION TO CENTER
		if(nodePos.equals(worldCenter) == false)
			rForce = rForce.add(worldCenter.subtract(nodePos).unit().multiply(10));			
		// REPULSION FORCES
		for(Enumeration e = curNode.getConnections(); e.hasMoreElements(); ) {
			GFNetworkNode cnn = (GFNetworkNode)e.nextElement();
			GFGO cnnGO = editor.getNodeGO(cnn);
			int cnni = editor.nodes.indexOf(cnn);
			GF2DPoint dist = nodePos.subtract(cnnGO.displayCenter());
			// Coincident nodes are skipped; unit() and dividing by distSize both need a nonzero
			// distance.
			if(dist.equals(zeroForce))
				continue;
			// The dot product is the squared distance, so nodes 100 apart give 10000 and a push of
			// magnitude/10000.
			float distSize = dist.dotProduct(dist);
			GF2DPoint force = dist.unit().multiply(magnitude).divide(distSize);
			// WEIGHTED ATTRACTION
			int weight = curNode.getWeight(cnn);
			if(weight != 0)
				force = force.subtract(dist.unit().multiply(weight));
			rForce = rForce.add(force);
			// The neighbour gets the opposite force, keeping each pair's push equal and opposite.
			forces[cnni] = forces[cnni].subtract(force);
		}
		forces[i] = rForce;
	}
	// SUM-OF-FORCES
	// FIND THE LARGEST FORCE COMPONENT IN EITHER DIRECTION
	float largestForce = 0;
	for(int i = 0; i < size; i++) {
		float largestForceComponent = Math.max(Math.abs(forces[i].x),
				Math.abs(forces[i].y));
		largestForce = Math.max(largestForce, largestForceComponent);
	}
	// SEE IF THE MOST BROKEN NODE IS REPAIRED ENOUGH TO STOP ADJUSTING
	if(largestForce / 10 < 1) {
		editor.stopBalancing();	
		return;
	}
	// A halted run moves nothing more.
	if(Thread.currentThread().isInterrupted())
		return;
	// MAKE ADJUSTMENTS TO NODES' POSITIONS
	for(int i = 0; i < size; i++) {
		GFNetworkNode curNode = (GFNetworkNode)editor.nodes.elementAt(i);
		GFGO nodeGO = editor.getNodeGO(curNode);
		nodeGO.translate(forces[i].divide(10));
	}
	editor.getManager().redraw();
}
public void run() {
	// The loop ends when the thread is interrupted; it yields after each step so other threads can run.
	Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
	while(!Thread.currentThread().isInterrupted()) {
		stepNetwork();	
		Thread.currentThread().yield();
	}
}
}
