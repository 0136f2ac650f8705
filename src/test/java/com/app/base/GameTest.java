/*
 * Base for the Robolectric tests: each test begins with the player and sound singletons cleared,
 * then drives the activity by idling the main looper one frame period at a time, after waiting for
 * the texture loader. Taps are given in game pixels and mapped to view pixels through UtilPos.
 */
package com.app.base;

import android.os.SystemClock;
import android.view.MotionEvent;

import java.lang.reflect.Field;

import lib.system.Texture.TextureManager;
import lib.system.core.FunctionalView;
import lib.system.entry.UtilPos;
import lib.system.view.Iscene;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Host side for the tests: starts __Game as the launcher does, runs its frames and taps its view.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h568dp-xhdpi")
public abstract class GameTest {
	protected ActivityController<__Game>	ctl;
	protected __Game						game;

	@Before
	public void host() throws Exception {
		// Gives every media source a one-hour duration and no preparation delay, so sounds the
		// game loads can be prepared under Robolectric.
		ShadowMediaPlayer.setMediaInfoProvider( ds -> new ShadowMediaPlayer.MediaInfo( 3600000, 0 ) );
		//a new process: nothing of the last run in memory
		reset( _PlayerData.class, "_instance" );
		reset( Sound.class, "_instance" );
	}
	/**
	 * Nulls a static field through reflection; a non-static field would fail on the null target.
	 */
	protected static void reset( Class<?> c, String field ) throws Exception {
		Field f = c.getDeclaredField( field );
		f.setAccessible( true );
		f.set( null, null );
	}
	/** Starts the app and runs it until the splash has handed on. */
	protected void start(){
		ctl = Robolectric.buildActivity( __Game.class ).setup();
		game = ctl.get();
		// There is no frame limit: if the splash never hands on, this loops forever.
		while( scene() instanceof jp.brironor.scene.Scene00Splash ){
			frames( 10 );
		}
		frames( 2 );
	}
	protected Iscene scene(){
		return game.view().scene();
	}
	/** Runs n frames of the game's own loop, letting the texture loader finish on the way. */
	protected void frames( int n ){
		for( int i = 0; i < n; i++ ){
			// Busy-waits for the texture loader, yielding so its thread can run.
			while( !TextureManager.instance().chkTexSafe() ){
				Thread.yield();
			}
			ShadowLooper.idleMainLooper( FunctionalView.FRAME, java.util.concurrent.TimeUnit.MILLISECONDS );
		}
	}
	/** A finger down and up at a point of the game screen. */
	protected void tap( int x, int y ){
		FunctionalView v = game.view();
		// Game to view pixels: with ox() 10 and rg() 0.5, game x 320 becomes 10 + 160 = 170.
		float vx = UtilPos.ox() + x * UtilPos.rg();
		float vy = UtilPos.oy() + y * UtilPos.rg();
		long t = SystemClock.uptimeMillis();
		// Down and up carry the same time and point, so the game sees one tap at one spot.
		v.dispatchTouchEvent( MotionEvent.obtain( t, t, MotionEvent.ACTION_DOWN, vx, vy, 0 ) );
		v.dispatchTouchEvent( MotionEvent.obtain( t, t, MotionEvent.ACTION_UP, vx, vy, 0 ) );
		frames( 1 );
	}
	/** Runs frames until the scene is of the given class (at most max frames). */
	protected <T> T until( Class<T> c, int max ){
		for( int i = 0; i < max && !c.isInstance( scene() ); i++ ){
			frames( 1 );
		}
		// Class.cast throws ClassCastException if the scene is still not of class c after max
		// frames.
		return c.cast( scene() );
	}
}
