/*
 * Scene that draws nothing and, on resume, picks the next scene from the player data. A pending
 * story illustration comes first. Otherwise, when no tutorial is running, the player's level is
 * matched against the tutorial script steps to start the meal, washing or cooking tutorial.
 * Tutorial types 1 and 2 lead to the game screen and type 3 to the field screen. With none of
 * these, the game screen is chosen.
 */
package jp.brironor.scene;

import android.content.Context;

import com.app.base.Global;
import com.app.base._PlayerData;
import com.app.base.__Game;
import com.raldabex.ScriptDatatutorial;

import lib.system.Texture.RenderHelper;
import lib.system.core.FunctionalView;

/**
 * ストーリー・チュートリアルの状況から次のシーンを選択
 */
public class Scene00FlowSelecter extends _BaseScene {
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
		
		boolean b = true;
		_PlayerData p = _PlayerData.instance();
		
		int id = p._storyStepLast+1;
		// b stays true until a scene is chosen, so each later block is skipped once an earlier one
		// has decided.
		if( b ){
			int chk = chkStoryStep();
			//未開放の挿絵を表示する
			if( p._storyStepLast <= chk ){
				_changeScene = new Scene01GameManga( c, id );
				b = false;
			}
		}
		if( b ){
			// The three level checks run in order, so if two tutorial entries share a step value,
			// the later assignment wins.
			if( p._tutorealType == 0 ){
				//ごはんあげる
				{
					ScriptDatatutorial.DATA d = Global._script._tutorial.search( "give_meal" );
					if( p._level == d.step ){
						p._tutorealStep = 1;
						p._tutorealType = 1;
					}
				}
				//お掃除
				{
					ScriptDatatutorial.DATA d = Global._script._tutorial.search( "wash_clean" );
					if( p._level == d.step ){
						p._tutorealStep = 1;
						p._tutorealType = 2;
					}
				}
				//料理開始
				{
					ScriptDatatutorial.DATA d = Global._script._tutorial.search( "make_meal" );
					if( p._level == d.step && p._open_make_meal == false ){
						p._tutorealStep = 1;
						p._tutorealType = 3;
					}
				}
			}
			if( 1 == p._tutorealType ){
				_changeScene = new Scene01Game( c );
				b = false;
			}
			if( 2 == p._tutorealType ){
				_changeScene = new Scene01Game( c );
				b = false;
			}
			if( 3 == p._tutorealType ){
				_changeScene = new Scene07Hatake();
				b = false;
			}
		}
		if( b ){
			_changeScene = new Scene01Game( c );
		}
	}
	//シーンポーズ処理
	@Override
	public void scene_pause( Context c ){
		super.scene_pause( c );
	}
}
