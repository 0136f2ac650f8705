/*
 * Tests the room from a real start: save() writes a save into the _PlayerData singleton after
 * start(), open() has the flow route to the room, and results are checked in player fields and in
 * the render list. That list is reached by reflection into FunctionalView._screen and
 * RenderHelper._list, and is searched for visible images by file prefix and for messages by exact
 * text.
 */
package jp.pritelor.game;

import static org.junit.Assert.*;

import com.app.base.GameTest;
import com.app.base._PlayerData;

import java.lang.reflect.Field;
import java.util.List;

import jp.brironor.scene.Scene00FlowSelecter;
import jp.brironor.scene.Scene01Game;
import jp.brironor.scene.Scene01GameManga;
import jp.brironor.scene.Scene04ZukanFriend;

import lib.system.Texture.E2dCharcter;
import lib.system.Texture.RenderHelper;
import lib.system.core.FunctionalView;
import lib.system.core.MessagePacket;

import org.junit.Test;

/**
 * The room as a player meets it: __Game started, the player's save set, the flow hands on to the room.
 */
public class RoomTest extends GameTest {
	//taps: food bar's first food, wash, clean, a tutorial message, the story button
	static final int[] FOOD = { 70, 870 }, WASH = { 570, 560 }, CLEAN = { 570, 690 }, MES = { 320, 300 }, STORY = { 320, 876 };

	/** After start(): a save that has seen `story` stories at `level`. */
	_PlayerData save( int level, int story ){
		// Marks comics 1 to story as seen, e.g. save(4, 3) sets 1, 2 and 3; comics already marked
		// are never cleared, so a second call keeps the first call's marks.
		_PlayerData p = _PlayerData.instance();
		p._level = level;
		p._storyStepLast = story;
		for( int n = 1; n <= story; n++ ){
			p._comic[ n ] = true;
		}
		return p;
	}
	/** The flow picks the room. */
	void open(){
		// One frame lets the flow take the change, until() throws if the room has not come within
		// ten frames, and two more frames let the room run its first updates.
		scene()._changeScene = new Scene00FlowSelecter();
		frames( 1 );
		until( Scene01Game.class, 10 );
		frames( 2 );
	}
	/** A tap and the frame after it (where the room's tutorial sees the tool). */
	void tap( int[] at ){
		// GameTest.tap already runs a frame, so this gives two frames in all.
		tap( at[ 0 ], at[ 1 ] );
		frames( 1 );
	}
	List<?> drawn() throws Exception {
		// Depends on the private field names _screen and _list; renaming either makes this throw
		// NoSuchFieldException.
		Field s = FunctionalView.class.getDeclaredField( "_screen" );
		Field l = RenderHelper.class.getDeclaredField( "_list" );
		s.setAccessible( true );
		l.setAccessible( true );
		return (List<?>)l.get( s.get( game.view() ) );
	}
	/** How many images whose file starts with `png` are on screen. */
	int shown( String png ) throws Exception {
		int n = 0;
		for( Object d : drawn() ){
			// Only visible E2dCharcter entries count; hidden ones stay in the list.
			if( d instanceof E2dCharcter && ((E2dCharcter)d).visible() && ((E2dCharcter)d).path().startsWith( png ) ){
				n++;
			}
		}
		return n;
	}
	boolean says( String text ) throws Exception {
		for( Object d : drawn() ){
			// An exact match: a message that only contains text does not count.
			if( d instanceof MessagePacket && ((MessagePacket)d).getGameMes().equals( text ) ){
				return true;
			}
		}
		return false;
	}

