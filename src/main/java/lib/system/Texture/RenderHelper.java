/*
 * Keeps the drawables of one screen and draws them back to front by zorder each frame.
 */
package lib.system.Texture;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 一画面の描画リスト。zorderの小さいものほど手前
 */
public class RenderHelper {
	/**
	 * 描画されるもの
	 */
	public interface Drawable {
		int zorder();
		void draw( Canvas c );
	}

	private final ArrayList<Drawable>	_list = new ArrayList<Drawable>();

	public void add( Drawable d ){
		_list.add( d );
	}
	public void remove( Drawable d ){
		_list.remove( d );
	}
	public void draw( Canvas c ){
		// Sorting a copy keeps _list in registration order. Collections.sort is stable, so equal z
		// values draw in that order. E.g. z 4100 draws before 3400, which then ends up on top.
		ArrayList<Drawable> l = new ArrayList<Drawable>( _list );
		//奥(大きい)から手前(小さい)へ。同じ値は登録順
		Collections.sort( l, new Comparator<Drawable>(){
			@Override
			public int compare( Drawable a, Drawable b ){
				return Integer.compare( b.zorder(), a.zorder() );
			}
		} );
		for( Drawable d : l ){
			d.draw( c );
		}
	}
}
