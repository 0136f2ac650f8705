/*
 * Lays out i-mobile icon ads in two hidden groups, one of three icons and one of two, with each
 * icon in its own frame that the SDK fills. changeAd() shows at most one group and moves it to a
 * horizontal offset and a height above the screen bottom. destroy() empties both groups and shuts
 * the SDK down. After that, changeAd() with a nonzero code must not be called, because it uses the
 * groups without null checks.
 */
package lib.system.ad;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import jp.co.imobile.sdkads.android.ImobileIconParams;
import jp.co.imobile.sdkads.android.ImobileSdkAd;

import lib.system.entry.UtilPos;

public class ViewImobileIcon extends FrameLayout {

	private final String PUBLISHER_ID	= "YOUR_PUBLISHER_ID";
	private final String MEDIA_ID		= "YOUR_MEDIA_ID";
	private final String SPOT_ID		= "YOUR_ICON_SPOT_ID";

	private FrameLayout	_f1	= null;
	private FrameLayout	_f2	= null;

	public ViewImobileIcon(final Activity activity)
	{
		super(activity);

		ImobileSdkAd.registerSpotInline(activity, PUBLISHER_ID, MEDIA_ID, SPOT_ID);
		ImobileSdkAd.start(SPOT_ID);
		final float	rg	= UtilPos.rg();
		final int	ICON_WIDTH	= (int) (110*rg);
		// The bases sit one icon width left of and above the ox/oy origin: with rg = 1 and ox = 0,
		// ICON_WIDTH is 110 and BASE_X is -110, so the three-icon group's frames start at x -60,
		// 50 and 160.
		final int BASE_X		= (int) UtilPos.ox() - ICON_WIDTH;
		final int	BASE_Y		= (int) UtilPos.oy() - ICON_WIDTH;
		
		final ImobileIconParams IconParams = new ImobileIconParams();
		// One params object is shared by every icon: one icon per frame, with titles off.
		IconParams.setIconNumber(1);
		IconParams.setIconTitleShadowEnable(false);
		IconParams.setIconTitleFontColor("#000000");
		IconParams.setIconTitleEnable(false);
		IconParams.setIconViewLayoutWidth(ICON_WIDTH);
		{
			//-----------------------------		アイコン3個のグループ
			_f1	= new FrameLayout(activity);
			_f1.setVisibility(View.GONE);
			_f1.setTranslationY(BASE_Y + 150f*rg);
			_f1.addView(createIcon(activity,ICON_WIDTH * 2, BASE_X + 50f*rg, IconParams));
			_f1.addView(createIcon(activity,ICON_WIDTH * 2, BASE_X + 160f*rg, IconParams));
			_f1.addView(createIcon(activity,ICON_WIDTH * 2, BASE_X + 270f*rg, IconParams));
			addView(_f1);
		}
		{
			//-----------------------------		アイコン2個のグループ
			_f2	= new FrameLayout(activity);
			_f2.setVisibility(View.GONE);
			_f2.setTranslationY(BASE_Y + 155f*rg);
			_f2.addView(createIcon(activity,ICON_WIDTH * 2, BASE_X + 440f*rg, IconParams));
			_f2.addView(createIcon(activity,ICON_WIDTH * 2, BASE_X + 550f*rg, IconParams));
			addView(_f2);
		}
	}

	//---------------------------------------------------------------------------------- アイコン生成
	private  FrameLayout createIcon(final Activity activity, final int width, final float x, final ImobileIconParams IconParams)
	{
		final FrameLayout frame = new FrameLayout(activity);
		// Each frame is a square twice the icon width, 220 pixels at rg = 1, and each call asks
		// the SDK to place an ad from the same spot in it.
		frame.setLayoutParams(new LayoutParams(width, width));
		frame.setTranslationX((int)x);
		ImobileSdkAd.showAd(activity, SPOT_ID, frame, IconParams);
		return frame;
	}

	//---------------------------------------------------------------------------------- 位置切り替え
	/*
	 * 0 非表示
	 * 1,5 _f1 を表示
	 * 3,4 _f2 を表示
	 */
	public void changeAd(final int iconAd, final int originY)
	{
		final float	rg	= UtilPos.rg();
		if(iconAd==0)
		{
			setVisibility(View.GONE);
			_f1.setVisibility(View.GONE);
			_f2.setVisibility(View.GONE);
		}
		else if(1==iconAd)
		{
			setVisibility(View.VISIBLE);
			// bringToFront puts the chosen group above the other one in this layout.
			_f1.bringToFront();
			_f2.setVisibility(View.GONE);
			_f1.setVisibility(View.VISIBLE);
			_f1.setTranslationX(40f*rg);
			// Y counts up from the bottom of the scaled game height: with gameScreenH = 960, rg =
			// 1 and originY = 365, the group's top moves to 960 - 365 - 100 = 495, replacing the Y
			// set in the constructor.
			_f1.setTranslationY(UtilPos.gameScreenH()*rg - originY - 100f*rg);
		}
		else if(3==iconAd)
		{
			setVisibility(View.VISIBLE);
			_f2.bringToFront();
			_f1.setVisibility(View.GONE);
			_f2.setVisibility(View.VISIBLE);
			_f2.setTranslationX(0f);
			_f2.setTranslationY(UtilPos.gameScreenH()*rg - originY - 100f*rg);
		}
		else if(4==iconAd)
		{
			setVisibility(View.VISIBLE);
			_f2.bringToFront();
			_f1.setVisibility(View.GONE);
			_f2.setVisibility(View.VISIBLE);
			_f2.setTranslationX(0f);
			_f2.setTranslationY(UtilPos.gameScreenH()*rg - originY - 100f*rg);
		}
		else if(5==iconAd)
		{
			setVisibility(View.VISIBLE);
			_f1.bringToFront();
			_f2.setVisibility(View.GONE);
			_f1.setVisibility(View.VISIBLE);
			// Mode 5 differs from mode 1 here only by its smaller left shift.
			_f1.setTranslationX(5f*rg);
			_f1.setTranslationY(UtilPos.gameScreenH()*rg - originY - 100f*rg);
		}
	}
	
	//---------------------------------------------------------------------------------- 終了処理
	public void destroy()
	{
		if(_f1!=null)
		{
			_f1.removeAllViews();
			_f1	= null;
		}
		if(_f2!=null)
		{
			_f2.removeAllViews();
			_f2	= null;
		}
		
		//-----------------------------		imobile
		ImobileSdkAd.activityDestory();
	}
}
