/*
 * An inline i-mobile banner, sized to the game width, that registers, starts and fills its spot at
 * construction. Its visibility then follows the SDK: when an ad is ready the banner appears only
 * if the last requested visibility was VISIBLE, and it hides when loading fails.
 */
package lib.system.ad;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import jp.co.imobile.sdkads.android.FailNotificationReason;
import jp.co.imobile.sdkads.android.ImobileSdkAd;
import jp.co.imobile.sdkads.android.ImobileSdkAdListener;

import lib.system.entry.UtilPos;

public class ViewImobileBanner extends FrameLayout {

	private final String PUBLISHER_ID	= "YOUR_BANNER_PUBLISHER_ID";
	private final String MEDIA_ID		= "YOUR_BANNER_MEDIA_ID";
	private final String SPOT_ID		= "YOUR_BANNER_SPOT_ID";
	
	private int	_visibility	= GONE;
	
	public ViewImobileBanner(final Activity activity)
	{
		super(activity);

		final float	rg	= UtilPos.rg();
		final int	WW	= (int)(UtilPos.gameScreenW()*rg);
		// The size is gameScreenW by 100 design units, times rg; for example, a width of 640 at rg
		// = 1.5 gives 960 by 150 pixels.
		final int	HH	= (int)(100*rg);
		setLayoutParams(new LayoutParams(WW,HH));
		setBackgroundColor(Color.WHITE);
		
		ImobileSdkAd.registerSpotInline(activity, PUBLISHER_ID, MEDIA_ID, SPOT_ID);
		ImobileSdkAd.start(SPOT_ID);
		ImobileSdkAd.setImobileSdkAdListener(SPOT_ID, new ImobileSdkAdListener(){
			@Override
			public void onAdReadyCompleted(){
				super.onAdReadyCompleted();
				if(_visibility==View.VISIBLE)
					ViewImobileBanner.super.setVisibility(View.VISIBLE);
			}

			@Override
			public void onFailed(FailNotificationReason reason){
				// Calling the superclass directly leaves _visibility at the caller's request, so a
				// later ready ad can still show the banner.
				ViewImobileBanner.super.setVisibility(View.GONE);
			}
		});
		
		ImobileSdkAd.showAd(activity, SPOT_ID, this);
	}

	@Override
	public void setVisibility(int visibility)
	{
		super.setVisibility(visibility);
		_visibility	= visibility;
	}
}
