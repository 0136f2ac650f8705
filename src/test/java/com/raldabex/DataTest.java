/*
 * Builds every table through ScriptManager with only an application context set, and checks that
 * the header row is gone and that the ids the game looks up exist and point at each other.
 */
package com.raldabex;

import static org.junit.Assert.*;

import lib.system.entry.UtilWithConext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataTest {
	@Test
	public void theTablesLoadWithoutTheirHeaderAndHoldTheIdsTheCodeLooksUp(){
		// ScriptLoader opens assets through this static context, so it must be set before
		// ScriptManager builds.
		UtilWithConext.setContext( RuntimeEnvironment.getApplication() );
		ScriptManager s = new ScriptManager();
		assertEquals( "row 0 is the header", 3, s._time.size() );
		for( String id : new String[]{ "hungry", "wash", "clean" } ){
			// Each time id must carry a positive v5.
			assertTrue( id, 0 < s._time.search( id ).v5 );
		}
		for( String id : new String[]{ "give_meal", "wash_clean", "make_meal" } ){
			ScriptDatatutorial.DATA d = s._tutorial.search( id );
			// Each tutorial's start and end comment ids must resolve in the main comment table.
			assertNotNull( s._main_comment.search( d.startcomment ) );
			assertNotNull( s._main_comment.search( d.endcomment ) );
		}
		for( String id : new String[]{ "wash_no_need", "clean_no_need", "full", "tap" } ){
			assertNotNull( id, s._main_comment.search( id ) );
		}
		assertEquals( 1, s._chara.get( 0 ).number );
		assertEquals( "the first comic opens at level 1", 1, s._comic.search( 1 ).level );
		assertEquals( "friends join at later levels", "0", s._level.search( 1 ).friend );
		assertTrue( 0 < s._food.size() && 0 < s._ex.size() && 0 < s._move_eat.size() && 0 < s._move_happy.size()
			&& 0 < s._move_hungry.size() && 0 < s._move_wash.size() );
	}
}
