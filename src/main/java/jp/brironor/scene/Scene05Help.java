/*
 * Shows the help screen: bgm00 plays, a background and tab bar are drawn, and the content itself
 * is the ad manager's web panel, turned on at resume. Only the tab bar is updated, and its choice
 * becomes the next scene.
 */
package jp.brironor.scene;

import android.content.Context;

import com.app.base.Sound;
import com.app.base.__Game;

import jp.brironor.parts.Background;
import jp.brironor.parts.BarTab;
import jp.sokubaku.rumi.R;

import lib.system.Texture.RenderHelper;
import lib.system.core.FunctionalView;

/**
 * ヘルプ。中身は広告管理のWebパネル
 */
public class Scene05Help extends _BaseScene {
	private Background		_back = null;
	private BarTab			_tab = null;
	
	//初期化
	@Override
	public void scene_boot( FunctionalView fm, RenderHelper screen ){
		// Stops every other music track, so only bgm00 plays here.
		Sound.instance().play( R.raw.bgm00, true );
		Sound.instance().stop( R.raw.bgm01 );
		Sound.instance().stop( R.raw.bgm02 );
		Sound.instance().stop( R.raw.bgm03 );
		Sound.instance().stop( R.raw.bgm04 );
		
		_back = new Background( screen, 4 );
		_tab = new BarTab( screen, 5 );
	}
	//解放
	@Override
	public void scene_destroy(){
		_back.destroy();
		_tab.destroy();
	}
	@Override
	public void scene_resume( Context c ){
		super.scene_resume( c );
		if( c instanceof __Game ){	//__Gameからの呼び出しのみ
			//Webパネルを出す(次のシーンのviewVisibleで消える)
			((__Game)c).viewVisible( true, 0, 0, false );
		}
	}
	//定期処理
	@Override
	public void scene_update( FunctionalView fm, RenderHelper screen, long total ){
		_BaseScene S = _tab.update( total, _touch, _tx, _ty );
		if( S != null ){
			_changeScene = S;
		}
	}
}
