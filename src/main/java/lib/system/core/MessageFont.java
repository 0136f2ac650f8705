/*
 * Wraps one anti-aliased Paint. MessagePacket sets text scale on it, so packets sharing a font
 * share that setting.
 */
package lib.system.core;

import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * 文字の色・大きさ・書体・揃え
 */
public class MessageFont {
	public final Paint	_paint = new Paint( Paint.ANTI_ALIAS_FLAG );

	public MessageFont( int col, int size, Typeface f, Paint.Align align ){
		_paint.setColor( col );
		_paint.setTextSize( size );
		_paint.setTypeface( f );
		_paint.setTextAlign( align );
	}
}
