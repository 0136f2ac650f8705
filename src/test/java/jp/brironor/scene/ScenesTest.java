/*
 * Drives the scenes other than the room through the real activity. go() asks the current scene to
 * change and waits up to three frames, tap() hits positions in game pixels, and results are read
 * from _PlayerData, the "player" preferences, the scene instance, or one sampled screen pixel.
 */
package jp.brironor.scene;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.base.GameTest;
import com.app.base._PlayerData;

import lib.system.ad.ViewInnerWebView;
import lib.system.view.Iscene;

import org.junit.Test;

/**
 * The scenes other than the room, run from __Game and tapped at their screen positions.
 */
public class ScenesTest extends GameTest {
	/**
	 * Game-pixel positions: TAB is the tab bar's y, NEXT the x of the page-advance control, and
	 * CONT the y of the page controls.
	 */
	static final int	TAB = 1086, NEXT = 560, CONT = 895;

	private Iscene go( Iscene s ){
		scene()._changeScene = s;
		// Throws ClassCastException if the requested scene has not come within three frames.
		return until( s.getClass(), 3 );
	}
	//the colour of a spot outside the popup's panel (dimmed while it is open)
	private int dim(){
		// Two frames first, so an opening or closing popup is drawn; the pixel at (20, 500) is in
		// view pixels, and only whether it differs from the baseline counts.
		frames( 2 );
		View v = game.view();
		Bitmap b = Bitmap.createBitmap( v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888 );
		v.draw( new Canvas( b ) );
		return b.getPixel( 20, 500 );
	}
	private int prefs( String key ){
		// A missing key gives -1, so reading 1 proves the value was written.
		return game.getSharedPreferences( "player", 0 ).getInt( key, -1 );
	}

	@Test
	public void newStoryPagesAndIsRecorded(){
		start();
		_PlayerData p = _PlayerData.instance();
		assertTrue( scene() instanceof Scene01GameManga );
		tap( 80, CONT );	//back on the first page: nothing
		tap( NEXT, CONT );
		assertTrue( "page 2 of 2", scene() instanceof Scene01GameManga );
		assertFalse( p._comic[ 1 ] );
		// The second page's advance records story 1 as seen and returns to the flow.
		tap( NEXT, CONT );
		assertTrue( p._comic[ 1 ] );
		assertEquals( 1, p._storyStepLast );
		assertEquals( 1, prefs( "storyStepLast" ) );
		assertTrue( scene() instanceof Scene00FlowSelecter );
	}

	@Test
	public void albumRereadsASeenStory(){
		start();
		_PlayerData p = _PlayerData.instance();
		p._comic[ 1 ] = true;
		Iscene album = go( new Scene03ZukanStory( -1 ) );
		tap( 470, 290 );	//story 2, unseen
		assertSame( album, scene() );
		// Story 1 is marked seen above, so this cell opens a reading scene.
		tap( 170, 290 );
		Iscene read = scene();
		assertNotSame( album, read );
		tap( NEXT, CONT );
		assertSame( read, scene() );
		tap( NEXT, CONT );
		assertNotSame( read, scene() );
		tap( 170, 290 );	//the album again: story 1 opens
		assertTrue( scene() instanceof Scene03ZukanStory );
		// Rereading from the album leaves the story progress at its first-start value of 0.
		assertEquals( 0, p._storyStepLast );
	}

	@Test
	public void encyclopediaPopupOnKnownCellsOfEitherList(){
		start();
		_PlayerData p = _PlayerData.instance();
		p._friend[ 3 ] = true;	//food 1 is known from the first start
		go( new Scene04ZukanFriend() );
		// The baseline colour with no popup open.
		int c = dim();
		tap( 170, 260 );	//friend 2, unknown
		assertEquals( c, dim() );
		tap( 470, 260 );	//friend 3
		assertNotEquals( c, dim() );
		tap( 320, 815 );	//close
		assertEquals( c, dim() );
		tap( 485, 35 );	//foods
		tap( 470, 260 );	//food 2, unknown
		assertEquals( c, dim() );
		tap( 170, 260 );	//food 1
		assertNotEquals( c, dim() );
	}

