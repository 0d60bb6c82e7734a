package com.talnetix.newera;

public final class DrawableResources {
   /**
    * Holds 37 distinct int constants and no logic, spread from 2130837513 to 2130837652 in three
    * clusters. The first cluster, 2130837513 to 2130837517, holds Class, Instanceof, Final, Throws
    * and Long. The middle cluster runs from 2130837569 to 2130837600, with 2130837595 and
    * 2130837596 unused. The last cluster, 2130837651 and 2130837652, holds Boolean and Native.
    */
   public static final int drawableAbstract = 2130837570;
   public static final int drawableAnyValidIdentifier = 2130837582;
   /**
    * drawableBoolean and drawableNative sit far above the rest, at the top cluster.
    */
   public static final int drawableBoolean = 2130837651;
   public static final int drawableBreak = 2130837571;
   public static final int drawableByte = 2130837580;
   public static final int drawableCase = 2130837575;
   public static final int drawableCatch = 2130837600;
   public static final int drawableChar = 2130837577;
   public static final int drawableClass = 2130837513;
   public static final int drawableConst = 2130837594;
   public static final int drawableContinue = 2130837572;
   public static final int drawableDo = 2130837578;
   public static final int drawableDouble = 2130837587;
   public static final int drawableElse = 2130837599;
   public static final int drawableEnum = 2130837588;
   public static final int drawableExtends = 2130837579;
   public static final int drawableFalse = 2130837590;
   public static final int drawableFinal = 2130837515;
   public static final int drawableFloat = 2130837589;
   public static final int drawableFor = 2130837576;
   public static final int drawableGoto = 2130837598;
   public static final int drawableIf2 = 2130837592;
   public static final int drawableImport = 2130837591;
   public static final int drawableInstanceof = 2130837514;
   public static final int drawableInt = 2130837574;
   public static final int drawableLong = 2130837517;
   public static final int drawableNative = 2130837652;
   public static final int drawableNew = 2130837585;
   public static final int drawableNull = 2130837586;
   public static final int drawableShort = 2130837584;
   public static final int drawableSuper = 2130837581;
   public static final int drawableThis = 2130837573;
   public static final int drawableThrows = 2130837516;
   public static final int drawableTransient = 2130837569;
   public static final int drawableTrue = 2130837597;
   public static final int drawableTry = 2130837593;
   public static final int drawableVoid = 2130837583;
}