	@Test
	public void gaugesAndTrustFallWithTime() throws Exception {
		start();
		_PlayerData p = save( 4, 3 );
		long m = 60000;
		p._realTimeOnaka -= 130 * m;	//60 min a step: two steps
		p._realTimeYogore -= 250 * m;	//120
		p._realTimeHeya -= 370 * m;		//180
		p._realTimeSinrai -= 25 * 60 * m;	//7 every 12 hours
		open();
		// Two 60-minute steps leave onaka at 3, and yogore and heya, each past two steps, end at
		// 3.
		assertEquals( 3.0f, p._onaka, 0 );
		assertEquals( 3, p._yogore );
		assertEquals( 3, p._heya );
		// 25 hours hold two 12-hour steps of 7, 14 in all, so 86 means the trust began at 100.
		assertEquals( 86, p._sinrai );
		// Two dirt images at these levels; washingAndCleaning sees four at yogore 2 and heya 1,
		// and none once both are 5.
		assertEquals( 2, shown( "yogore.png" ) );
		assertTrue( says( "3/5" ) );
	}
	@Test
	public void feedingFromTheFoodBar() throws Exception {
		start();
		_PlayerData p = save( 4, 3 );
		p._onaka = 3;
		open();
		tap( FOOD );
		frames( 100 );
		assertEquals( 2, p._foodstate[ 1 ]._stock );
		// One food raises onaka from 3 to 4 and gives 10 experience and 10 gold.
		assertEquals( 4.0f, p._onaka, 0 );
		assertEquals( 10, p._ex );
		assertEquals( 10, p._gold );
		assertTrue( says( "おいしい！" ) || says( "もう一つほしいな" ) || says( "ごちそうさま" ) );
		// At onaka 5 the food is refused and the stock is left as it was.
		p._onaka = 5;
		tap( FOOD );
		frames( 60 );
		assertTrue( says( "もうおなかいっぱい！" ) );
		assertEquals( 2, p._foodstate[ 1 ]._stock );
	}
	@Test
	public void washingAndCleaning() throws Exception {
		start();
		_PlayerData p = save( 4, 3 );
		p._yogore = 2;
		p._heya = 1;
		open();
		assertEquals( 4, shown( "yogore.png" ) );
		tap( WASH );
		frames( 100 );
		assertEquals( 5, p._yogore );
		tap( CLEAN );
		frames( 100 );
		assertEquals( 5, p._heya );
		assertEquals( 0, shown( "yogore.png" ) );
		assertEquals( 10, p._ex );
		assertEquals( 10, p._gold );
		tap( WASH );
		assertTrue( says( "まだきれいだよ。" ) );
		tap( CLEAN );
		assertTrue( says( "へやはきれいだよ。" ) );
	}
	@Test
	public void hungryUntilFed() throws Exception {
		start();
		_PlayerData p = save( 4, 3 );
		p._onaka = 0;
		open();
		// 300 frames give the room time to show its hungry message.
		frames( 300 );
		assertTrue( says( "おなかすいた…" ) );
		tap( FOOD );
		frames( 200 );
		// One food brings onaka from 0 to 1, and the hungry message is gone.
		assertEquals( 1.0f, p._onaka, 0 );
		assertFalse( says( "おなかすいた…" ) );
	}
	@Test
	public void levelUpBringsFriends() throws Exception {
		start();
		_PlayerData p = save( 3, 3 );
		p._open_make_meal = true;
		p._ex = 55;
		p._onaka = 3;
		open();
		assertEquals( 0, shown( "chara4_" ) );
		tap( FOOD );
		frames( 60 );
		assertTrue( says( "レベルアップ！" ) );
		assertEquals( 4, p._level );
		// 55 + 10 = 65 reached level 4 with 5 left over, so the step from level 3 took 60.
		assertEquals( 5, p._ex );
		// The room is opened again so it draws the friend the new level brought.
		open();
		assertTrue( p._friend[ 4 ] );
		assertEquals( 1, shown( "chara4_" ) );
	}
	@Test
	public void tutorialsStepByStep() throws Exception {
		start();
		_PlayerData p = save( 1, 1 );
		open();
		assertTrue( says( "おなかがすいたみたい。下のたべものをタップしてね。" ) );
		tap( MES );
		assertEquals( 2, p._tutorealStep );
		tap( FOOD );
		assertEquals( 3, p._tutorealStep );
		frames( 120 );
		assertEquals( 4, p._tutorealStep );
		assertTrue( says( "よくできました！" ) );
		tap( MES );
		assertEquals( 0, p._tutorealType );
		//level 2 opens story 2; once seen, wash_clean
		save( 2, 2 );
		open();
		assertEquals( 2, p._tutorealType );
		tap( MES );
		// After the first message of the wash_clean tutorial, heya is 0, so cleaning has work to
		// do.
		assertEquals( 0, p._heya );
		tap( WASH );
		assertEquals( 3, p._tutorealStep );
		frames( 60 );
		assertEquals( 4, p._tutorealStep );
		tap( CLEAN );
		frames( 60 );
		// The wash_clean tutorial has reached step 7 once cleaning is done.
		assertEquals( 7, p._tutorealStep );
		assertTrue( says( "きれいになったね！" ) );
		tap( MES );
		assertEquals( 0, p._tutorealType );
	}
	@Test
	public void newStoryButton() throws Exception {
		start();
		_PlayerData p = save( 4, 3 );
		p._ex = 96;
		p._yogore = 3;
		open();
		tap( WASH );
		frames( 60 );
		// 96 + 10 from washing carries level 4 over to level 5, which opens a new story.
		assertEquals( 5, p._level );
		assertEquals( 1, shown( "btn_newstory.png" ) );
		// The store image is not shown while the new-story button is.
		assertEquals( 0, shown( "img_store_" ) );
		// GameTest's tap is used here, with one frame, so the flow is caught before it hands on.
		tap( STORY[ 0 ], STORY[ 1 ] );
		assertTrue( scene() instanceof Scene00FlowSelecter );
		until( Scene01GameManga.class, 5 );
		assertTrue( scene() instanceof Scene01GameManga );
	}
	@Test
	public void tabBar() throws Exception {
		start();
		_PlayerData p = save( 2, 2 );
		//saved just after the wash_clean tutorial's cleaning
		p._tutorealType = 2;
		p._tutorealStep = 6;
		open();
		assertTrue( says( "きれいになったね！" ) );
		tap( 448, 1086 );	//friends tab: taps the message away, tutorial still on
		assertTrue( scene() instanceof Scene01Game );
		// The cooking tab is still closed at this save, so the room stays.
		tap( 192, 1086 );	//cooking tab: not open yet
		frames( 2 );
		assertTrue( scene() instanceof Scene01Game );
		tap( 448, 1086 );
		assertTrue( scene() instanceof Scene04ZukanFriend );
	}
}
