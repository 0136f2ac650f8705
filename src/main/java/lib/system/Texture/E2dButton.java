/*
 * An image that turns a touch inside its bounds into a latched tap, read with chkTap and cleared
 * with resetTap.
 */
package lib.system.Texture;

/**
 * 画像ボタン。x,yは中心
 */
public class E2dButton {
	private final E2dCharcter	_image;
	private boolean				_enable = true;
	private boolean				_tap = false;

	public E2dButton( RenderHelper screen, String file, boolean visible, int x, int y, int z, float scale ){
		_image = new E2dCharcter( screen, visible );
		_image.path( file ).x( x ).y( y ).zorder( z ).center( true ).scalex( scale ).scaley( scale );
	}
	public void destroy(){
		_image.destroy();
	}
	public E2dButton path( String file ){
		_image.path( file );
		return this;
	}
	public E2dButton visible( boolean b ){
		_image.visible( b );
		return this;
	}
	public E2dButton enable( boolean b ){
		_enable = b;
		return this;
	}
	public E2dCharcter image(){
		return _image;
	}
	/**
	 * t==1 で画像の内側をタッチしたら押されたことにする
	 */
	public void update( long total, int t, int tx, int ty ){
		// Disabled or hidden buttons ignore touches.
		if( 1 == t && _enable && _image.visible() ){
			int w = _image.width() / 2;
			int h = _image.height() / 2;
			// The hit area is a strict half-size box around the center; e.g. a 100x60 image at
			// (320,500) takes (369,529) but not (370,500).
			if( Math.abs( tx - _image.x() ) < w && Math.abs( ty - _image.y() ) < h ){
				// Nothing here clears the flag; it stays set until resetTap.
				_tap = true;
			}
		}
	}
	public boolean chkTap(){
		return _tap;
	}
	public void resetTap( int n ){
		_tap = false;
	}
}
