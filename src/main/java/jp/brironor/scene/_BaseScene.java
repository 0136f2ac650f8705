/*
 * Base class for the game scenes, adding a level-based story check on top of Iscene.
 */
package jp.brironor.scene;

import com.app.base.Global;
import com.app.base._PlayerData;
import com.raldabex.ScriptDatacomic;

import lib.system.view.Iscene;

/**
 * ゲームのシーンの基底
 */
public abstract class _BaseScene extends Iscene {
	/**
	 * レベルで開放されている一番大きいコミック番号-1
	 */
	public int chkStoryStep(){
		int level = _PlayerData.instance()._level;
		int ret = 0;
		for( int n = 0; n < Global._script._comic.size(); n++ ){
			ScriptDatacomic.DATA d = Global._script._comic.get( n );
			if( d.level <= level && ret < d.number ){
				ret = d.number;
			}
		}
		// E.g. unlocked numbers 1 to 3 give 2; if none is unlocked the result is -1.
		return ret - 1;
	}
}
