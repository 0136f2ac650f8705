/*
 * Shows up to five dirt marks on the floor, one for each point the room cleanliness is below 5.
 * New marks get random floor positions and keep them. Positions and count can be stored in their
 * own "heya" preferences.
 */
package jp.pritelor.game;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.base._PlayerData;

import lib.system.Texture.E2dCharcter;
import lib.system.Texture.RenderHelper;

/**
 * 部屋の汚れ。そうじの度合いが下がった分だけ床に置く
 */
public class HeyaYogore {
	private E2dCharcter[]	_mark = new E2dCharcter[ 5 ];
	private int[]			_x = new int[ 5 ];
	private int[]			_y = new int[ 5 ];
	private int				_num = 0;	//置いてある数

	public HeyaYogore( RenderHelper screen ){
		for( int n = 0; n < 5; n++ ){
			_mark[ n ] = new E2dCharcter( screen, false );
			_mark[ n ].path( "yogore.png" ).center( true ).zorder( 5000 );
		}
	}
	public void destroy(){
		for( E2dCharcter c : _mark ){
			c.destroy();
		}
	}
	/**
	 * tutorialの時は見せない
	 */
	public void update( long sysTime, long total, boolean tutorial ){
		// E.g. _heya 3 gives 2 marks, and _heya 5 gives none.
		int n = 5 - _PlayerData.instance()._heya;
		//増えた分は床のどこかに置く
		while( _num < n ){
			_x[ _num ] = 80 + (int)( Math.random() * 400 );
			_y[ _num ] = 580 + (int)( Math.random() * 280 );
			_num++;
		}
		// When fewer marks are needed, the count drops but the positions are kept for reuse.
		_num = n;
		for( int i = 0; i < 5; i++ ){
			_mark[ i ].x( _x[ i ] ).y( _y[ i ] ).visible( i < _num && !tutorial );
		}
	}
	//掃除で全部消す
	public void clear(){
		// Only resets the count; the next update sets it from _heya again.
		_num = 0;
	}
	public void load( Context c ){
		SharedPreferences sp = c.getSharedPreferences( "heya", Context.MODE_PRIVATE );
		_num = sp.getInt( "num", 0 );
		for( int i = 0; i < 5; i++ ){
			_x[ i ] = sp.getInt( "x" + i, 0 );
			_y[ i ] = sp.getInt( "y" + i, 0 );
		}
	}
	public void save( Context c ){
		SharedPreferences.Editor e = c.getSharedPreferences( "heya", Context.MODE_PRIVATE ).edit();
		e.putInt( "num", _num );
		for( int i = 0; i < 5; i++ ){
			e.putInt( "x" + i, _x[ i ] );
			e.putInt( "y" + i, _y[ i ] );
		}
		e.apply();
	}
}
