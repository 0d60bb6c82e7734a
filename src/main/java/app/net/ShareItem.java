/*
 * Holds one shareable item parsed from a JSON state string. The constructor uses opt* lookups, so
 * a missing key gives "" for strings and 0 for numbers instead of throwing. Text that is not valid
 * JSON throws JSONException. position and path come from the arguments, not from the JSON.
 */
package app.net;

import cn.sharesdk.demo.widget.SlidingMenuItem;
import cn.sharesdk.onekeyshare.CustomerLogo;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareItem {

	String title;
	String text;
	String url;
	long time;
	int position;
	int priority;
	String description;
	String rawJson;
	String extra;
	String key;
	String path;

	public ShareItem(String itemid, int position, String stateJson, String path) throws JSONException {
		key = itemid;
		// The unparsed text is kept so that getRawJson returns exactly what was passed in.
		rawJson = stateJson;

		JSONObject itemStatus = new JSONObject(rawJson);
		title = itemStatus.optString(SlidingMenuItem.anyValidIdentifierName(""));
		text = itemStatus.optString(CustomerLogo.anyValidIdentifierName(""));
		url = itemStatus.optString(SlidingMenuItem.anyValidIdentifierName(""));
		time = itemStatus.optLong(CustomerLogo.anyValidIdentifierName(""));
		this.position = position;
		priority = itemStatus.optInt(SlidingMenuItem.anyValidIdentifierName(""));
		description = itemStatus.optString(CustomerLogo.anyValidIdentifierName(""));

		// extra takes the first key's string, and the second key's string when the first key is
		// missing.
		extra = itemStatus.optString(SlidingMenuItem.anyValidIdentifierName(""),
				itemStatus.optString(CustomerLogo.anyValidIdentifierName("")));
		this.path = path;

	}

	public String getText() {
		return text;
	}

	public long getTime() {
		return time;
	}

	public String getKey() {
		return key;
	}

	public String getDescription() {
		return description;
	}

	public String getUrl() {
		return url;
	}

	public int getPriority() {
		return priority;
	}

	public String getRawJson() {
		return rawJson;
	}

	public String getTitle() {
		return title;
	}

	public String getExtra() {
		return extra;
	}

	public String getPath() {
		return path;
	}

}
