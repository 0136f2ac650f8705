/*
 * Bottom tab bar built from the "scene/tab.csv" layout, whose buttons are named "btn_tab1.png"
 * through "btn_tab5.png". The constructor stores the current tab number and swaps tab 2 to a
 * locked image while meal making is not open. Each frame, update highlights the current tab, reads
 * the name of the clicked button and turns it into a new scene object. It returns null when
 * nothing should change.
 */
package jp.brironor.parts;

import com.app.base._PlayerData;

import jp.brironor.scene.Scene00FlowToGame;
import jp.brironor.scene.Scene03ZukanStory;
import jp.brironor.scene.Scene04ZukanFriend;
import jp.brironor.scene.Scene05Help;
import jp.brironor.scene.Scene07Hatake;
import jp.brironor.scene._BaseScene;

import lib.screen.ScreenParts;
import lib.system.Texture.E2dButton;
import lib.system.Texture.RenderHelper;
import lib.system.entry.UtilPos;

/**
 * 下のタブ
 */
public class BarTab {
	private ScreenParts	_tab = null;
	private int			_current = -1;
	
	/**
	 * コンストラクタ
	 */
	public BarTab(RenderHelper screen, int stage ){
		int y = UtilPos.gameScreenH()-100;
		_tab = new ScreenParts( screen, "scene/tab.csv", 500, 0, y, null );
		_current = stage;
		
		_PlayerData p = _PlayerData.instance();
		if( p._open_make_meal == false ){
			//料理が未開放ならロック画を出す
			E2dButton b = _tab.getButton( "btn_tab2.png" );
			if( b != null ){
				b.path( "btn_tab2_off.png" );
			}
		}
	}
	/**
	 * デストラクタ
	 */
	public void destroy(){
		_tab.destroy();
	}
	/**
	 * 更新
	 */
	public _BaseScene update( long total, int step, int tx, int ty ){
		_BaseScene ret = null;
		//選択ボタン
		String currentButton = "btn_tab"+_current+".png";
		{
			//選択中ボタンの画像切り替え
			E2dButton b = _tab.getButton( currentButton );
			if( b != null ){
				b.path( "btn_tab"+_current+"_highlighted.png" );
			}
		}
		//クリックチェック
		String name = _tab.update( total, step, tx, ty );
 		// Clicking the tab already shown counts as no click. For example, tab 1 pressed on the
 		// game screen returns null.
 		if( name.equals( currentButton ) ){
			name = "";
		}
		//次のシーン決定
		if( name.equals( "btn_tab1.png" ) ){
			ret = new Scene00FlowToGame();
		}else
		if( name.equals( "btn_tab2.png" ) ){
			_PlayerData p = _PlayerData.instance();
			// Tab 2 yields no scene while the player data says meal making is closed, matching its
			// locked image.
			if( p._open_make_meal ){
				ret = new Scene07Hatake();
			}
		}else
		if( name.equals( "btn_tab3.png" ) ){
			ret = new Scene03ZukanStory(-1);
		}else
		if( name.equals( "btn_tab4.png" ) ){
			ret = new Scene04ZukanFriend();
		}else
		if( name.equals( "btn_tab5.png" ) ){
			ret = new Scene05Help();
		}
		//---------------------------------------------
		//戻り
		return ret;
	}
}
