/*
 * Splash screen that shows the "scene/splash.csv" layout and runs a short load sequence. It counts
 * frames up to 100, then calls Global.create once. After that it waits frame by frame until the
 * texture manager reports its textures ready, and only then queues the flow selector scene.
 */
package jp.brironor.scene;

import android.content.Context;

import com.app.base.Global;
import com.app.base.__Game;

import lib.screen.ScreenParts;
import lib.system.Texture.RenderHelper;
import lib.system.Texture.TextureManager;
import lib.system.core.FunctionalView;
import lib.system.view.Iscene;

/**
 * スプラッシュ画面
 */
public class Scene00Splash extends Iscene {
	private int				_step = 0;
	private ScreenParts		_screen = null;
	//初期化
	@Override
	public void scene_boot( FunctionalView fm, RenderHelper screen ){
		_screen = new ScreenParts( screen, "scene/splash.csv", 8000, 0, 0, null );
	}
	//解放
	@Override
	public void scene_destroy(){
		_screen.destroy();
	}
	@Override
	public void scene_pause( Context c ){
		super.scene_pause( c );
	}
	@Override
	public void scene_resume( Context c ){
		super.scene_resume( c );
		
		if( c instanceof __Game ){	//__Gameからの呼び出しのみ
			//レイアウト表示/非表示
			__Game act = (__Game)c;
			act.viewVisible( false, 0, 0, false );
		}
		
	}
	//定期処理
	@Override
	public void scene_update( FunctionalView fm, RenderHelper screen, long total ){
		_screen.update( total, _touch, _tx, _ty );
		//ロード演出
		if( _step < 100 ){
			_step++;
		}
		// Moving _step to 101 at once stops Global.create from running again. At 102 neither
		// branch matches, so the scene change is queued only once.
		if( 100 == _step ){
			_step = 101;
			Global.create();
		}else
		if( 101 == _step ){
			if( TextureManager.instance().chkTexSafe() ) {
				_step = 102;
				//次のシーン(スクリプト読み込みなど時間が掛かるものはsplashで処理)
				_changeScene = new Scene00FlowSelecter();
			}
		}
	}
}
