// Stand-in for the social sharing SDK's Platform: no sign-in service here, so a platform is never signed in and every request reports an error.
package cn.sharesdk.framework;

import android.graphics.Bitmap;

public class Platform {
	public static final int SHARE_TEXT = 1;
	public static final int SHARE_IMAGE = 2;
	public static final int SHARE_WEBPAGE = 3;

	private static final int ACTION_LIST_FRIEND = 1;
	private static final int ACTION_SHOW_USER = 2;
	private static final int ACTION_SHARE = 3;

	public static class ShareParams {
		private String title;
		private String text;
		private int shareType;
		private String imagePath;
		private Bitmap imageData;
		private String imageUrl;
		private String url;

		public void setTitle(String title) {
			this.title = title;
		}

		public void setText(String text) {
			this.text = text;
		}

		public void setShareType(int shareType) {
			this.shareType = shareType;
		}

		public void setImagePath(String imagePath) {
			this.imagePath = imagePath;
		}

		public void setImageData(Bitmap imageData) {
			this.imageData = imageData;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public void setUrl(String url) {
			this.url = url;
		}
	}

	private final String name;
	private PlatformActionListener listener;

	Platform(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean isAuthValid() {
		return false;
	}

	public boolean isClientValid() {
		return false;
	}

	/**
	 * removeAccount here only drops the listener, so later requests report nothing; ShareSDK's
	 * removes the stored sign-in.
	 */
	public void removeAccount(boolean removeCookie) {
		listener = null;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void listFriend(int count, int page, String account) {
		notSignedIn(ACTION_LIST_FRIEND);
	}

	public void showUser(String account) {
		notSignedIn(ACTION_SHOW_USER);
	}

	public void share(ShareParams params) {
		notSignedIn(ACTION_SHARE);
	}

	private void notSignedIn(int action) {
		if (listener != null) {
			listener.onError(this, action, new IllegalStateException("Platform " + name + " is not signed in"));
		}
	}
}
