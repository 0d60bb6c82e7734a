/*
 * Holds a numeric code, where 0 means success, and a message built from the caller's text and
 * ShareClient's message for that code. The static decode maps a string to another of the same
 * length by XOR on each character.
 */
package app.net;

import app.core.MediaProxyServer;

import com.facebook.android.R;

public class Result {
    // XORs the characters from the end, alternating between two keys
    public static String decode(String cyphertext) {
        final int length = cyphertext.length();
        final char evenKey = 0x79;
        final char oddKey = 0x7d;
        char[] plainText = new char[length];
        // Walks back from the last index: the last char uses oddKey, the one before it evenKey,
        // and so on; the break ends the loop after index 0 for odd lengths.
        int i = length -1;
        while(i >= 0) {
            plainText[i] = (char) (cyphertext.charAt(i--) ^ oddKey);
            
            if(i<0) break;
            
            plainText[i] = (char) (cyphertext.charAt(i--) ^ evenKey);
        }
        return new String(plainText);
    }
    int code;
    String message;

    public Result(int code, String message) {
        this.code = code;

        // A null or blank message yields only the code's message; otherwise the caller's text
        // comes first, followed by the code's message with separators around it.
        if (message != null && message.trim().length() != 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(message).append(R.anyValidIdentifierName(""))
                    .append(ShareClient.getErrorMessage(code)).append(MediaProxyServer.decodeXor(""));
            this.message = sb.toString();
        } else {
            this.message = ShareClient.getErrorMessage(code);
        }
    }

    public boolean isSuccess() {
        return code == 0;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public boolean isFailure() {
        return !isSuccess();
    }
}
