/*
 * Keeps the player's progress as a lazily built singleton. The constructor sizes its arrays from
 * the shared table, then either seeds a first-run state or restores every field from the "player"
 * preferences, and save writes them all back. Flags are stored as strings of '0'/'1' indexed by
 * table number, and food as "have:stock:makeTime;" records, so load and save must change together.
 * Global.create must have run before the first instance call.
 */
package com.app.base;

import android.content.Context;
import android.content.SharedPreferences;

import lib.system.entry.UtilWithConext;

/**
 * プレイヤーの進行状況(SharedPreferencesに保存)
 */
public class _PlayerData {
	private static _PlayerData	_instance = null;

	/**
	 * 食べ物ごとの状態
	 */
	public static class FoodState {
		public boolean	_haveFood = false;	//手に入れたことがある
		public int		_stock = 0;			//在庫
		public long		_makeTime = 0;		//料理を始めた時間(0は料理していない)
	}

	public int			_level = 1;
	public int			_ex = 0;			//今のレベルで得た経験値
	public int			_gold = 0;
	public float		_onaka = 5.0f;		//満腹度
	public int			_yogore = 5;		//洗濯(5がきれい)
	public int			_heya = 5;			//部屋(5がきれい)
	public int			_sinrai = 100;		//信頼度
	public long			_realTimeOnaka = 0;
	public long			_realTimeYogore = 0;
	public long			_realTimeHeya = 0;
	public long			_realTimeSinrai = 0;
	public int			_storyStepLast = 0;	//最後に見たストーリー
	public int			_tutorealType = 0;
	public int			_tutorealStep = 0;
	public boolean		_open_make_meal = false;
	public boolean[]	_friend = null;
	public boolean[]	_comic = null;
	public FoodState[]	_foodstate = null;

