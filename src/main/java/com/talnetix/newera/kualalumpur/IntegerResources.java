/*
 * Holds 29 int constants, each equal to the number in its own name, covering every value from
 * 2131099648 to 2131099676 once, in shuffled declaration order; there are no methods or state.
 */
package com.talnetix.newera.kualalumpur;

/**
 * Values are compile-time constants that javac inlines into callers, so edits here need those
 * callers recompiled.
 */
public final class IntegerResources {
	public static final int integer2131099673 = 2131099673;
	public static final int integer2131099651 = 2131099651;
	public static final int integer2131099675 = 2131099675;
	public static final int integer2131099658 = 2131099658;
	public static final int integer2131099666 = 2131099666;
	public static final int integer2131099663 = 2131099663;
	public static final int integer2131099650 = 2131099650;
	public static final int integer2131099649 = 2131099649;
	public static final int integer2131099660 = 2131099660;
	public static final int integer2131099656 = 2131099656;
	public static final int integer2131099668 = 2131099668;
	public static final int integer2131099674 = 2131099674;
	public static final int integer2131099672 = 2131099672;
	/**
	 * Highest value; 2131099676 - 2131099648 = 28, so 29 fields fill the range exactly.
	 */
	public static final int integer2131099676 = 2131099676;
	public static final int integer2131099652 = 2131099652;
	public static final int integer2131099655 = 2131099655;
	public static final int integer2131099653 = 2131099653;
	public static final int integer2131099665 = 2131099665;
	public static final int integer2131099669 = 2131099669;
	public static final int integer2131099661 = 2131099661;
	public static final int integer2131099667 = 2131099667;
	public static final int integer2131099670 = 2131099670;
	public static final int integer2131099657 = 2131099657;
	public static final int integer2131099671 = 2131099671;
	/**
	 * Lowest value; the gap to DimenResources' lowest, 2131165184, is 65536, far more than this
	 * class's span of 28.
	 */
	public static final int integer2131099648 = 2131099648;
	public static final int integer2131099654 = 2131099654;
	public static final int integer2131099659 = 2131099659;
	public static final int integer2131099664 = 2131099664;
	public static final int integer2131099662 = 2131099662;
}
