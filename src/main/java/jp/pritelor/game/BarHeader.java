/*
 * Draws the top bar from the player data each frame: level, gold, the experience gauge, and the
 * three care values out of 5. The coin position is shared with CoinManager as the point coins fly
 * to. The gauge animates toward a target given by the caller rather than jumping.
 */
package jp.pritelor.game;

import android.graphics.Paint;

import com.app.base._PlayerData;

import jp.brironor.parts.Mes;

import lib.system.Texture.E2dCharcter;
import lib.system.Texture.RenderHelper;

/**
 * 上のバー。レベル、経験値ゲージ、ゴールド、おなか・せんたく・そうじ
 */
public class BarHeader {
	//ゴールド表示(コインが飛んで行く先)
	static final int	GOLD_X = 480;
	/**
	 * Package-visible so that CoinManager aims at the same point as the gold icon.
	 */
	static final int	GOLD_Y = 40;

	private E2dCharcter		_back = null;
	private E2dCharcter		_gageBack = null;
	private E2dCharcter		_gage = null;
	private E2dCharcter		_coin = null;
	private E2dCharcter[]	_icon = new E2dCharcter[ 3 ];
	private Mes				_level = null;
	private Mes				_gold = null;
	private Mes[]			_val = new Mes[ 3 ];
	private int				_now = 0;	//表示中のゲージ(0-100)

	public BarHeader( RenderHelper screen ){
		_back = new E2dCharcter( screen, true );
		_back.path( "header_game.png" ).x( 0 ).y( 0 ).zorder( 1100 );
		_gageBack = new E2dCharcter( screen, true );
		_gageBack.path( "gage_back.png" ).x( 130 ).y( 26 ).zorder( 1099 );
		_gage = new E2dCharcter( screen, true );
		_gage.path( "gage_ex.png" ).x( 132 ).y( 28 ).zorder( 1098 );
		_coin = new E2dCharcter( screen, true );
		_coin.path( "coin.png" ).x( GOLD_X ).y( GOLD_Y ).center( true ).zorder( 1098 );
		_level = new Mes( screen, 1098, -1, 36, Paint.Align.LEFT, 10, 0f );
		_level.setPos( 20, 40 );
		_gold = new Mes( screen, 1098, -1, 36, Paint.Align.LEFT, 10, 0f );
		_gold.setPos( GOLD_X + 30, GOLD_Y );
		String[] icon = { "icon_onaka.png", "icon_wash.png", "icon_clean.png" };
		for( int n = 0; n < 3; n++ ){
			_icon[ n ] = new E2dCharcter( screen, true );
			_icon[ n ].path( icon[ n ] ).x( 70 + 210 * n ).y( 105 ).center( true ).zorder( 1098 );
			_val[ n ] = new Mes( screen, 1098, -1, 32, Paint.Align.LEFT, 10, 0f );
			_val[ n ].setPos( 130 + 210 * n, 105 );
		}
	}
	public void destroy(){
		_back.destroy();
		_gageBack.destroy();
		_gage.destroy();
		_coin.destroy();
		_level.destroy();
		_gold.destroy();
		for( int n = 0; n < 3; n++ ){
			_icon[ n ].destroy();
			_val[ n ].destroy();
		}
	}
	/**
	 * tgtは経験値ゲージの目標(0-100)
	 */
	public void update( long total, int t, int tx, int ty, int tgt ){
		_PlayerData p = _PlayerData.instance();
		//ゲージは一つずつ目標へ
		if( _now < tgt ){ _now++; }
		if( tgt < _now ){ _now--; }
		// 3 pixels per unit, so a full gauge of 100 is 300 pixels wide.
		_gage.w( 3 * _now );
		_level.setMes( "Lv." + p._level );
		_level.update( total );
		_gold.setMes( "" + p._gold );
		_gold.update( total );
		// Fullness is a float and is shown truncated, e.g. 3.7 shows 3/5.
		int[] v = { (int)p._onaka, p._yogore, p._heya };
		for( int n = 0; n < 3; n++ ){
			_val[ n ].setMes( v[ n ] + "/5" );
			_val[ n ].update( total );
		}
	}
}
