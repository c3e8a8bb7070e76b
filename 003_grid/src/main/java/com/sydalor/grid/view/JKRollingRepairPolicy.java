package com.sydalor.grid.view;

/**
 * <P>
 * Defines policy for delayed view repair. A background thread waits
 * for damage and repairs the owner view once the rolling delay since
 * the last damage, or the absolute delay since the first damage,
 * has passed, whichever comes first.
 * </P>
 */

public class JKRollingRepairPolicy extends JKRepairPolicy
	implements Runnable
{
    /**
     * Milliseconds. Changing these affects only policies created later with the one-argument
     * constructor.
     */
    public static int defaultRollingRepairDelay = 100;	// millis
    public static int defaultAbsoluteRepairDelay = 500;	// millis

    protected int rollingRepairDelay;

    protected int absoluteRepairDelay;

    /**
     * Transient, so a deserialized policy has no thread and zero times, and stays inactive until
     * start().
     */
    protected transient long firstDamageTime;

    protected transient long lastDamageTime;

    protected transient Thread repairThread;


    public JKRollingRepairPolicy (JKTableView view) {
	this(view, defaultRollingRepairDelay, defaultAbsoluteRepairDelay);
    }
    public JKRollingRepairPolicy (JKTableView view,
				  int rollingRepairDelay,
				  int absoluteRepairDelay)
    {
	super(view);
	this.rollingRepairDelay = rollingRepairDelay;
	this.absoluteRepairDelay = absoluteRepairDelay;
    }

    /**
     * Damage is recorded only while the thread runs. The first time is kept until the next repair,
     * and notify() wakes waitForDamage().
     */
    public synchronized void damaged() {
	if (isActive()) {
	    long now = System.currentTimeMillis();
	    lastDamageTime = now;
	    // Zero means no pending damage, because repairDamage() resets both times to 0.
	    if (firstDamageTime == 0)
		firstDamageTime = now;
	    notify();
	}
    }

    public synchronized void repairDamage() {
	lastDamageTime = 0;
	firstDamageTime = 0;
	super.repairDamage();
    }

    public synchronized void start() {
	if (repairThread == null) {
	    repairThread = new Thread(this);
	    repairThread.start();
	}
    }

    public synchronized void stop() {
	if (repairThread != null) {
	    repairThread.interrupt();
	    repairThread = null;
	}
    }

    public boolean isActive() {
	if (repairThread == null)
	    return false;
	return true;
    }

    /**
     * The deadline is the earlier of last+rolling and first+absolute. With delays 100/500 and
     * damage every 50ms from 0, the repair falls due at 500.
     */
    protected synchronized long getSleepTime() {
	long timeout = lastDamageTime + rollingRepairDelay;

	timeout = (timeout < (firstDamageTime + absoluteRepairDelay)) ?
	    timeout :
	    (firstDamageTime + absoluteRepairDelay);

	return timeout - System.currentTimeMillis();
    }

    /**
     * Waits for a notify from damaged() unless damage is pending, then waits until getSleepTime()
     * is no longer positive. wait() lets go of the lock, so damaged() can move the deadline
     * meanwhile.
     */
    protected synchronized void waitForDamage() {

	try {
	    // Damage that came while the last repair ran is pending already.
	    if (firstDamageTime == 0)
		wait();
	}
	catch (InterruptedException e) {
	}
	long timeout = getSleepTime();

	while (timeout > 0) {
	    try {
		wait(timeout);
	    }
	    catch (InterruptedException e) {
	    }
	    timeout = getSleepTime();
	}
    }

    /**
     * stop() clears the field and interrupts the thread, which ends the wait; the thread then
     * ends without another repair.
     */
    public void run() {
	while(true) {
	    waitForDamage();
	    if (repairThread != Thread.currentThread())
		return;
	    repairDamage();
	}
    }
}
