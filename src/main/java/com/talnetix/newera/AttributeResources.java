package com.talnetix.newera;

public final class AttributeResources {
   /**
    * Holds 44 int constants and no logic. The values are the unbroken run 2131230749 to
    * 2131230792, each used once. The names cover every name in AttrResources plus five more
    * (Implements, Private, Protected, Volatile, While), but a shared name does not mean a shared
    * value: attributeBreak is 2131230756 while attrBreak is 2130771992.
    */
   public static final int attributeAbstract = 2131230765;
   public static final int attributeAnyValidIdentifier = 2131230790;
   public static final int attributeBoolean = 2131230782;
   public static final int attributeBreak = 2131230756;
   public static final int attributeByte = 2131230774;
   public static final int attributeCase = 2131230769;
   public static final int attributeCatch = 2131230775;
   public static final int attributeChar = 2131230757;
   public static final int attributeClass = 2131230776;
   public static final int attributeConst = 2131230783;
   public static final int attributeContinue = 2131230763;
   public static final int attributeDo = 2131230759;
   public static final int attributeDouble = 2131230767;
   public static final int attributeElse = 2131230789;
   public static final int attributeEnum = 2131230780;
   public static final int attributeExtends = 2131230766;
   public static final int attributeFalse = 2131230786;
   public static final int attributeFinal = 2131230760;
   /**
    * attributeFloat, 2131230750, is the second value of the run, right after attributeShort.
    */
   public static final int attributeFloat = 2131230750;
   public static final int attributeFor = 2131230754;
   public static final int attributeGoto = 2131230777;
   /**
    * attributeIf2 holds the top of the run, 2131230792, and attributeShort holds the bottom,
    * 2131230749.
    */
   public static final int attributeIf2 = 2131230792;
   /**
    * This and the entries for Private, Protected, Volatile and While have no counterpart in
    * AttrResources.
    */
   public static final int attributeImplements = 2131230787;
   public static final int attributeImport = 2131230752;
   public static final int attributeInstanceof = 2131230770;
   public static final int attributeInt = 2131230778;
   public static final int attributeInterface = 2131230779;
   public static final int attributeLong = 2131230761;
   public static final int attributeNative = 2131230785;
   public static final int attributeNew = 2131230755;
   public static final int attributeNull = 2131230764;
   public static final int attributePrivate = 2131230758;
   public static final int attributeProtected = 2131230768;
   public static final int attributeShort = 2131230749;
   public static final int attributeStrictfp = 2131230788;
   public static final int attributeSuper = 2131230791;
   public static final int attributeThis = 2131230772;
   public static final int attributeThrows = 2131230771;
   public static final int attributeTransient = 2131230751;
   public static final int attributeTrue = 2131230753;
   public static final int attributeTry = 2131230784;
   public static final int attributeVoid = 2131230773;
   public static final int attributeVolatile = 2131230762;
   public static final int attributeWhile = 2131230781;
}
