/*
 * Holds an undirected, weighted set of links between named nodes. Each node maps every neighbour
 * to an Integer weight. connect and setWeight update both nodes, while the basic methods update
 * only the receiving node.
 */
package com.sydalor.gf.example.networkeditor;

import java.util.Enumeration;
import java.util.Hashtable;

//-----------------------------------------------------------------------
// GFNetworkNode
//-----------------------------------------------------------------------
public class GFNetworkNode {
	// INSTANCE VARIABLES
	protected String name;
	/**
	 * A key's presence means the nodes are connected. Since equals is not overridden, keys match
	 * by identity.
	 */
	protected Hashtable weights;
public GFNetworkNode(String s) {
	// DESCRIPTION: initialize instance variables
	super();
	name = s;
	weights = new Hashtable();
}
public String getName() {
	return (name);
}
/**
 * A missing link prints a message and returns 0, so a result of 0 does not by itself show that a
 * link exists.
 */
public int getWeight(GFNetworkNode otherNode) {
	Integer weight = (Integer)weights.get(otherNode);
	if(weight == null)
		System.out.println("Attempt to retreive weight for nonexistent connection");
	return (weight == null) ? 0 : weight.intValue();
}
/**
 * Hashtable.put adds the key if it is absent, so setting a weight also connects the nodes.
 */
protected void basicSetWeight(GFNetworkNode otherNode, int w) {
	weights.put(otherNode, new Integer(w));
}
public void setWeight(GFNetworkNode otherNode, int w) {
	basicSetWeight(otherNode, w);
	otherNode.basicSetWeight(this, w);
}
/**
 * Hashtable key order is unspecified, so callers must not rely on neighbour order.
 */
public Enumeration getConnections() {
	return (weights.keys());
}
public boolean isConnected(GFNetworkNode otherNode) {
	return (weights.containsKey(otherNode));
}
/**
 * The isConnected guard keeps a reconnect from resetting an existing weight, for example 5, back
 * to 0.
 */
protected void basicConnect(GFNetworkNode otherNode) {
	if((otherNode == this) || isConnected(otherNode))
		return;
	weights.put(otherNode, new Integer(0));
}
/**
 * For example, a.connect(b) leaves a mapping b to 0 and b mapping a to 0.
 */
public void connect(GFNetworkNode otherNode) {
	if(otherNode == this)
		return;
	basicConnect(otherNode);
	otherNode.basicConnect(this);
}
}
