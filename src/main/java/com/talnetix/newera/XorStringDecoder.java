package com.talnetix.newera;

public final class XorStringDecoder {
   // Walks the string from the end, XOR-ing characters alternately with 0x54 and 0x2f
   public static String decode(String encoded) {
      int length = encoded.length();
      char[] chars = new char[length];
      // XOR undoes itself, so this also encodes. Key choice follows length parity: for length 3,
      // indices 2 and 0 use 0x54.
      int index = length - 1;

      while(true) {
         if(index < 0) {
            return new String(chars);
         }

         int current = encoded.charAt(index);
         int next = index - 1;
         chars[index] = (char)(current ^ 84);
         if(next < 0) {
            return new String(chars);
         }

         index = next - 1;
         chars[next] = (char)(encoded.charAt(next) ^ 47);
      }
   }
}
