/*
 * Builds a screen's images and buttons from a CSV in assets, offsetting each row by the given x,y
 * and placing it at depth z. Each button's file name is kept in a list parallel to the button
 * list, so one index links them for getButton and update. visible and destroy act on every part.
 */
package lib.screen;

import java.util.ArrayList;

import lib.system.Texture.E2dButton;
import lib.system.Texture.E2dCharcter;
import lib.system.Texture.RenderHelper;
import lib.system.script.ScriptData;
import lib.system.script.ScriptLoader;

/**
 * assetsのCSV(file,x,y,button。x,yは中心)から作る画面パーツ
 */
public class ScreenParts {
	private final ArrayList<E2dCharcter>	_image = new ArrayList<E2dCharcter>();
	private final ArrayList<E2dButton>		_button = new ArrayList<E2dButton>();
	private final ArrayList<String>			_name = new ArrayList<String>();

	public ScreenParts( RenderHelper screen, String file, int z, int x, int y, Object owner ){
		ScriptLoader loader = new ScriptLoader( file );
		// Row 0 is skipped.
		for( int i = 1; i < loader.getScriptCnt(); i++ ){
			ScriptData d = loader.getData( i );
			int px = x + d.getInt( 1 );
			int py = y + d.getInt( 2 );
			// A column 3 value of 1 makes a button; blank or any other value makes a plain image.
			if( 1 == d.getInt( 3 ) ){
				_button.add( new E2dButton( screen, d.getString( 0 ), true, px, py, z, 1.0f ) );
				_name.add( d.getString( 0 ) );
			}else{
				E2dCharcter c = new E2dCharcter( screen, true );
				c.path( d.getString( 0 ) ).x( px ).y( py ).zorder( z ).center( true );
				_image.add( c );
			}
		}
	}
	public void destroy(){
		for( E2dCharcter c : _image ){
			c.destroy();
		}
		for( E2dButton b : _button ){
			b.destroy();
		}
	}
	public void visible( boolean b ){
		for( E2dCharcter c : _image ){
			c.visible( b );
		}
		for( E2dButton e : _button ){
			e.visible( b );
		}
	}
	//CSVの画像名でボタンを探す
	public E2dButton getButton( String name ){
		// With duplicate names the first button wins.
		int n = _name.indexOf( name );
		return n < 0 ? null : _button.get( n );
	}
	/**
	 * このフレームで押されたボタンの画像名、無ければ""
	 */
	public String update( long total, int t, int tx, int ty ){
		String ret = "";
		for( int n = 0; n < _button.size(); n++ ){
			E2dButton b = _button.get( n );
			b.update( total, t, tx, ty );
			if( b.chkTap() ){
				// Clearing the tap reports each press only once. If several buttons are pressed in
				// one frame, the last in list order is returned.
				b.resetTap( 1 );
				ret = _name.get( n );
			}
		}
		return ret;
	}
}
