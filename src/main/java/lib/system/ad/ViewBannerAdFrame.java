/*
 * A full-size frame whose vertical layout stacks a WebView banner over an empty spacer at the
 * bottom; changeUnderPadding sets the spacer height to lift the banner. The banner is the game
 * width wide and 100 game units high, both scaled by rg; e.g. rg 1.5 gives 960x150 px.
 * UtilWithConext must hold a context before the frame is built.
 */
package lib.system.ad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import lib.system.entry.UtilPos;
import lib.system.entry.UtilWithConext;

/**
 * 下余白の上に置くバナー広告(WebView)
 */
@SuppressLint("ViewConstructor")
public class ViewBannerAdFrame extends FrameLayout {
	private WebView		_webview	= null;
	private ViewPadding	_under		= null;
	private String		_toURL		= null;

	public ViewBannerAdFrame()
	{
		super( UtilWithConext.staticContext() );
		final Context	c	= getContext();
		final float		rg	= UtilPos.rg();

		final LinearLayout l = new LinearLayout( c );
		l.setOrientation( LinearLayout.VERTICAL );
		l.setGravity( Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL );
		l.setLayoutParams( new FrameLayout.LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT ) );
		addView( l );

		_webview = new WebView( c );
		_webview.setLayoutParams( new LinearLayout.LayoutParams( (int)( UtilPos.gameScreenW() * rg ), (int)( 100 * rg ) ) );
		l.addView( _webview );

		_under = new ViewPadding( 0 );
		l.addView( _under );
	}

	public void changeURL( final String url )
	{
		// The same URL is not reloaded, and url must not be null.
		if( !url.equals( _toURL ) )
		{
			_toURL = url;
			if( _webview != null )	_webview.loadUrl( url );
		}
	}

	public void changeUnderPadding( final int under_padding )
	{
		_under.change( 1, under_padding );
	}

	public void pause()
	{
		if( _webview != null )	_webview.onPause();
	}

	public void resume()
	{
		if( _webview != null )	_webview.onResume();
	}

	public void destroy()
	{
		if( _webview != null )
		{
			_webview.stopLoading();
			_webview.destroy();
			// Setting this to null lets pause, resume and changeURL skip the WebView after
			// destroy.
			_webview = null;
		}
		removeAllViews();
	}
}
