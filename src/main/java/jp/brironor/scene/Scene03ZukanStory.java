/*
 * Runs the story gallery in two modes chosen by the constructor argument. A negative value shows a
 * 2x2 grid of comic cells paged through the comic table, and any other value replays that comic's
 * pages. The mode is later told apart by whether _cell exists, so boot, destroy and update all
 * branch on it. Tapping a cell or finishing a replay opens a new instance of this scene.
 */
package jp.brironor.scene;

import android.content.Context;

import com.app.base.Global;
import com.app.base.Sound;
import com.app.base.__Game;

import jp.brironor.parts.Background;
import jp.brironor.parts.BarTab;
import jp.pritelor.story.BarStoryHeader;
import jp.pritelor.zukan.BarCont;
import jp.pritelor.zukan.zukanComicParts;
import jp.sokubaku.rumi.R;

import lib.system.Texture.E2dCharcter;
import lib.system.Texture.RenderHelper;
import lib.system.core.FunctionalView;
import lib.system.entry.UtilWithConext;

/**
 * ストーリー図鑑。-1は一覧、番号はそのストーリーを読み直す
 */
public class Scene03ZukanStory extends _BaseScene {
	//一覧の1ページ(2x2)
	private static final int[]	X = { 170, 470, 170, 470 };
	/**
	 * Cell centres in slot order: top-left, top-right, bottom-left, bottom-right.
	 */
	private static final int[]	Y = { 290, 290, 620, 620 };
	
	private int					_comic = -1;
	private int					_page = 0;
	private int					_max = 0;
	
	private Background			_back = null;
	private BarStoryHeader		_header = null;
	private zukanComicParts[]	_cell = null;
	private E2dCharcter			_img = null;
	private BarCont				_cont = null;
	private BarTab				_tab = null;
	
	public Scene03ZukanStory( int comic ){
		_comic = comic;
		if( _comic < 0 ){
			// Ceiling division by four cells; e.g. 9 comics give (9+3)/4 = 3 pages, and 0 comics
			// give 0.
			_max = ( Global._script._comic.size() + 3 ) / 4;
		}else{
			_max = Scene01GameManga.pageMax( UtilWithConext.staticContext(), comic );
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
		
		if( _comic < 0 ){
			_back = new Background( screen, 1 );
			_header = new BarStoryHeader( screen );
			_cell = new zukanComicParts[ 4 ];
			for( int n = 0; n < 4; n++ ){
				_cell[ n ] = new zukanComicParts( screen );
			}
			setPage();
		}else{
			_back = new Background( screen, 2 );
			_img = new E2dCharcter( screen, true );
			_img.path( "comic" + _comic + "_1.png" ).x( 320 ).y( 430 ).center( true ).scalex( 0.9f ).scaley( 0.9f ).zorder( 2000 );
		}
		_cont = new BarCont( screen );
		_tab = new BarTab( screen, 3 );
	}
	//解放
	@Override
	public void scene_destroy(){
		_back.destroy();
		if( _cell != null ){
			_header.destroy();
			for( zukanComicParts d : _cell ){
				d.destroy();
			}
		}else{
			_img.destroy();
		}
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
		int r = _cont.update( total, _touch, _tx, _ty, _page, _max );
		if( r == 1 && 0 < _page ){
			_page--;
			if( _cell != null ){
				setPage();
			}
		}
		if( r == 2 ){
			// Forward never passes the last page. In replay mode, a forward tap on the last page
			// returns to the list; in list mode it does nothing.
			if( _page + 1 < _max ){
				_page++;
				if( _cell != null ){
					setPage();
				}
			}else
			if( _cell == null ){
				//読み終わったら一覧へ
				_changeScene = new Scene03ZukanStory( -1 );
			}
		}
		if( _cell != null ){
			for( int n = 0; n < 4; n++ ){
				_cell[ n ].update( total, X[ n ], Y[ n ] );
				if( _cell[ n ].chktap( _touch, _tx, _ty ) ){
					// Opens the tapped comic by its number, not its list position. If several
					// cells report a tap in one frame, the last one becomes the next scene.
					_changeScene = new Scene03ZukanStory( Global._script._comic.get( _page * 4 + n ).number );
				}
			}
		}else{
			_img.path( "comic" + _comic + "_" + ( _page + 1 ) + ".png" );
		}
		//タブ
		_BaseScene S = _tab.update( total, _touch, _tx, _ty );
		if( S != null ){
			_changeScene = S;
		}
	}
	//一覧のページを詰める
	private void setPage(){
		for( int n = 0; n < 4; n++ ){
			// Slots past the end of the table get null; e.g. page 2 of 9 comics fills slot 0 with
			// comic index 8 and clears slots 1 to 3.
			int i = _page * 4 + n;
			_cell[ n ].setComic( i < Global._script._comic.size() ? Global._script._comic.get( i ) : null );
		}
	}
}
