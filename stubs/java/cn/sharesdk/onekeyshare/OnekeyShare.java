// Stand-in for the social sharing SDK's one-step share: no share menu here, so show() hands the text and image straight to the chosen platform.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {
	private String text;
	private String imagePath;
	private String platform;

	// No sign-in here, so there is nothing to turn off.
	public void disableSSOWhenAuthorize() {
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	// No share menu here, so there is no dialog to choose.
	public void setDialogMode() {
	}

	// No share menu here, so sharing is always direct.
	public void setSilent(boolean silent) {
	}

	public void show(Context context) {
		Platform target = ShareSDK.getPlatform(platform);
		// An unset platform shares nothing here, where OnekeyShare would open its share menu.
		if (target != null) {
			Platform.ShareParams params = new Platform.ShareParams();
			params.setText(text);
			params.setImagePath(imagePath);
			target.share(params);
		}
	}
}
