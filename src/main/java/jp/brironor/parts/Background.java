/*
 * Loads one full-screen background image, chosen by a scene index, into the texture manager and
 * shows it as a sprite at the origin with z-order 9999. Destroy releases the sprite and then
 * unloads the same texture file.
 */
package jp.brironor.parts;

import lib.system.Texture.E2dCharcter;
import lib.system.Texture.RenderHelper;
import lib.system.Texture.TextureManager;

/**
 * 画像一枚絵背景
 */
public class Background {
	private E2dCharcter	_back = null;
	private String		_file = null;
	/**
	 * コンストラクタ
	 */
	public Background(RenderHelper screen, int scene) {
		//背景テクスチャ一覧
		String[] list = new String[] {
			"bg_70black.png"
		,	"bg_comic.png"
		,	"bg_comic_page.png"
		,	"bg_game.png"
		,	"bg_white.png"
		,	"bg_zukan1.png"
		,	"bg_zukan2.png"
		,	"food_bg_foodf.png"
		,	"shuka_bg.png"
		};
		// The index picks the file name. For example, scene 3 gives "bg_game.png". An index of 9
		// or more leaves both fields null.
		if( scene < list.length ){
			_file = list[ scene ];
			TextureManager.instance().createTexture( _file );	//背景テクスチャ読み込み
			_back = new E2dCharcter( screen, true );
			_back.path(_file).x(0).y(0).zorder( 9999 );
		}else{
			new RuntimeException( "Background_Create_error " );
		}
	}
	/**
	 * デストラクタ
	 */
	public void destroy(){
		//背景テクスチャ削除
		_back.destroy();
		TextureManager.instance().deleteTexture( _file );
	}
	
}
