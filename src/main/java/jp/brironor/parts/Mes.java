/*
 * Wraps a MessagePacket that shows text looked up by message ID. Both constructors go through
 * create, which builds the rule from b and the font from colour, size, typeface and alignment,
 * then places the packet at 0,0 with depth z. The depth is kept so setPos can move the text
 * without changing its layering.
 */
package jp.brironor.parts;

import android.graphics.Paint;
import android.graphics.Typeface;

import lib.system.Texture.RenderHelper;
import lib.system.core.MessageFont;
import lib.system.core.MessagePacket;
import lib.system.core.MessageRule;

/**
 * 汎用メッセージ
 */
public class Mes {
	private MessagePacket	_mes = null;
	private int				_zorder = 0;
	//コンストラクタ
	public Mes(RenderHelper screen, int z, int col, int size, Paint.Align align, int b, float speed ){
		create( screen, z, col, size, align, b, speed, Typeface.DEFAULT );
	}
	public Mes(RenderHelper screen, int z, int col, int size, Paint.Align align, int b, float speed, Typeface f ){
		create( screen, z, col, size, align, b, speed, f );
	}
	private void create(RenderHelper screen, int z, int col, int size, Paint.Align align, int b, float speed, Typeface f ){
		MessageRule r = new MessageRule( b, 1.0f, 1.0f );
		MessageFont c = new MessageFont( col, size, f, align );
		_mes = new MessagePacket( screen, 0, 0, z, speed, r, c );
		_zorder = z;
	}
	/**
	 * デストラクタ
	 */
	public void destroy(){
		// The packet is nulled, so a second destroy does nothing. setMes, setPos and update all
		// use the packet, so they belong before destroy.
		if( _mes != null ){
			_mes.destroy();
			_mes = null;
		}
	}
	/**
	 * メッセージID指定
	 */
	public void setMes( String id ){
		_mes.setGameMes( id, 0 );
	}
	/**
	 * 座標指定
	 */
	public void setPos( int x, int y  ){
		_mes.position( x, y, _zorder );
	}
	public void update( long total ){
		_mes.update( total );
	}
	public MessagePacket get(){
		return _mes;
	}
}
