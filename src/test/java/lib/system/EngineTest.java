/*
 * Exercises engine parts: the splash's table loading and hand-off, the tap rules of buttons, draw
 * order by zorder, and tap lookup in a CSV layout. Parts are built on a fresh RenderHelper after
 * one frame, and the texture loader is waited on before use, so their images are loaded when
 * update or draw runs.
 */
package lib.system;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.app.base.GameTest;
import com.app.base.Global;

import jp.brironor.parts.Background;
import jp.brironor.scene.Scene00Splash;
import jp.brironor.scene.Scene01GameManga;
import jp.pritelor.story.BarStoryHeader;
import jp.pritelor.story.BarStoryStepButton;

import lib.screen.ScreenParts;
import lib.system.Texture.E2dButton;
import lib.system.Texture.RenderHelper;
import lib.system.Texture.TextureManager;

import org.junit.Test;

public class EngineTest extends GameTest {
	private RenderHelper loaded(){
		frames( 1 );
		// A fresh RenderHelper, not the one the game view holds.
		return new RenderHelper();
	}
	private void waitTextures(){
		while( !TextureManager.instance().chkTexSafe() ){
			Thread.yield();
		}
	}

	@Test
	public void splashLoadsTablesAndHandsOnToTheFlow(){
		// Built directly rather than through start(), so the splash is still the current scene.
		ctl = org.robolectric.Robolectric.buildActivity( com.app.base.__Game.class ).setup();
		game = ctl.get();
		assertTrue( scene() instanceof Scene00Splash );
		// Clearing _script lets the check below see that the splash has not loaded the tables yet.
		Global._script = null;
		frames( 50 );
		assertNull( "the splash loads the tables after its 100 frames", Global._script );
		assertTrue( scene() instanceof Scene00Splash );
		until( Scene01GameManga.class, 100 );
		assertNotNull( Global._script );
		//a first start: the flow picks the first story
		assertTrue( scene() instanceof Scene01GameManga );
	}

	@Test
	public void aButtonTakesOnlyATapInsideWhileShownAndEnabled(){
		start();
		RenderHelper screen = loaded();
		BarStoryStepButton b = new BarStoryStepButton( screen );
		waitTextures();
		// 876, the step button's row: 260 above the bottom of the 1136-pixel-high screen.
		int y = 1136 - 260;
		// A finger down 200 pixels above the row misses.
		assertEquals( 0, b.update( 0, 1, 320, y - 200 ) );
		// The second argument is the finger-down flag for the frame; 0 means none.
		assertEquals( "no finger down this frame", 0, b.update( 0, 0, 320, y ) );
		assertEquals( 1, b.update( 0, 1, 320, y ) );
		assertEquals( "the tap is taken once", 0, b.update( 0, 0, 320, y ) );
		b.setEnable( false );
		assertEquals( 0, b.update( 0, 1, 320, y ) );
		E2dButton e = new E2dButton( screen, "btn_close.png", false, 100, 100, 0, 1.0f );
		waitTextures();
		// The button starts hidden, as the first chkTap shows.
		e.update( 0, 1, 100, 100 );
		assertFalse( "a hidden button takes no tap", e.chkTap() );
		e.visible( true ).update( 0, 1, 100, 100 );
		assertTrue( e.chkTap() );
	}

	@Test
	public void theSmallerZorderIsDrawnInFront(){
		start();
		RenderHelper screen = loaded();
		new BarStoryHeader( screen );
		new Background( screen, 3 );
		waitTextures();
		Bitmap bmp = Bitmap.createBitmap( 640, 1136, Bitmap.Config.ARGB_8888 );
		Bitmap back = Bitmap.createBitmap( 640, 1136, Bitmap.Config.ARGB_8888 );
		screen.draw( new Canvas( bmp ) );
		new Canvas( back ).drawBitmap( TextureManager.instance().getTexture( "bg_game.png" ), 0, 0, null );
		// The header's pixel wins at (5, 5), so the header lies in front of the background.
		assertEquals( TextureManager.instance().getTexture( "header_comic_bar.png" ).getPixel( 5, 5 ), bmp.getPixel( 5, 5 ) );
		// Lower down, where no header is drawn, the pixel is the background image's own.
		assertEquals( back.getPixel( 5, 600 ), bmp.getPixel( 5, 600 ) );
	}

	@Test
	public void aLayoutNamesTheButtonTapped(){
		start();
		RenderHelper screen = loaded();
		ScreenParts p = new ScreenParts( screen, "scene/tab.csv", 500, 0, 1036, null );
		waitTextures();
		// The layout names the image of the button hit; a miss or a hidden layout gives "" rather
		// than null.
		assertEquals( "btn_tab4.png", p.update( 0, 1, 448, 1086 ) );
		assertEquals( "", p.update( 0, 1, 448, 900 ) );
		p.visible( false );
		assertEquals( "", p.update( 0, 1, 448, 1086 ) );
		assertNotNull( p.getButton( "btn_tab2.png" ) );
	}
}
