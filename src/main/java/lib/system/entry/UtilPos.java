/*
 * Fits the fixed 640x1136 game area into the view with one uniform scale and centers it; e.g. a
 * 720x1280 view gives rg 1.125, ox 0 and oy 1.
 */
package lib.system.entry;

/**
 * ゲーム画面(640x1136)とビューの座標変換
 */
public class UtilPos {
	private static int		_viewW	= 640;
	private static int		_viewH	= 1136;

	/**
	 * ビューの実サイズを設定
	 */
	public static void setViewSize( int w, int h ){
		// Sizes of zero or less are ignored.
		if( 0 < w && 0 < h ){
			_viewW = w;
			_viewH = h;
		}
	}
	public static int gameScreenW(){
		return 640;
	}
	public static int gameScreenH(){
		return 1136;
	}
	//ゲーム座標からビュー座標への倍率
	public static float rg(){
		return Math.min( (float)_viewW / gameScreenW(), (float)_viewH / gameScreenH() );
	}
	//左の余白
	public static float ox(){
		return ( _viewW - gameScreenW() * rg() ) / 2;
	}
	//上の余白
	public static float oy(){
		return ( _viewH - gameScreenH() * rg() ) / 2;
	}
}
