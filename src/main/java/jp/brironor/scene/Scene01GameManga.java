/*
 * Shows one story's comic page by page while bgm02 plays, with the page count taken from asset
 * files found at construction. When the reader steps past the last page, it marks the comic as
 * seen, records it as the last story step, saves, and moves to Scene00FlowSelecter.
 */
package jp.brironor.scene;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

import com.app.base.Sound;
import com.app.base._PlayerData;
import com.app.base.__Game;

import jp.brironor.parts.Background;
import jp.pritelor.zukan.BarCont;
import jp.sokubaku.rumi.R;

import lib.system.Texture.E2dCharcter;
import lib.system.Texture.RenderHelper;
import lib.system.core.FunctionalView;

/**
 * 新しいストーリーの漫画
 */
public class Scene01GameManga extends _BaseScene {
	private Context			_context = null;
	private int				_id = 0;
	private int				_page = 0;
	private int				_max = 0;
	
	private Background		_back = null;
	private E2dCharcter		_img = null;
	private BarCont			_cont = null;
	
	public Scene01GameManga( Context c, int id ){
		_context = c;
		_id = id;
		_max = pageMax( c, id );
	}
	/**
	 * comic{id}_{k}.png がkが1から続くだけのページ数
	 */
	static int pageMax( Context c, int id ){
		int n = 0;
		try{
			List<String> l = Arrays.asList( c.getAssets().list( "" ) );
			while( l.contains( "comic" + id + "_" + ( n + 1 ) + ".png" ) ){
				n++;
			}
		}catch( Exception e ){
		}
		return n;
	}
	//初期化
	@Override
	public void scene_boot( FunctionalView fm, RenderHelper screen ){
		Sound.instance().stop( R.raw.bgm00 );
		Sound.instance().stop( R.raw.bgm01 );
		Sound.instance().play( R.raw.bgm02, true );
		Sound.instance().stop( R.raw.bgm03 );
		Sound.instance().stop( R.raw.bgm04 );
		
		_back = new Background( screen, 2 );
		// 600x900のページを0.9倍でy430中心に(BarContの上まで)
		_img = new E2dCharcter( screen, true );
		_img.path( "comic" + _id + "_1.png" ).x( 320 ).y( 430 ).center( true ).scalex( 0.9f ).scaley( 0.9f ).zorder( 2000 );
		_cont = new BarCont( screen );
	}
	//解放
	@Override
	public void scene_destroy(){
		_back.destroy();
		_img.destroy();
		_cont.destroy();
	}
	@Override
	public void scene_resume( Context c ){
		super.scene_resume( c );
		// Requests no web panel and zero for both ad counts while the comic is shown.
		if( c instanceof __Game ){	//__Gameからの呼び出しのみ
			((__Game)c).viewVisible( false, 0, 0, false );
		}
	}
	//定期処理
	@Override
	public void scene_update( FunctionalView fm, RenderHelper screen, long total ){
		// A result of 1 steps back, stopping at the first page, and 2 steps forward, as handled
		// below.
		int r = _cont.update( total, _touch, _tx, _ty, _page, _max );
		if( r == 1 && 0 < _page ){
			_page--;
		}
		if( r == 2 ){
			_page++;
			// With _max at 0 the first forward tap finishes at once. _comic[_id] requires _id to
			// be no larger than the largest comic number.
			if( _max <= _page ){
				//見たことにして次へ
				_PlayerData p = _PlayerData.instance();
				p._comic[ _id ] = true;
				p._storyStepLast = _id;
				p.save( _context );
				_changeScene = new Scene00FlowSelecter();
				return;
			}
		}
		_img.path( "comic" + _id + "_" + ( _page + 1 ) + ".png" );
	}
}
