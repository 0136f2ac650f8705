/*
 * Scene with no drawing or update work. On resume it hides the layout when the context is the game
 * activity, then queues the main game scene. BarTab returns this scene for tab 1.
 */
package jp.brironor.scene;

import android.content.Context;

import com.app.base.__Game;

import lib.system.Texture.RenderHelper;
import lib.system.core.FunctionalView;

/**
 * ゲーム画面に移動する
 */
public class Scene00FlowToGame extends _BaseScene {
	//初期化
	@Override
	public void scene_boot( FunctionalView fm, RenderHelper screen ){
	}
	//解放
	@Override
	public void scene_destroy(){
	}
	//定期処理
	@Override
	public void scene_update( FunctionalView fm, RenderHelper screen, long total ){
	}
	//シーン再開処理
	@Override
	public void scene_resume( Context c ){
		super.scene_resume( c );
		
		if( c instanceof __Game ){
			__Game act = (__Game)c;
			act.viewVisible( false, 0, 0, false );
		}
		
		_changeScene = new Scene01Game( c );
		
	}
	//シーンポーズ処理
	@Override
	public void scene_pause( Context c ){
		super.scene_pause( c );
	}
}
