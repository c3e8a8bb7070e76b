package com.sydalor.grid.view;

/**
 * The default repair policy of a view: each damage is repaired at once, in the caller's thread.
 * There is no thread to start or stop, so it is never active.
 */
public class JKImmediateRepairPolicy extends JKRepairPolicy
{
    public JKImmediateRepairPolicy (JKTableView owner) {
	super(owner);
    }

    /**
     * Damage logged while repair is disabled waits in the display system until a later repair.
     */
    public void damaged() {
	repairDamage();
    }
}
