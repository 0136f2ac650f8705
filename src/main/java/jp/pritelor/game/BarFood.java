/*
 * Draws the food bar and one button per food in the table, showing only foods in stock and packing
 * them left to right each frame. update reports the number of a tapped food and plays a sound for
 * it.
 */
package jp.pritelor.game;

import android.graphics.Paint;

import com.app.base.Global;
import com.app.base.Sound;
import com.app.base._PlayerData;

import jp.brironor.parts.Mes;
import jp.sokubaku.rumi.R;

import lib.system.Texture.E2dButton;
import lib.system.Texture.E2dCharcter;
import lib.system.Texture.RenderHelper;

/**
 * ごはんバー。在庫のある食べ物を一列に並べる。出ている間はストーリーボタン(z10)の手前に重なる
 */
public class BarFood {
	private static final int	Y = 870;

	private E2dCharcter		_bar = null;
	private E2dButton[]		_button = null;
	private Mes[]			_num = null;
	private boolean			_visible = true;

	public BarFood( RenderHelper screen ){
		_bar = new E2dCharcter( screen, true );
		_bar.path( "food_bar.png" ).x( 320 ).y( Y ).center( true ).zorder( 9 );
		int size = Global._script._food.size();
		_button = new E2dButton[ size ];
		_num = new Mes[ size ];
		for( int n = 0; n < size; n++ ){
			_button[ n ] = new E2dButton( screen, "img_store_0" + Global._script._food.get( n ).number + ".png", false, 0, Y, 8, 0.4f );
			_num[ n ] = new Mes( screen, 7, 0xFF422521, 30, Paint.Align.LEFT, 10, 0f );
		}
	}
	public void destroy(){
		_bar.destroy();
		for( int n = 0; n < _button.length; n++ ){
			_button[ n ].destroy();
			_num[ n ].destroy();
		}
	}
	public void visible( boolean b ){
		// Only the bar image changes here; the buttons follow _visible on the next update.
		_visible = b;
		_bar.visible( b );
	}
	/**
	 * タップされた食べ物の番号、無ければ0
	 */
	public int update( long total, int t, int tx, int ty ){
		_PlayerData p = _PlayerData.instance();
		int ret = 0;
		int x = 70;
		for( int n = 0; n < _button.length; n++ ){
			int id = Global._script._food.get( n ).number;
			int stock = p._foodstate[ id ]._stock;
			// Hidden or out-of-stock foods take no space; e.g. stock in foods 1 and 3 puts them at
			// x 70 and 210.
			boolean b = _visible && 0 < stock;
			_button[ n ].visible( b ).image().x( x );
			_num[ n ].setMes( b ? "×" + stock : "" );
			_num[ n ].setPos( x + 52, Y );
			_num[ n ].update( total );
			_button[ n ].update( total, t, tx, ty );
			if( _button[ n ].chkTap() ){
				_button[ n ].resetTap( 1 );
				Sound.instance().play( R.raw.se_btn_food, false );
				// If more than one button reports a tap, the last in table order wins; 0 still
				// means none.
				ret = id;
			}
			//見えるものだけ詰めて並べる
			if( b ){
				x += 140;
			}
		}
		return ret;
	}
}
