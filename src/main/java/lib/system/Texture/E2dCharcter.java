/*
 * A sprite that adds itself to a RenderHelper when built and draws one bitmap from TextureManager,
 * scaled and placed by its fields. path holds one reference to the current image, and destroy
 * takes the sprite off the list and drops that reference. Setters return this so calls chain.
 */
package lib.system.Texture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * 一枚のスプライト
 */
public class E2dCharcter implements RenderHelper.Drawable {
	private RenderHelper	_screen = null;
	private final Paint		_paint = new Paint( Paint.FILTER_BITMAP_FLAG );
	private String			_path = "";
	private boolean			_visible = true;
	private boolean			_center = false;
	private int				_x = 0;
	private int				_y = 0;
	private int				_z = 0;
	/**
	 * -1 means the bitmap's own size is used.
	 */
	private int				_w = -1;
	private int				_h = -1;
	private float			_sx = 1.0f;
	private float			_sy = 1.0f;

	public E2dCharcter( RenderHelper screen, boolean visible ){
		_screen = screen;
		_visible = visible;
		screen.add( this );
	}
	public void destroy(){
		// A null screen marks a sprite that was already destroyed, so a second destroy does
		// nothing.
		if( _screen != null ){
			_screen.remove( this );
			_screen = null;
			path( "" );
		}
	}
	//画像の変更。""は何も描かない
	public E2dCharcter path( String file ){
		// The same name does nothing, so setting the path every frame keeps counts steady; a new
		// name takes a reference on the new file and releases the old one.
		if( !file.equals( _path ) ){
			TextureManager.instance().createTexture( file );
			TextureManager.instance().deleteTexture( _path );
			_path = file;
		}
		return this;
	}
	public E2dCharcter x( int x ){ _x = x; return this; }
	public E2dCharcter y( int y ){ _y = y; return this; }
	public E2dCharcter zorder( int z ){ _z = z; return this; }
	public E2dCharcter center( boolean b ){ _center = b; return this; }
	public E2dCharcter visible( boolean b ){ _visible = b; return this; }
	public E2dCharcter w( int w ){ _w = w; return this; }
	public E2dCharcter h( int h ){ _h = h; return this; }
	public E2dCharcter scalex( float s ){ _sx = s; return this; }
	public E2dCharcter scaley( float s ){ _sy = s; return this; }
	public E2dCharcter alpha( int a ){ _paint.setAlpha( a ); return this; }
	public int x(){ return _x; }
	public int y(){ return _y; }
	public String path(){ return _path; }
	public boolean visible(){ return _visible; }
	@Override
	public int zorder(){ return _z; }
	//描画される幅と高さ(画像が未読み込みなら0)
	public int width(){
		Bitmap b = TextureManager.instance().getTexture( _path );
		// This is zero until the bitmap has loaded, so sizes and hit tests shrink to nothing
		// meanwhile. E.g. a bitmap 200 px wide with scale 0.5 is 100.
		return b == null ? 0 : (int)( ( _w < 0 ? b.getWidth() : _w ) * _sx );
	}
	public int height(){
		Bitmap b = TextureManager.instance().getTexture( _path );
		return b == null ? 0 : (int)( ( _h < 0 ? b.getHeight() : _h ) * _sy );
	}
	@Override
	public void draw( Canvas c ){
		Bitmap b = TextureManager.instance().getTexture( _path );
		// Skipped while hidden or not yet loaded.
		if( _visible && b != null ){
			float w = width();
			float h = height();
			// Centered sprites use x,y as the middle; the others use it as the top left corner.
			float l = _center ? _x - w / 2 : _x;
			float t = _center ? _y - h / 2 : _y;
			c.drawBitmap( b, null, new RectF( l, t, l + w, t + h ), _paint );
		}
	}
}
