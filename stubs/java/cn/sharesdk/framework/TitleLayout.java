// Stand-in for the social sharing SDK's title bar: a plain row with a back button and a title, inflated from layout XML.
package cn.sharesdk.framework;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleLayout extends LinearLayout {
	private final ImageView btnBack;
	private final TextView tvTitle;

	public TitleLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		btnBack = new ImageView(context);
		btnBack.setImageResource(android.R.drawable.ic_media_previous);
		addView(btnBack);
		tvTitle = new TextView(context);
		addView(tvTitle);
	}

	public ImageView getBtnBack() {
		return btnBack;
	}

	public TextView getTvTitle() {
		return tvTitle;
	}
}
