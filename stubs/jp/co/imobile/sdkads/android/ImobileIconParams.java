/*
 * Stand-in for the i-mobile ad SDK's icon settings (see ImobileSdkAd); it only keeps them.
 */
package jp.co.imobile.sdkads.android;

public class ImobileIconParams {
	private int		_number = 0;
	private int		_width = 0;
	private boolean	_shadow = false;
	private boolean	_title = false;
	private String	_color = "";

	public void setIconNumber( int n ){ _number = n; }
	public void setIconTitleShadowEnable( boolean b ){ _shadow = b; }
	public void setIconTitleFontColor( String c ){ _color = c; }
	public void setIconTitleEnable( boolean b ){ _title = b; }
	public void setIconViewLayoutWidth( int w ){ _width = w; }
}
