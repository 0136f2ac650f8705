/*
 * Sets up the shared context and view size first, then stacks the game view under the ad view in
 * one frame so the ads draw on top. Lifecycle calls are forwarded to both views, and scenes reach
 * the ads only through viewVisible.
 */
package com.app.base;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import jp.brironor.scene.Scene00Splash;

import lib.system.ad.ADmanager;
import lib.system.core.FunctionalView;
import lib.system.entry.UtilPos;
import lib.system.entry.UtilWithConext;

/**
 * 起動Activity。ゲームのViewの上に広告を重ねる
 */
public class __Game extends Activity {
	private FunctionalView	_view = null;
	private ADmanager		_ad = null;

	@Override
	protected void onCreate( Bundle b ){
		super.onCreate( b );
		// Set before any scene is built, since scene constructors such as Scene03ZukanStory read
		// the static context.
		UtilWithConext.setContext( this );
		DisplayMetrics m = getResources().getDisplayMetrics();
		UtilPos.setViewSize( m.widthPixels, m.heightPixels );

		FrameLayout root = new FrameLayout( this );
		_view = new FunctionalView( this, new Scene00Splash() );
		root.addView( _view, new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT ) );
		_ad = new ADmanager( this );
		root.addView( _ad );
		setContentView( root );
	}
	@Override
	protected void onResume(){
		super.onResume();
		//広告を作り直してからシーンの表示指定を受ける
		_ad.resume( this );
		_view.resume( this );
	}
	@Override
	protected void onPause(){
		_view.pause( this );
		_ad.pause();
		super.onPause();
	}
	@Override
	protected void onDestroy(){
		_view.destroy();
		_ad.destroy();
		super.onDestroy();
	}
	public FunctionalView view(){
		return _view;
	}
	/**
	 * 広告の表示・非表示(UIスレッドで)
	 */
	public void viewVisible( final boolean webView, final int bannerAd, final int iconAd, final boolean imobileBig ){
		// The ad view is touched only on the UI thread, so callers on any thread can use this.
		// Note that update takes webView after the two ad counts, in a different order from these
		// arguments.
		runOnUiThread( new Runnable(){
			@Override
			public void run(){
				_ad.update( __Game.this, bannerAd, iconAd, webView, imobileBig );
			}
		} );
	}
}
