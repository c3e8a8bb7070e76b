package com.sydalor.grid.view;

import java.io.Serializable;

/**
 * The base policy repairs only when repairDamage() is called. damaged(), start() and stop() do
 * nothing, and isActive() is false.
 */
public class JKRepairPolicy implements Serializable 
{
    protected JKTableView owner;

    public JKRepairPolicy (JKTableView owner) {
	this.owner = owner;
    }

    public final JKTableView getOwner() {
	return owner;
    }

    /**
     * Called whenever a piece of data changes to indicate the table
     * view needs some repair.
     */

    public void damaged() {
    }

    /**
     *
     * Asks the owner view to repair its damage.
     *
     **/

    public void repairDamage() {
	getOwner().repairDamage();
    }

    public void start() {
    }
    public void stop() {
    }

    public boolean isActive() {
	return false;
    }

}
