/*
 * Hosts a WebView ad in a black-bordered box at the left of a horizontal row, above a padding view
 * that sets its distance from the bottom. The constructor builds nothing; resume() builds the row,
 * the client and the WebView, and changeURL() records the page. setVisibility(VISIBLE) loads the
 * page with the WebView hidden. The client's onPageFinished then reveals it, or hides it again if
 * onReceivedError set the shared _error flag. pause() and destroy() tear down the WebView and the
 * row, so the view needs resume() again before it can show a page.
 */
package lib.system.ad;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import lib.system.entry.UtilPos;

public class ViewInnerWebView	extends FrameLayout
{
	private LinearLayout					_child		=null;
	private WebViewClient					_client		=null;
	private String							_toURL		=null;
	private boolean							_error		=false;

	private ViewPadding						_under		=null;

	private WebView							_webview	=null;
	private LinearLayout					_webviewFrame	=null;

	//---------------------------------------------------------------------------------- コンストラクタ
	public ViewInnerWebView(final Context context) {
		super(context);
	}

	//---------------------------------------------------------------------------------- 下の部分の大きさを変える
	public void	changeUnderPadding(final int under_padding)
	{
		if(_under!=null)
		{
			// Before the first resume() there is no _under, so the call has no effect.
			_under.change(50, under_padding);
			invalidate();
		}
	}

	//---------------------------------------------------------------------------------- リンク先の変更
	public void	changeURL(final String url)
	{
		// url must not be null. A URL equal to the current one is ignored. A new URL loads at once
		// only while the view is shown, clearing an earlier page's error as setVisibility(VISIBLE)
		// does; otherwise it waits for the next setVisibility(VISIBLE).
		if(!url.equals(_toURL))
		{
			_toURL	=url;

			final WebView		w		=_webview;
			if(w!=null)
				if(getVisibility()==View.VISIBLE)
				{
					_error=false;
					w.getSettings().setJavaScriptEnabled(true);
					w.loadUrl(_toURL);
				}
		}
	}

	//---------------------------------------------------------------------------------- 生成
	private void create(final Context context)
	{
		// Clearing old children first keeps repeated resume() calls from stacking rows.
		removeAllViews();

		final LinearLayout l =new LinearLayout(context);
		l.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		l.setGravity(Gravity.BOTTOM | Gravity.LEFT);
		l.setOrientation(LinearLayout.HORIZONTAL);
		addView(l);
		_child=l;

		_client	=new WebViewClient()
		{
			// Returning false keeps every link loading inside this WebView.
			@Override public boolean	shouldOverrideUrlLoading(WebView view, String url) {return false;}
			@Override public void		onPageFinished(WebView view, String url)
			{
				super.onPageFinished(view, url);
				// _error was set by onReceivedError during this load; loading stops and the
				// WebView is hidden until setVisibility clears the flag and reloads.
				if(_error)
				{
					view.getSettings().setJavaScriptEnabled(false);
					view.stopLoading();
					view.loadUrl(null);
					view.setVisibility(View.GONE);
				}
				else
				{
					view.setVisibility(View.VISIBLE);

					//-----------------------------		表示に切り替わった時だけ拡大アニメーション
					final int visible	= getVisibility();
					if(visible==View.VISIBLE && visible!=lastVisible)
					{
						final ScaleAnimation scale_a = new ScaleAnimation
								(0.0f, 1.0f
									, 0.0f, 1.0f
									, Animation.RELATIVE_TO_SELF, 0.5f
									, Animation.RELATIVE_TO_SELF, 0.5f);
						scale_a.setDuration(500);
						scale_a.setStartTime(System.currentTimeMillis());

						// Fill-after keeps the full size once the 500 ms scale from the centre
						// ends.
						scale_a.setFillAfter(true);
						view.startAnimation(scale_a);
					}

					lastVisible	= visible;
				}
			}
			@Override
			public void onReceivedError(WebView view, int errorCode,String description, String failingUrl)
			{
				_error=true;
			}
		};
	}
	
	//---------------------------------------------------------------------------------- 終了処理
	public void destroy()
	{
		final WebView		w		=_webview;
		if(w!=null)
		{
			w.clearCache(true);
			w.stopLoading();
			w.setWebChromeClient(null);
			w.setWebViewClient(null);
			w.destroy();

			_webview	=null;
		}		

		final LinearLayout	l=_child;
		if(l!=null)		{l.removeAllViews();_child=null;}

		_client	=null;
	}

