/*
 * Builds one full-screen layer that owns all the app's ad views and switches them for each screen.
 * The constructor creates each child hidden and stacks them in a fixed order, so later children
 * draw over earlier ones. update() picks which ads show from two codes and two flags, and places
 * them with offsets from UtilPos. pause(), resume() and destroy() follow the activity lifecycle
 * and skip any member that destroy() has set to null. resume() must run before update() can show
 * the web view, because only resume() builds its WebView.
 */
package lib.system.ad;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import jp.co.imobile.sdkads.android.ImobileSdkAd;

import lib.system.entry.UtilPos;
import lib.system.entry.UtilWithConext;

public class ADmanager extends FrameLayout {

	/********************* VARIABLE **************************/

	//-----------------------------		ピンポイント広告用スクリーン
	private ViewInnerWebView	_helpFrame		=null;						//ピンポイント広告用スクリーン

	//-----------------------------		バナー広告
	private ViewBannerAdFrame	_bannerAdFrame	=null;						//バナー広告

	//-----------------------------		アイコン広告
	private ViewIconAdFrame1		_iconAdFrame	=null;						//アイコン広告（上下）
	private ViewIconAdFrame2	_iconAdFrame2	=null;						//アイコン広告（左右）

	//-----------------------------		iMobile広告
	private ViewImobileAdBig			_imobile_big	=null;						//iMobile 大型広告
	
	private ViewImobileIcon				_imobile_icon	=null;						//iMobile アイコン広告

	private ViewImobileBanner			_imobile_banner	=null;						//iMobile バナー広告

	/********************* プロセス **************************/

