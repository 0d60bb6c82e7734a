package com.talnetix.newera;

/**
 * Five int constants whose values are the consecutive run 2131296259 to 2131296263, each used
 * once.
 */
public final class MiscResources {
   public static final int miscAnyValidIdentifier = 2131296262;
   public static final int miscBreak = 2131296263;
   public static final int miscCase = 2131296259;
   public static final int miscChar = 2131296261;
   public static final int miscFinal = 2131296260;
}
