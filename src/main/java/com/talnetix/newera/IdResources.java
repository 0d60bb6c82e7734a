package com.talnetix.newera;

public final class IdResources {
   /**
    * Holds 27 distinct int constants and no logic, spread between 2131165195 (idClass) and
    * 2131165226 (idEnum). Five numbers in that span go unused: 2131165218 through 2131165221 and
    * 2131165224.
    */
   public static final int idAnyValidIdentifier = 2131165217;
   public static final int idBreak = 2131165199;
   public static final int idByte = 2131165204;
   public static final int idCase = 2131165214;
   public static final int idCatch = 2131165216;
   public static final int idChar = 2131165203;
   public static final int idClass = 2131165195;
   public static final int idConst = 2131165215;
   public static final int idDo = 2131165205;
   public static final int idElse = 2131165213;
   public static final int idEnum = 2131165226;
   public static final int idFalse = 2131165209;
   public static final int idFinal = 2131165198;
   public static final int idFloat = 2131165197;
   public static final int idFor = 2131165222;
   public static final int idGoto = 2131165201;
   public static final int idIf2 = 2131165202;
   public static final int idInt = 2131165210;
   public static final int idLong = 2131165212;
   public static final int idNew = 2131165207;
   public static final int idNull = 2131165200;
   public static final int idShort = 2131165208;
   public static final int idSuper = 2131165196;
   public static final int idThis = 2131165211;
   public static final int idTrue = 2131165225;
   public static final int idTry = 2131165206;
   public static final int idVoid = 2131165223;
}
