package app.net;

import app.core.MediaProxyServer;

import com.facebook.android.R;

public class Result {
    // XORs the characters from the end, alternating between two keys
    public static String decode(String cyphertext) {
        final int CipherLength = cyphertext.length();
        final char CodeEvenOfTheNumber = 0x79;
        final char CodeOddTheNumber = 0x7d;
        char[] PlainText = new char[CipherLength];
        int i = CipherLength -1;
        while(i >= 0) {
            PlainText[i] = (char) (cyphertext.charAt(i--) ^ CodeOddTheNumber);
            
            if(i<0) break;
            
            PlainText[i] = (char) (cyphertext.charAt(i--) ^ CodeEvenOfTheNumber);
        }
        return new String(PlainText);
    }
    int code;
    String message;

    public Result(int code, String message) {
        this.code = code;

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
