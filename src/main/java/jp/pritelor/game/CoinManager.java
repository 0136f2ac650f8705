/*
 * Animates dropped coins in two phases, a bouncing scatter and then a straight flight to the
 * header's gold, and credits one gold per coin on arrival. Each coin starts its clock on its first
 * update, staggered by list position. destroy credits any coins still moving, so none are lost
 * when the scene ends.
 */
package jp.pritelor.game;

import com.app.base._PlayerData;

import java.util.ArrayList;

import lib.system.Texture.E2dCharcter;
import lib.system.Texture.RenderHelper;

/**
 * 主人公が落とすコイン。散らばってからヘッダーのゴールドへ飛び、着いたら1ゴールド
 */
public class CoinManager {
	private static final float	DROP = 500f;	//散らばる時間(ms)
	private static final float	FLY = 600f;		//飛ぶ時間(ms)

	//一枚のコイン
	private class Coin {
		E2dCharcter		_c = null;
		int				_x = 0;		//落とした所
		int				_y = 0;
		int				_dx = 0;	//散らばる先
		int				_dy = 0;
		long			_start = -1;
	}

	private RenderHelper		_screen = null;
	private ArrayList<Coin>		_coin = new ArrayList<Coin>();

	public CoinManager( RenderHelper screen ){
		_screen = screen;
	}
	public void destroy(){
		//飛んでいる途中のコインも入れる
		_PlayerData.instance()._gold += _coin.size();
		for( Coin c : _coin ){
			c._c.destroy();
		}
		_coin.clear();
	}
	/**
	 * x,yからgold枚落とす
	 */
	public void add( int x, int y, int gold ){
		for( int n = 0; n < gold; n++ ){
			Coin c = new Coin();
			c._c = new E2dCharcter( _screen, true );
			c._c.path( "coin.png" ).center( true ).zorder( 950 ).x( x ).y( y );
			c._x = x;
			c._y = y;
			// The scatter target lies up to 80 pixels left or right and 40 up or down from the
			// drop point.
			c._dx = x + (int)( Math.random() * 160 ) - 80;
			c._dy = y + (int)( Math.random() * 80 ) - 40;
			_coin.add( c );
		}
	}
	public void update( long total ){
		// Walks backwards so that removing a landed coin does not skip the next one.
		for( int n = _coin.size() - 1; 0 <= n; n-- ){
			Coin c = _coin.get( n );
			//少しずつずらして動かす
			if( c._start < 0 ){
				c._start = total + n * 50;
			}
			float k = Math.max( 0, total - c._start ) / DROP;
			if( k < 1 ){
				//跳ねながら散らばる
				c._c.x( (int)( c._x + ( c._dx - c._x ) * k ) ).y( (int)( c._y + ( c._dy - c._y ) * k - Math.sin( Math.PI * k ) * 80 ) );
				continue;
			}
			k = ( total - c._start - DROP ) / FLY;
			if( k < 1 ){
				c._c.x( (int)( c._dx + ( BarHeader.GOLD_X - c._dx ) * k ) ).y( (int)( c._dy + ( BarHeader.GOLD_Y - c._dy ) * k ) );
				continue;
			}
			//着いた
			_PlayerData.instance()._gold++;
			c._c.destroy();
			_coin.remove( n );
		}
	}
}
