/*
 * Drives the game for a set number of seconds, firing taps on the frames that match their times,
 * then saves a full-window screenshot and prints the scene's class after each second.
 */
package com.app.base;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;

/**
 * The start: runs __Game for -Dplay.seconds (default 8), taps at -Dplay.taps ("x,y@second;...", in
 * game pixels) and writes target/play/NN.png each second. Not a test: surefire's default run leaves
 * it out.
 */
public class Play extends GameTest {
	@Test
	public void play() throws Exception {
		int seconds = Integer.parseInt( System.getProperty( "play.seconds", "8" ) );
		String taps = System.getProperty( "play.taps", "" );
		File dir = new File( "target/play" );
		dir.mkdirs();
		ctl = org.robolectric.Robolectric.buildActivity( __Game.class ).setup();
		game = ctl.get();
		View root = game.getWindow().getDecorView();
		// Whole frames per second, truncated: a FRAME of 30 ms would give 33.
		int perSecond = (int)( 1000 / lib.system.core.FunctionalView.FRAME );
		for( int s = 0; s < seconds; s++ ){
			for( int f = 0; f < perSecond; f++ ){
				for( String t : taps.split( ";" ) ){
					String[] a = t.split( "[,@]" );
					if( a.length == 3 && Double.parseDouble( a[ 2 ] ) * perSecond == s * perSecond + f ){
						// tap() runs a frame itself, so a frame with a tap advances two.
						tap( Integer.parseInt( a[ 0 ].trim() ), Integer.parseInt( a[ 1 ].trim() ) );
					}
				}
				frames( 1 );
			}
			Bitmap b = Bitmap.createBitmap( root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888 );
			root.draw( new Canvas( b ) );
			try( FileOutputStream o = new FileOutputStream( new File( dir, String.format( "%02d.png", s + 1 ) ) ) ){
				b.compress( Bitmap.CompressFormat.PNG, 100, o );
			}
			System.out.println( "play: second " + ( s + 1 ) + " " + scene().getClass().getSimpleName() );
		}
	}
}
