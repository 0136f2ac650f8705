/*
 * Shows a paged 2x2 collection with two lists, friends (character numbers 2 and up) and the whole
 * food table, switched by the header tabs. _stage picks the list, and size, pageMax, setPage and
 * the tap handler all read it, so switching resets the page and rebuilds the header. Tapping a
 * cell opens a popup for that entry, and while it is open the cells, header and page bar get no
 * touch.
 */
package jp.brironor.scene;

import android.content.Context;

import java.util.ArrayList;

import com.app.base.Global;
import com.app.base.Sound;
import com.app.base.__Game;
import com.raldabex.ScriptDatachara;

import jp.brironor.parts.Background;
import jp.brironor.parts.BarTab;
import jp.pritelor.zukan.BarCont;
import jp.pritelor.zukan.BarZukanHeader;
import jp.pritelor.zukan.zukanParts;
import jp.pritelor.zukan.zukanPopup;
import jp.sokubaku.rumi.R;

import lib.system.Texture.RenderHelper;
import lib.system.core.FunctionalView;

/**
 * 図鑑。タブ1は友だち、タブ2は食べ物
 */
public class Scene04ZukanFriend extends _BaseScene {
	//1ページ(2x2)
	private static final int[]	X = { 170, 470, 170, 470 };
	private static final int[]	Y = { 260, 260, 590, 590 };
	
	private int					_stage = 1;
	private int					_page = 0;
	/**
	 * Filtered once at construction, keeping table order.
	 */
	private ArrayList<ScriptDatachara.DATA>	_friend = new ArrayList<ScriptDatachara.DATA>();
	
	private Background			_back = null;
	private BarZukanHeader		_header = null;
	private zukanParts[]		_cell = null;
	private zukanPopup			_popup = null;
	private BarCont				_cont = null;
	private BarTab				_tab = null;
	
	public Scene04ZukanFriend(  ){
		//友だちは2番から(1は主人公)
		for( int n = 0; n < Global._script._chara.size(); n++ ){
			if( 2 <= Global._script._chara.get( n ).number ){
				_friend.add( Global._script._chara.get( n ) );
			}
		}
	}
	//初期化
	@Override
	public void scene_boot( FunctionalView fm, RenderHelper screen ){
		Sound.instance().stop( R.raw.bgm00 );
		Sound.instance().stop( R.raw.bgm01 );
		Sound.instance().stop( R.raw.bgm02 );
		Sound.instance().play( R.raw.bgm03, true );
		Sound.instance().stop( R.raw.bgm04 );
		
		_back = new Background( screen, 5 );
		_header = new BarZukanHeader( screen, _stage );
		_cell = new zukanParts[ 4 ];
		for( int n = 0; n < 4; n++ ){
			_cell[ n ] = new zukanParts( screen );
		}
		_popup = new zukanPopup( screen );
		_cont = new BarCont( screen );
		_tab = new BarTab( screen, 4 );
		setPage();
	}
	//解放
	@Override
	public void scene_destroy(){
		_back.destroy();
		_header.destroy();
		for( zukanParts d : _cell ){
			d.destroy();
		}
		_popup.destroy();
		_cont.destroy();
		_tab.destroy();
	}
	@Override
	public void scene_resume( Context c ){
		super.scene_resume( c );
		if( c instanceof __Game ){	//__Gameからの呼び出しのみ
			((__Game)c).viewVisible( false, 1, 0, false );
		}
	}
	//定期処理
	@Override
	public void scene_update( FunctionalView fm, RenderHelper screen, long total ){
		//ポップアップ中は下を触れない
		int t = _popup.isOpen() ? 0 : _touch;
		if( _popup.update( total, _touch, _tx, _ty ) ){
			_popup.close();
		}
		//ヘッダーのタブで一覧を切り替え
		int s = _header.update( total, t, _tx, _ty );
		// 0 means no tab was tapped. Tapping the current tab again is ignored, so the page stays.
		if( s != 0 && s != _stage ){
			_stage = s;
			_page = 0;
			_header.destroy();
			_header = new BarZukanHeader( screen, _stage );
			setPage();
		}
		int r = _cont.update( total, t, _tx, _ty, _page, pageMax() );
		if( r == 1 && 0 < _page ){
			_page--;
			setPage();
		}
		// Forward stops at the last page. With an empty list pageMax is 0, so neither direction
		// moves.
		if( r == 2 && _page + 1 < pageMax() ){
			_page++;
			setPage();
		}
		for( int n = 0; n < 4; n++ ){
			_cell[ n ].update( total, X[ n ], Y[ n ] );
			if( _cell[ n ].chktap( t, _tx, _ty ) ){
				// Cells map to list indices, so this depends on setPage having filled cell n from
				// the same index.
				int i = _page * 4 + n;
				if( _stage == 1 ){
					_popup.setFriend( _friend.get( i ) );
				}else{
					_popup.setFood( Global._script._food.get( i ) );
				}
			}
		}
		//タブ
		_BaseScene S = _tab.update( total, _touch, _tx, _ty );
		if( S != null ){
			_changeScene = S;
		}
	}
	private int size(){
		return _stage == 1 ? _friend.size() : Global._script._food.size();
	}
	private int pageMax(){
		// Ceiling of size/4, e.g. 5 friends give 2 pages.
		return ( size() + 3 ) / 4;
	}
	//今のページを詰める
	private void setPage(){
		for( int n = 0; n < 4; n++ ){
			int i = _page * 4 + n;
			if( _stage == 1 ){
				_cell[ n ].setFriend( i < size() ? _friend.get( i ) : null );
			}else{
				_cell[ n ].setFood( i < size() ? Global._script._food.get( i ) : null );
			}
		}
	}
}