	//---------------------------------------------------------------------------------- コンストラクタ
	public ADmanager(final Activity activity) {
		super(activity);

		//-----------------------------		全画面の子ビューとする
		setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT
				, LayoutParams.MATCH_PARENT));

		
		//-----------------------------		アイコン広告フラグメント広告（上下）
		_iconAdFrame	= new ViewIconAdFrame1();				//アイコン広告
		_iconAdFrame.setVisibility(GONE);
		addView(_iconAdFrame);

		//-----------------------------		アイコン広告フラグメント広告（左右）
		_iconAdFrame2	= new ViewIconAdFrame2();				//アイコン広告（左右）
		_iconAdFrame2.setVisibility(GONE);
		addView(_iconAdFrame2);

		//-----------------------------		バナー広告制御
		_bannerAdFrame	= new ViewBannerAdFrame();			//まず最初に生成してから
		_bannerAdFrame.setVisibility(GONE);										//消しておき
		_bannerAdFrame.changeURL("http://ads.example/apps/sample_app/ad.html");
		addView(_bannerAdFrame);											//子ビューとする

		//-----------------------------		マップ画面広告制御
		_helpFrame	= new ViewInnerWebView(UtilWithConext.staticContext());						//まず最初に生成してから
		_helpFrame.setVisibility(GONE);											//消しておき
		// _helpFrame has no WebView until resume(), so this call only records the URL; the page
		// loads when update() later makes the view visible.
		_helpFrame.changeURL("http://ads.example/apps/sample_app/webview.html");
		addView(_helpFrame);	//子ビューとする

		//-----------------------------		iMobile
		_imobile_big	= new ViewImobileAdBig(activity);
		// The large ad is hidden through its two-argument setVisibility, because its one-argument
		// form ignores calls.
		_imobile_big.setVisibility(activity, GONE);
		addView(_imobile_big);

		//-----------------------------		iMobile アイコン
		_imobile_icon	= new ViewImobileIcon(activity);
		_imobile_icon.setVisibility(GONE);
		addView(_imobile_icon);

		//-----------------------------		iMobile バナー
		_imobile_banner	= new ViewImobileBanner(activity);
		_imobile_banner.setVisibility(GONE);
		addView(_imobile_banner);
	}

	//--------------------------------------------------	一時処理
	public void pause() {
		// pause() on the web view destroys its WebView, so the next resume() has to rebuild it.
		if(_helpFrame!=null)_helpFrame.pause();
		if(_bannerAdFrame!=null)_bannerAdFrame.pause();
	}
	
	//--------------------------------------------------	再開処理
	public void resume(final Activity activity) {

		if(_bannerAdFrame!=null)_bannerAdFrame.resume();
		if(_helpFrame!=null)
		{
			final int	x=(int)UtilPos.ox();

			// Rebuilds the web view at left offset x with no bottom padding; 640 and 450 are
			// scaled to a 320 width, so with rg = 1 the WebView is 640 by 900, since 640/320*450 =
			// 900.
			_helpFrame.resume(UtilWithConext.staticContext(),x, 0, 640, 450, 320);
		}
	}

	//--------------------------------------------------	終了処理
	public void destroy() {

		//-----------------------------		iMobile終了
		ImobileSdkAd.activityDestory();
		
		// The SDK is shut down first; the three i-mobile views then only lose their references and
		// stay attached to this layout, while the other views run their own destroy().
		if(_imobile_banner!=null)
		{
			_imobile_banner	= null;
		}
		if(_imobile_icon!=null)
		{
			_imobile_icon	= null;
		}
		if(_imobile_big!=null)
		{
			_imobile_big	= null;
		}
		if(_helpFrame!=null)
		{
			_helpFrame.destroy();
			_helpFrame	= null;
		}
		if(_bannerAdFrame!=null)
		{
			_bannerAdFrame.destroy();
			_bannerAdFrame	= null;
		}
		if(_iconAdFrame2!=null)
		{
			_iconAdFrame2.destroy();
			_iconAdFrame2	= null;
		}
		if(_iconAdFrame!=null)
		{
			_iconAdFrame.destroy();
			_iconAdFrame	= null;
		}
	}

	/**
	 * iconAd 1 and 5 show the three-icon i-mobile group, and 3 and 4 show the two-icon group
	 * together with the side frame; bannerAd 1 and 2 show the banner at different bottom offsets
	 * and 0 hides it. Any other icon code leaves all icon ads hidden, and any other banner code
	 * leaves the banner as it was.
	 */
	public void update(final Activity activity, final int bannerAd, final int iconAd, final boolean webView, final boolean imobileBig)
	{
		//-----------------------------		アイコン広告の切り替え
		{
			final ViewIconAdFrame1	c1	= _iconAdFrame;
			final ViewIconAdFrame2	c2	= _iconAdFrame2;
			final ViewImobileIcon	c3	= _imobile_icon;
			// Icon switching needs all three views, so after destroy() this block does nothing;
			// everything is hidden first so that only the branch for iconAd shows anything.
			if(c1!=null&&c2!=null&&c3!=null)
			{
				c1.setVisibility(View.GONE);
				c2.setVisibility(View.GONE);
				c3.changeAd(0, 0);

				if(1==iconAd)			
				{
					// Offsets are ox/oy plus design units times rg; for example, oy = 0 and rg = 1
					// give 365, which changeAd turns into a Y position counted up from the bottom.
					final	int		PADDING	= (int) (UtilPos.oy() + 365*UtilPos.rg());
					c3.changeAd(1,PADDING);
				}
				if(3==iconAd)
				{
					final	int	PADDING_X	= (int) (UtilPos.ox() + 60*UtilPos.rg());
					final	int PADDING_Y	= (int) (UtilPos.oy() + 290*UtilPos.rg());
					c2.changePadding(PADDING_X, PADDING_Y);
					c2.setVisibility(View.VISIBLE);

					c3.changeAd(3,PADDING_Y);
				}
				if(4==iconAd)				
				{
					final	int	PADDING_X	= (int) (UtilPos.ox() + 60*UtilPos.rg());
					final	int PADDING_Y	= (int) (UtilPos.oy() + 345*UtilPos.rg());
					c2.changePadding(PADDING_X, PADDING_Y);
					c2.setVisibility(View.VISIBLE);

					c3.changeAd(4,PADDING_Y);
				}
				if(5==iconAd)			
				{
					final	int		PADDING	= (int) (UtilPos.oy() + 345*UtilPos.rg());
					c3.changeAd(5,PADDING);
				}
			}
		}

		//-----------------------------		バナー広告の切り替え
		{
			final ViewBannerAdFrame c	= _bannerAdFrame;
			if(c!=null)
			{
				//-----------------------------		バナー（下余白あり）
				if(1==bannerAd)
				{
					c.changeURL("http://ads.example/apps/sample_app/ad.html");
					// The banner sits 103 design units above the bottom offset: with oy = 10 and
					// rg = 2 that is 10 + 206 = 216.
					final int l	=(int)UtilPos.oy()+(int)(103*UtilPos.rg());
					c.changeUnderPadding(l);
					c.setVisibility(View.VISIBLE);
				}

				//-----------------------------		バナー（下端）
				if(2==bannerAd)
				{
					c.changeURL("http://ads.example/apps/sample_app/ad.html");
					final int l	=(int)UtilPos.oy();
					c.changeUnderPadding(l);
					c.setVisibility(View.VISIBLE);
				}

				//-----------------------------		非表示
				if(0==bannerAd)
				{
					c.setVisibility(View.GONE);
				}
			}
		}

		//-----------------------------		ピンポイント広告の切り替え
		{
			final ViewInnerWebView	c	= _helpFrame;
			if(c!=null)
			{
				// Hiding before showing makes ViewInnerWebView reload its URL on every update()
				// call with webView true.
				c.setVisibility(View.GONE);
				if(webView)
				{
					c.setVisibility(View.VISIBLE);
					final int h=(int)(UtilPos.oy()+200*UtilPos.rg());
					c.changeUnderPadding(h);
				}
			}
		}

		//-----------------------------		iMobile 全画面広告の切り替え
		{
			final ViewImobileAdBig	c1	= _imobile_big;
			if(c1!=null)
			{
				// Passing VISIBLE calls showAd again, so each update() with imobileBig true
				// requests the full-screen ad anew.
				c1.setVisibility(activity, imobileBig?View.VISIBLE:View.GONE);
			}
		}
	}
}
