/*
 * A full-screen i-mobile ad that registers and starts its spot when built, and shows the ad each
 * time the two-argument setVisibility makes it visible.
 */
package lib.system.ad;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import jp.co.imobile.sdkads.android.ImobileSdkAd;

public class ViewImobileAdBig extends FrameLayout {

	private final String PUBLISHER_ID	= "YOUR_PUBLISHER_ID";
	private final String MEDIA_ID		= "YOUR_MEDIA_ID";
	private final String SPOT_ID		= "YOUR_FULLSCREEN_SPOT_ID";
	
	public ViewImobileAdBig(final Activity activity)
	{
		super(activity);
		ImobileSdkAd.registerSpotFullScreen(activity, PUBLISHER_ID, MEDIA_ID, SPOT_ID);
		ImobileSdkAd.start(SPOT_ID);
	}

	/**
	 * Ignores one-argument calls, so visibility only changes through the Activity form below.
	 */
	@Override @Deprecated
	public void setVisibility(int visibility)
	{}
	
	public void setVisibility(final Activity activity, final int visibility)
	{
		super.setVisibility(visibility);
		
		if(visibility==View.VISIBLE)
		{
			ImobileSdkAd.showAd(activity, SPOT_ID);
		}
	}
}
