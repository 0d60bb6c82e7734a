/*
 * Pairs small int index constants with twelve int arrays whose elements run consecutively and
 * together cover every value from 2130771968 to 2130772029 exactly once. Each array is named after
 * its first element, so the element at index k equals that first value plus k; an index constant
 * is meaningful only against an array longer than it.
 */
package com.talnetix.newera.kualalumpur;

/**
 * The index fields are compile-time constants inlined into callers, but the arrays are built at
 * class initialization and final fixes only the reference, so their elements stay writable and
 * must be treated as read-only.
 */
public final class Styleables {
	/**
	 * Index 11 fits only arrays with at least 12 elements, which here is attrs2130771997 alone;
	 * there it selects 2130771997 + 11 = 2130772008.
	 */
	public static final int attrIndex11 = 11;
	public static final int attrIndex5First = 5;
	public static final int attrIndex1First = 1;
	/**
	 * Same value as attrIndex5First; these fields differ only in name, so == between them is
	 * always true.
	 */
	public static final int attrIndex5Second = 5;
	public static final int attrIndex4First = 4;
	public static final int attrIndex2First = 2;
	public static final int attrIndex7First = 7;
	public static final int attrIndex0First = 0;
	public static final int attrIndex1Second = 1;
	public static final int attrIndex4Second = 4;
	public static final int attrIndex10First = 10;
	public static final int attrIndex2Second = 2;
	public static final int attrIndex0Second = 0;
	public static final int attrIndex8First = 8;
	public static final int attrIndex5Third = 5;
	public static final int attrIndex0Third = 0;
	public static final int attrIndex3First = 3;
	public static final int attrIndex3Second = 3;
	public static final int attrIndex3Third = 3;
	/**
	 * 16 is the largest index here and is in range only for the 17-element attrs2130771997, where
	 * it reads its last value, 2130772013.
	 */
	public static final int attrIndex16 = 16;
	public static final int attrIndex13 = 13;
	public static final int attrIndex0Fourth = 0;
	public static final int attrIndex3Fourth = 3;
	public static final int attrIndex1Third = 1;
	public static final int attrIndex0Fifth = 0;
	public static final int attrIndex2Third = 2;
	public static final int attrIndex0Sixth = 0;
	public static final int attrIndex0Seventh = 0;
	public static final int attrIndex14 = 14;
	public static final int attrIndex6First = 6;
	public static final int attrIndex2Fourth = 2;
	public static final int attrIndex1Fourth = 1;
	public static final int attrIndex0Eighth = 0;
	public static final int attrIndex2Fifth = 2;
	public static final int attrIndex1Fifth = 1;
	public static final int attrIndex1Sixth = 1;
	public static final int attrIndex0Ninth = 0;
	public static final int attrIndex0Tenth = 0;
	public static final int attrIndex6Second = 6;
	public static final int attrIndex4Third = 4;
	public static final int attrIndex2Sixth = 2;
	public static final int attrIndex0Eleventh = 0;
	public static final int attrIndex1Seventh = 1;
	public static final int attrIndex6Third = 6;
	public static final int attrIndex2Seventh = 2;
	public static final int attrIndex7Second = 7;
	public static final int attrIndex3Fifth = 3;
	public static final int attrIndex3Sixth = 3;
	public static final int attrIndex2Eighth = 2;
	public static final int attrIndex1Eighth = 1;
	public static final int attrIndex1Ninth = 1;
	public static final int attrIndex2Ninth = 2;
	public static final int attrIndex9First = 9;
	public static final int attrIndex4Fourth = 4;
	public static final int attrIndex9Second = 9;
	public static final int attrIndex1Tenth = 1;
	public static final int attrIndex3Seventh = 3;
	public static final int attrIndex10Second = 10;
	public static final int attrIndex12 = 12;
	public static final int attrIndex15 = 15;
	public static final int attrIndex8Second = 8;
	public static final int attrIndex0Twelfth = 0;


	
    public static final int[] attrs2130771991 ={
		2130771991,
		2130771992,2130771993		
	};
  
	/**
	 * Single element, so only index 0 is valid; its value 2130772029 is the top of the combined
	 * range.
	 */
	public static final int[] attrs2130772029 ={
		2130772029		
	};
		
	public static final int[] attrs2130771994 ={
		2130771994,
		2130771995,
		2130771996		
	};
	
	/**
	 * Largest array, 17 consecutive values from 2130771997 to 2130772013, so valid indices run 0
	 * to 16.
	 */
	public static final int[] attrs2130771997 ={		
		2130771997,
		2130771998,
		2130771999,
		2130772000,
		2130772001,
		2130772002,
		2130772003,
		2130772004,
		2130772005,
		2130772006,
		2130772007,
		2130772008,
		2130772009,
		2130772010,
		2130772011,
		2130772012,	
		2130772013	
	};	
	
	public static final int[] attrs2130772014 ={
		2130772014,
		2130772015,
		2130772016,
		2130772017
	};

	/**
	 * Eleven values, so indices 0 to 10 are valid; attrIndex10First reads 2130772018 + 10 =
	 * 2130772028.
	 */
	public static final int[] attrs2130772018 ={
		2130772018,
		2130772019,
		2130772020,
		2130772021,
		2130772022,
		2130772023,
		2130772024,
		2130772025,
		2130772026,
		2130772027,
		2130772028
	};
	
	public static final int[] attrs2130771975 ={
		2130771975
	};

	public static final int[] attrs2130771986 ={
		2130771986,
		2130771987,
		2130771988,
		2130771989,
		2130771990
	};
	
	public static final int[] attrs2130771980={
		2130771980,
		2130771981,
		2130771982,
		2130771983
	};

	/**
	 * Starts the combined range at 2130771968; its seven elements end at 2130771974, and the next
	 * value, 2130771975, begins attrs2130771975.
	 */
	public static final int[] attrs2130771968 ={
		2130771968,
		2130771969,
		2130771970,
		2130771971,
		2130771972,
		2130771973,
		2130771974
	};
	
	public static final int[] attrs2130771976 ={
		2130771976,
		2130771977,
		2130771978,
		2130771979
	};
	
	public static final int[] attrs2130771984 ={
		2130771984,
		2130771985
	};
	
}
