/*
 * Parses a JSON object string into title, text, image path, URL and extra fields, and keeps the
 * raw JSON and an app key alongside them.
 */
package app.net;

import app.core.MediaProxyServer;
import app.core.TextRenderer;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareParams {

    String appKey;
    
    String url;
    String json;
    String title;
    String text;
    String extra;
    String imagePath;

    public String getImagePath() {return imagePath;}
    public String getExtra() {
        return extra;
    }
    public String getTitle() {
        return title;
    }
    public String getUrl() {
        return url;
    }
    public String getText() {
        return text;
    }

    /**
     * Delegates with an empty app key.
     */
    public ShareParams(String json) throws JSONException {
        this("",json);
    }

    public ShareParams(String key, String json) throws JSONException {
        appKey = key;
        this.json = json;
        // Invalid JSON throws JSONException here; optString turns a missing field into an empty
        // string, not null.
        JSONObject jo = new JSONObject(this.json);
        title = jo.optString(TextRenderer.decode(""));
        text = jo.optString(MediaProxyServer.decodeXor(""));
        imagePath = jo.optString(TextRenderer.decode(""));
        url = jo.optString(MediaProxyServer.decodeXor(""));
        extra = jo.optString(TextRenderer.decode(""));
    }

}
