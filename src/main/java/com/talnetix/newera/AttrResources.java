/*
 * Holds 39 int constants and no logic. Their values are the unbroken run 2130771991 to 2130772029
 * with each number used exactly once, so no two names share a value. The same numbers reappear
 * inside the six arrays of StyleableResources, which together list all 39 of them.
 */
package com.talnetix.newera;

public final class AttrResources {
   /**
    * Fields are sorted by name, not value; the lowest value belongs to attrGoto and the highest to
    * attrEnum.
    */
   public static final int attrAbstract = 2130772028;
   public static final int attrAnyValidIdentifier = 2130772010;
   public static final int attrBoolean = 2130772005;
   public static final int attrBreak = 2130771992;
   public static final int attrByte = 2130771994;
   public static final int attrCase = 2130772014;
   public static final int attrCatch = 2130771993;
   public static final int attrChar = 2130771999;
   public static final int attrClass = 2130771995;
   public static final int attrConst = 2130772022;
   public static final int attrContinue = 2130771996;
   public static final int attrDo = 2130772025;
   public static final int attrDouble = 2130772027;
   public static final int attrElse = 2130772024;
   public static final int attrEnum = 2130772029;
   public static final int attrExtends = 2130772012;
   public static final int attrFalse = 2130772013;
   public static final int attrFinal = 2130771998;
   public static final int attrFloat = 2130772016;
   public static final int attrFor = 2130772008;
   /**
    * attrGoto, attrBreak and attrCatch hold the first three values, and styleableCatch lists
    * exactly these three in that order.
    */
   public static final int attrGoto = 2130771991;
   public static final int attrIf2 = 2130772020;
   public static final int attrImport = 2130772002;
   public static final int attrInstanceof = 2130772011;
   public static final int attrInt = 2130772026;
   public static final int attrInterface = 2130772007;
   public static final int attrLong = 2130772003;
   public static final int attrNative = 2130772018;
   public static final int attrNew = 2130772001;
   public static final int attrNull = 2130772000;
   public static final int attrShort = 2130772021;
   public static final int attrStrictfp = 2130772019;
   public static final int attrSuper = 2130772023;
   public static final int attrThis = 2130772009;
   public static final int attrThrows = 2130772015;
   public static final int attrTransient = 2130772004;
   /**
    * attrTrue, at 2130772017, closes the four-entry run beginning with attrCase that makes up
    * styleableFinal.
    */
   public static final int attrTrue = 2130772017;
   public static final int attrTry = 2130772006;
   public static final int attrVoid = 2130771997;
}
