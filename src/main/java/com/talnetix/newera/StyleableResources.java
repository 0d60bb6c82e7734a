package com.talnetix.newera;

public final class StyleableResources {
   /**
    * Holds two kinds of member. The first kind is single ints from 0 to 16 that repeat freely
    * across names. The second is six int arrays, each an ascending run of values from
    * AttrResources. The six arrays do not overlap, and together they hold each of the 39
    * AttrResources values exactly once (3 + 1 + 11 + 3 + 4 + 17 = 39).
    */
   public static final int styleableAbstract = 9;
   public static final int styleableAnyValidIdentifier = 15;
   public static final int styleableBoolean = 1;
   /**
    * The scalars do not identify a name: 0 is shared by Break, Char, If2, Long, Protected and
    * Short.
    */
   public static final int styleableBreak = 0;
   public static final int styleableByte = 3;
   public static final int styleableCase = 3;
   public static final int styleableChar = 0;
   /**
    * The largest scalar, 16, fits as a position only in styleablePrivate, the one array with 17
    * entries; 15 (AnyValidIdentifier) is likewise out of range for every other array.
    */
   public static final int styleableClass = 16;
   public static final int styleableConst = 1;
   public static final int styleableContinue = 11;
   public static final int styleableDouble = 10;
   public static final int styleableEnum = 4;
   public static final int styleableFalse = 4;
   public static final int styleableFinally = 6;
   public static final int styleableFloat = 8;
   public static final int styleableFor = 2;
   public static final int styleableGoto = 2;
   public static final int styleableIf2 = 0;
   public static final int styleableImplements = 1;
   public static final int styleableImport = 1;
   public static final int styleableInstanceof = 3;
   public static final int styleableInt = 2;
   public static final int styleableInterface = 10;
   public static final int styleableLong = 0;
   public static final int styleableNative = 7;
   public static final int styleableNew = 7;
   public static final int styleableNull = 6;
   public static final int styleableProtected = 0;
   public static final int styleableShort = 0;
   public static final int styleableStrictfp = 12;
   public static final int styleableSuper = 2;
   public static final int styleableThis = 2;
   public static final int styleableThrows = 13;
   public static final int styleableTransient = 8;
   public static final int styleableTrue = 14;
   public static final int styleableTry = 5;
   public static final int styleableVoid = 1;
   public static final int styleableVolatile = 5;
   public static final int styleableWhile = 9;
   /**
    * Holds attrGoto, attrBreak and attrCatch in value order.
    */
   public static final int[] styleableCatch = new int[]{2130771991, 2130771992, 2130771993};
   public static final int[] styleableDo = new int[]{2130772029};
   /**
    * Eleven entries, attrNative through attrAbstract, so valid positions run 0 to 10.
    */
   public static final int[] styleableElse = new int[]{2130772018, 2130772019, 2130772020, 2130772021, 2130772022, 2130772023, 2130772024, 2130772025, 2130772026, 2130772027, 2130772028};
   public static final int[] styleableExtends = new int[]{2130771994, 2130771995, 2130771996};
   public static final int[] styleableFinal = new int[]{2130772014, 2130772015, 2130772016, 2130772017};
   /**
    * Seventeen entries, attrVoid (2130771997) through attrFalse (2130772013), covering the gap
    * between styleableExtends and styleableFinal.
    */
   public static final int[] styleablePrivate = new int[]{2130771997, 2130771998, 2130771999, 2130772000, 2130772001, 2130772002, 2130772003, 2130772004, 2130772005, 2130772006, 2130772007, 2130772008, 2130772009, 2130772010, 2130772011, 2130772012, 2130772013};
}
