/*
 * A text drawable that reveals its string a few characters per update and draws it line by line,
 * wrapping at the rule's characters per line.
 */
package lib.system.core;

import android.graphics.Canvas;

import java.util.ArrayList;

import lib.system.Texture.RenderHelper;

/**
 * 文字列の表示。yは一行目の中心、speedは1更新で増える文字数(0は一度に全部)
 */
public class MessagePacket implements RenderHelper.Drawable {
	private RenderHelper		_screen = null;
	private final MessageRule	_rule;
	private final MessageFont	_font;
	private final float			_speed;
	private int					_x = 0;
	private int					_y = 0;
	private int					_z = 0;
	private String				_text = "";
	private float				_shown = 0;

	public MessagePacket( RenderHelper screen, int x, int y, int z, float speed, MessageRule rule, MessageFont font ){
		_screen = screen;
		_rule = rule;
		_font = font;
		_speed = speed;
		// This changes the font's paint for every packet that shares it.
		_font._paint.setTextScaleX( rule._charScale );
		position( x, y, z );
		screen.add( this );
	}
	public void destroy(){
		if( _screen != null ){
			_screen.remove( this );
			_screen = null;
		}
	}
	/**
	 * 表示する文章。nは最初から見せておく文字数
	 */
	public void setGameMes( String text, int n ){
		if( !text.equals( _text ) ){
			_text = text;
			// Setting the same text again keeps the current reveal.
			_shown = ( _speed <= 0 ) ? text.length() : Math.min( n, text.length() );
		}
	}
	public String getGameMes(){
		return _text;
	}
	public void position( int x, int y, int z ){
		_x = x;
		_y = y;
		_z = z;
	}
	public void update( long total ){
		// E.g. speed 0.5 reveals one more character every two updates.
		_shown = Math.min( _text.length(), _shown + _speed );
	}
	//全部表示し終わった
	public boolean isEnd(){
		return _text.length() <= (int)_shown;
	}
	@Override
	public int zorder(){
		return _z;
	}
	@Override
	public void draw( Canvas c ){
		float size = _font._paint.getTextSize();
		float step = size * _rule._lineSpace;
		// The baseline is lowered by 0.35 of the size so the first line sits about centered on y;
		// e.g. size 28 with lineSpace 1.5 puts baselines at y+9.8 and y+51.8.
		float y = _y + size * 0.35f;
		for( String l : lines( _text.substring( 0, (int)_shown ) ) ){
			c.drawText( l, _x, y, _font._paint );
			y += step;
		}
	}
	//改行と一行の文字数で分割
	private ArrayList<String> lines( String s ){
		ArrayList<String> ret = new ArrayList<String>();
		// Limit -1 keeps trailing empty lines. Each line is then cut into chunks; e.g. 25
		// characters at 10 per line gives 10, 10 and 5.
		for( String l : s.split( "\n", -1 ) ){
			while( _rule._lineChars < l.length() ){
				ret.add( l.substring( 0, _rule._lineChars ) );
				l = l.substring( _rule._lineChars );
			}
			ret.add( l );
		}
		return ret;
	}
}
