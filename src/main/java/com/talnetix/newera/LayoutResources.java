package com.talnetix.newera;

public final class LayoutResources {
   /**
    * Holds 32 distinct int constants and no logic. Thirty-one of them form the unbroken run
    * 2131034124 (layoutEnum) to 2131034154 (layoutIf2).
    */
   public static final int layoutAbstract = 2131034128;
   public static final int layoutAnyValidIdentifier = 2131034139;
   public static final int layoutBreak = 2131034132;
   public static final int layoutByte = 2131034135;
   public static final int layoutCase = 2131034144;
   public static final int layoutCatch = 2131034146;
   public static final int layoutChar = 2131034149;
   public static final int layoutClass = 2131034138;
   public static final int layoutConst = 2131034125;
   public static final int layoutDo = 2131034137;
   public static final int layoutElse = 2131034143;
   public static final int layoutEnum = 2131034124;
   public static final int layoutFalse = 2131034126;
   public static final int layoutFinal = 2131034145;
   public static final int layoutFloat = 2131034130;
   public static final int layoutFor = 2131034150;
   public static final int layoutGoto = 2131034134;
   public static final int layoutIf2 = 2131034154;
   public static final int layoutImport = 2131034140;
   public static final int layoutInstanceof = 2131034153;
   public static final int layoutInt = 2131034148;
   public static final int layoutLong = 2131034151;
   public static final int layoutNative = 2131034133;
   public static final int layoutNew = 2131034131;
   public static final int layoutNull = 2131034141;
   public static final int layoutShort = 2131034129;
   /**
    * layoutSuper alone sits outside the run, at 2131034113, eleven below its start.
    */
   public static final int layoutSuper = 2131034113;
   public static final int layoutThis = 2131034136;
   public static final int layoutTransient = 2131034127;
   public static final int layoutTrue = 2131034147;
   public static final int layoutTry = 2131034142;
   public static final int layoutVoid = 2131034152;
}