	//---------------------------------------------------------------------------------- 一時処理
	public void pause()
	{
		// pause() releases the WebView and, through destroy(), the row and the client, so resume()
		// must rebuild them.
		final WebView		w		=_webview;
		if(w!=null)
		{
			w.clearCache(true);
			w.stopLoading();
			w.setWebChromeClient(null);
			w.setWebViewClient(null);
			w.destroy();

			_webview	=null;
		}

		destroy();
	}

	//---------------------------------------------------------------------------------- 再開処理
	public void resume(final Context context, int x_padding,	int under_padding,	int mama_size_w, int mama_size_h, final int child_W)
	{
		create(context);

		final float rg			=UtilPos.rg();
		final int child_size_w	=(int)(mama_size_w*rg);
		// The height keeps the mama_size_h to child_W ratio at the scaled width: 640, 450 and 320
		// at rg = 1 give 640 by 900.
		final int child_size_h	=(int)(1.0f*mama_size_w/child_W*mama_size_h*rg);
		
		//-----------------------------		ここのpadding_xは左端のpadding情報とする

		View v;

		v=new View(context);
		// A spacer x_padding wide pushes the box right from the row's left edge.
		v.setLayoutParams(new LinearLayout.LayoutParams(x_padding, 5));
		_child.addView(v);

		final LinearLayout	control	=new LinearLayout(context);								//ver方向にする
		control.setOrientation(LinearLayout.VERTICAL);
		control.setBackgroundColor(0x00000000);
		_child.addView(control);

		_webviewFrame	=new LinearLayout(context);
		_webviewFrame.setOrientation(LinearLayout.HORIZONTAL);
		_webviewFrame.setBackgroundColor(0xff000000);
		_webviewFrame.setGravity(Gravity.CENTER);
		// Two pixels over the WebView size leave a one-pixel black border on each side, because
		// the WebView is centred.
		_webviewFrame.setLayoutParams(new LayoutParams(child_size_w+2, child_size_h+2));
		_webviewFrame.setVisibility(View.GONE);
		control.addView(_webviewFrame);

		_webview=new WebView(context);
		// The initial scale, in percent, is the scaled width over child_W + 1: 640*100/321 gives
		// 199.
		_webview.setInitialScale(child_size_w*100/(child_W+1));
		_webview.setLayoutParams(new LinearLayout.LayoutParams(child_size_w, child_size_h));
		_webview.getSettings().setJavaScriptEnabled(true);
		_webview.setVerticalScrollbarOverlay(true);
		_webview.setWebViewClient(_client);
		_webview.loadUrl(null);
		_webview.getSettings().setBuiltInZoomControls(false);	// ズームコントローラを非表示
		_webview.getSettings().setSupportZoom(false);			// ズーム機能をを無効にする場合
		_webviewFrame.addView(_webview);

		_under	=new ViewPadding(under_padding);
		control.addView(_under);
	}

	private int	lastVisible	=-9999;
	
	//---------------------------------------------------------------------------------- 表示・非表示の変更
	@Override
	public void setVisibility(final int visibility) {
		super.setVisibility(visibility);

		//-----------------------------		とにかくエラー消す
		_error=false;

		final WebView	w	=_webview;
		final LinearLayout	frame	=_webviewFrame;
		if(w!=null && frame!=null)
		{
			// For GONE or INVISIBLE, loading stops and the box is hidden too, so the next VISIBLE
			// starts a fresh load of _toURL.
			if(visibility!=View.VISIBLE)
			{
				w.getSettings().setJavaScriptEnabled(false);
				w.stopLoading();
				w.loadUrl(null);
				w.setVisibility(View.GONE);
				frame.setVisibility(View.GONE);
			}
			else
			{
				w.getSettings().setJavaScriptEnabled(true);
				w.loadUrl(_toURL);
				// The box shows at once, but the WebView stays hidden until onPageFinished either
				// shows it or, on error, keeps it hidden; _toURL is still null if changeURL() was
				// never called.
				w.setVisibility(View.GONE);
				frame.setVisibility(View.VISIBLE);
			}
			
		}
	}
}