	public static _PlayerData instance(){
		if( _instance == null ){
			_instance = new _PlayerData( UtilWithConext.staticContext() );
		}
		return _instance;
	}
	//配列はテーブルのnumberの最大+1の大きさ
	private _PlayerData( Context c ){
		// Sizing by the largest number rather than the list size lets each entry be indexed
		// directly by its number; e.g. chara numbers 1, 2 and 5 give a length-6 array with unused
		// slots 0, 3 and 4.
		int n = 0;
		for( int i = 0; i < Global._script._chara.size(); i++ ){
			n = Math.max( n, Global._script._chara.get( i ).number );
		}
		_friend = new boolean[ n + 1 ];
		n = 0;
		for( int i = 0; i < Global._script._comic.size(); i++ ){
			n = Math.max( n, Global._script._comic.get( i ).number );
		}
		_comic = new boolean[ n + 1 ];
		n = 0;
		for( int i = 0; i < Global._script._food.size(); i++ ){
			n = Math.max( n, Global._script._food.get( i ).number );
		}
		// Every slot gets a FoodState, unused numbers included, so a lookup by any number up to
		// the max never finds null.
		_foodstate = new FoodState[ n + 1 ];
		for( int i = 0; i <= n; i++ ){
			_foodstate[ i ] = new FoodState();
		}
		SharedPreferences sp = c.getSharedPreferences( "player", Context.MODE_PRIVATE );
		// The "level" key marks a saved game; without it the defaults stay and nothing else is
		// read.
		if( !sp.contains( "level" ) ){
			//初回: 時計は今、ごはん1をいくつか持っている
			long now = System.currentTimeMillis();
			_realTimeOnaka = now;
			_realTimeYogore = now;
			_realTimeHeya = now;
			_realTimeSinrai = now;
			// Requires the food table to hold a number of at least 1, since the array length is
			// the max number plus 1.
			_foodstate[ 1 ]._haveFood = true;
			_foodstate[ 1 ]._stock = 3;
			// Returns before save is called, so the preferences stay empty until some caller
			// saves.
			return;
		}
		_level = sp.getInt( "level", _level );
		_ex = sp.getInt( "ex", _ex );
		_gold = sp.getInt( "gold", _gold );
		_onaka = sp.getFloat( "onaka", _onaka );
		_yogore = sp.getInt( "yogore", _yogore );
		_heya = sp.getInt( "heya", _heya );
		_sinrai = sp.getInt( "sinrai", _sinrai );
		_realTimeOnaka = sp.getLong( "timeOnaka", 0 );
		_realTimeYogore = sp.getLong( "timeYogore", 0 );
		_realTimeHeya = sp.getLong( "timeHeya", 0 );
		_realTimeSinrai = sp.getLong( "timeSinrai", 0 );
		_storyStepLast = sp.getInt( "storyStepLast", 0 );
		_tutorealType = sp.getInt( "tutorealType", 0 );
		_tutorealStep = sp.getInt( "tutorealStep", 0 );
		_open_make_meal = sp.getBoolean( "openMakeMeal", false );
		// Character i fills slot i. A shorter string leaves the later slots false, and characters
		// past the array end are ignored, so a changed table size still loads.
		String f = sp.getString( "friend", "" );
		for( int i = 0; i < f.length() && i < _friend.length; i++ ){
			_friend[ i ] = f.charAt( i ) == '1';
		}
		String m = sp.getString( "comic", "" );
		for( int i = 0; i < m.length() && i < _comic.length; i++ ){
			_comic[ i ] = m.charAt( i ) == '1';
		}
		// An empty saved string splits into one empty record, which fails the three-part check and
		// is skipped.
		String[] food = sp.getString( "food", "" ).split( ";" );
		for( int i = 0; i < food.length && i < _foodstate.length; i++ ){
			String[] s = food[ i ].split( ":" );
			// Records that do not have exactly three parts keep their defaults. A three-part
			// record with non-numeric parts throws NumberFormatException out of the constructor.
			if( s.length == 3 ){
				_foodstate[ i ]._haveFood = s[ 0 ].equals( "1" );
				_foodstate[ i ]._stock = Integer.parseInt( s[ 1 ] );
				_foodstate[ i ]._makeTime = Long.parseLong( s[ 2 ] );
			}
		}
	}
	/**
	 * Builds the strings in array order, so the entry written at index i is read back into slot i.
	 * apply writes asynchronously.
	 */
	public void save( Context c ){
		StringBuilder f = new StringBuilder();
		for( boolean b : _friend ){
			f.append( b ? '1' : '0' );
		}
		StringBuilder m = new StringBuilder();
		for( boolean b : _comic ){
			m.append( b ? '1' : '0' );
		}
		StringBuilder food = new StringBuilder();
		for( FoodState s : _foodstate ){
			// Every record ends with ';', e.g. "1:3:0;0:0:0;", and split drops the final empty
			// piece on load.
			food.append( s._haveFood ? "1" : "0" ).append( ':' ).append( s._stock ).append( ':' ).append( s._makeTime ).append( ';' );
		}
		c.getSharedPreferences( "player", Context.MODE_PRIVATE ).edit()
			.putInt( "level", _level )
			.putInt( "ex", _ex )
			.putInt( "gold", _gold )
			.putFloat( "onaka", _onaka )
			.putInt( "yogore", _yogore )
			.putInt( "heya", _heya )
			.putInt( "sinrai", _sinrai )
			.putLong( "timeOnaka", _realTimeOnaka )
			.putLong( "timeYogore", _realTimeYogore )
			.putLong( "timeHeya", _realTimeHeya )
			.putLong( "timeSinrai", _realTimeSinrai )
			.putInt( "storyStepLast", _storyStepLast )
			.putInt( "tutorealType", _tutorealType )
			.putInt( "tutorealStep", _tutorealStep )
			.putBoolean( "openMakeMeal", _open_make_meal )
			.putString( "friend", f.toString() )
			.putString( "comic", m.toString() )
			.putString( "food", food.toString() )
			.apply();
	}
}