	@Test
	public void helpShowsTheWebPanel(){
		start();
		// As in AppTest, the ad container is child 1 of the game view's parent; if no
		// ViewInnerWebView is found, web stays null and the next line throws.
		ViewGroup ad = (ViewGroup)( (ViewGroup)game.view().getParent() ).getChildAt( 1 );
		View web = null;
		for( int i = 0; i < ad.getChildCount(); i++ ){
			if( ad.getChildAt( i ) instanceof ViewInnerWebView ){
				web = ad.getChildAt( i );
			}
		}
		assertEquals( View.GONE, web.getVisibility() );
		go( new Scene05Help() );
		assertEquals( View.VISIBLE, web.getVisibility() );
		//a page that fails is hidden; a new address that then loads is shown, with its scripts
		ViewGroup control = (ViewGroup)( (ViewGroup)( (ViewGroup)web ).getChildAt( 0 ) ).getChildAt( 1 );
		WebView w = (WebView)( (ViewGroup)control.getChildAt( 0 ) ).getChildAt( 0 );
		WebViewClient c = shadowOf( w ).getWebViewClient();
		// An error followed by the page finishing must leave the WebView hidden.
		c.onReceivedError( w, -2, "offline", "x" );
		c.onPageFinished( w, "x" );
		assertEquals( View.GONE, w.getVisibility() );
		( (ViewInnerWebView)web ).changeURL( "http://ads.example/apps/sample_app/help.html" );
		// After changeURL, a finish with no error shows the page again.
		c.onPageFinished( w, "y" );
		assertEquals( View.VISIBLE, w.getVisibility() );
		assertTrue( w.getSettings().getJavaScriptEnabled() );
		// x 448 is the friends tab, as tabBarReachesEachScene shows.
		tap( 448, TAB );
		assertTrue( scene() instanceof Scene04ZukanFriend );
		assertEquals( View.GONE, web.getVisibility() );
	}

	@Test
	public void cookingTutorialMakesFoodFromGoldAndTime(){
		start();
		_PlayerData p = _PlayerData.instance();
		p._level = 3;
		p._storyStepLast = 3;
		p._gold = 10;
		go( new Scene00FlowSelecter() );
		// Level 3 with story 3 seen makes the flow pick the cooking scene.
		assertTrue( until( Scene07Hatake.class, 3 ) instanceof Scene07Hatake );
		assertFalse( p._open_make_meal );
		tap( 320, 300 );	//start message away
		assertTrue( p._open_make_meal );
		// During the tutorial the tab tap is ignored; the later checks still run in Scene07Hatake.
		tap( 320, TAB );	//tabs locked in the tutorial
		_PlayerData.FoodState s = p._foodstate[ 2 ];	//20 gold, 2 minutes
		// With 10 gold, below food 2's 20, nothing starts.
		tap( 320, 365 );
		assertEquals( 0, s._makeTime );
		p._gold = 25;
		tap( 320, 365 );
		// 25 - 20 = 5, and the new total is already in the preferences.
		assertEquals( 5, p._gold );
		assertEquals( 5, prefs( "gold" ) );
		assertNotEquals( 0, s._makeTime );
		tap( 320, 365 );	//not done yet
		assertEquals( 0, s._stock );
		assertEquals( 3, p._tutorealStep );
		// Shifting _makeTime back by 120000 ms, the two minutes food 2 takes, makes the next tap
		// find it done.
		s._makeTime -= 120000;
		tap( 320, 365 );
		assertEquals( 1, s._stock );
		assertTrue( s._haveFood );
		assertEquals( 0, s._makeTime );
		frames( 1 );
		tap( 320, 300 );	//end message away
		assertEquals( 0, p._tutorealType );
		assertEquals( 0, p._tutorealStep );
		assertTrue( scene() instanceof Scene07Hatake );
		tap( 320, TAB );
		assertTrue( scene() instanceof Scene03ZukanStory );
	}

	@Test
	public void tabBarReachesEachScene(){
		start();
		go( new Scene05Help() );
		// Before _open_make_meal is set, the cooking tab does nothing.
		tap( 192, TAB );	//cooking not open yet
		assertTrue( scene() instanceof Scene05Help );
		_PlayerData.instance()._open_make_meal = true;
		// Tab centres are 128 game pixels apart; the tab at 64 leads to Scene00FlowToGame, which
		// hands on to the room.
		int[] x = { 192, 320, 448, 576, 64 };
		Class<?>[] c = { Scene07Hatake.class, Scene03ZukanStory.class, Scene04ZukanFriend.class, Scene05Help.class, Scene00FlowToGame.class };
		for( int i = 0; i < x.length; i++ ){
			tap( x[ i ], TAB );
			assertTrue( c[ i ].getSimpleName(), c[ i ].isInstance( scene() ) );
		}
		assertTrue( until( Scene01Game.class, 3 ) instanceof Scene01Game );
	}
}
