/*
 * Checks, through the running activity, that player progress survives a pause and a full restart,
 * and which ad views each scene state shows. room() steers the flow to the room, and ad() finds an
 * ad view by class.
 */
package com.app.base;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;

import jp.brironor.scene.Scene00FlowSelecter;
import jp.brironor.scene.Scene01Game;
import jp.sokubaku.rumi.R;

import lib.system.ad.ADmanager;
import lib.system.ad.ViewBannerAdFrame;
import lib.system.ad.ViewIconAdFrame2;
import lib.system.ad.ViewImobileIcon;
import lib.system.ad.ViewInnerWebView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AppTest extends GameTest {
	/**
	 * Marks story 1 as seen and last stepped so the selecter picks the room rather than the first
	 * story; until() throws ClassCastException if the room has not come within five frames.
	 */
	private Scene01Game room(){
		_PlayerData p = _PlayerData.instance();
		p._storyStepLast = 1;
		p._comic[ 1 ] = true;
		scene()._changeScene = new Scene00FlowSelecter();
		return until( Scene01Game.class, 5 );
	}
	private View ad( Class<?> c ){
		// Assumes the ADmanager is child 1 of the game view's parent; a class it does not hold
		// gives null, so the caller's getVisibility then throws.
		ADmanager a = (ADmanager)( (ViewGroup)game.view().getParent() ).getChildAt( 1 );
		for( int i = 0; i < a.getChildCount(); i++ ){
			if( c.isInstance( a.getChildAt( i ) ) ){
				return a.getChildAt( i );
			}
		}
		return null;
	}

	@Test
	public void progressSavedOnPauseComesBackAfterARestart() throws Exception {
		start();
		assertNotNull( room() );
		_PlayerData p = _PlayerData.instance();
		assertEquals( "a first start", 1, p._level );
		assertTrue( p._foodstate[ 1 ]._stock > 0 );
		p._level = 3;
		p._gold = 42;
		p._onaka = 2.0f;
		p._foodstate[ 2 ]._stock = 4;
		ctl.pause().stop().destroy();
		// With the activity destroyed and the singleton cleared, the values checked after the
		// restart can only come from what was saved.
		reset( _PlayerData.class, "_instance" );
		ctl = Robolectric.buildActivity( __Game.class ).setup();
		game = ctl.get();
		frames( 150 );
		p = _PlayerData.instance();
		assertEquals( 3, p._level );
		assertEquals( 42, p._gold );
		assertEquals( 2.0f, p._onaka, 0 );
		assertEquals( 1, p._storyStepLast );
		assertTrue( p._comic[ 1 ] );
		assertEquals( 4, p._foodstate[ 2 ]._stock );
	}

	@Test
	public void eachSceneShowsTheAdViewsItAsksFor(){
		start();
		room();
		frames( 1 );
		assertEquals( View.VISIBLE, ad( ViewBannerAdFrame.class ).getVisibility() );
		assertEquals( View.GONE, ad( ViewInnerWebView.class ).getVisibility() );
		assertEquals( View.GONE, ad( ViewImobileIcon.class ).getVisibility() );
		assertTrue( "the room plays its music", Sound.instance().isPlaying( R.raw.bgm01 ) );
		game.viewVisible( false, 1, 3, false );
		assertEquals( View.VISIBLE, ad( ViewIconAdFrame2.class ).getVisibility() );
		assertEquals( View.VISIBLE, ad( ViewImobileIcon.class ).getVisibility() );
		game.viewVisible( true, 0, 0, false );
		assertEquals( View.GONE, ad( ViewBannerAdFrame.class ).getVisibility() );
		assertEquals( View.GONE, ad( ViewIconAdFrame2.class ).getVisibility() );
		assertEquals( View.VISIBLE, ad( ViewInnerWebView.class ).getVisibility() );
	}
}
