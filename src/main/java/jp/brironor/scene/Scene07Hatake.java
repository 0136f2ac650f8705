/*
 * Runs the cooking screen, with one row per food unlocked at the player's level when the scene was
 * built; each row shows price, time, stock and a countdown. Tapping an idle row spends gold and
 * stamps the start time, and tapping a finished row adds one to stock. Every change is saved at
 * once and again on pause. _act feeds the cooking tutorial, which blocks touches under its message
 * and blocks tab changes until it ends.
 */
package jp.brironor.scene;

import android.content.Context;
import android.graphics.Paint;

import java.util.ArrayList;

import com.app.base.Global;
import com.app.base.Sound;
import com.app.base._PlayerData;
import com.app.base.__Game;
import com.raldabex.ScriptDatafood;

import jp.brironor.parts.Background;
import jp.brironor.parts.BarTab;
import jp.brironor.parts.Mes;
import jp.pritelor.game.TutorialMes;
import jp.sokubaku.rumi.R;

import lib.system.Texture.E2dButton;
import lib.system.Texture.E2dCharcter;
import lib.system.Texture.RenderHelper;
import lib.system.core.FunctionalView;

/**
 * 料理。ゴールドで作り始め、時間が経ったらタップで在庫へ
 */
public class Scene07Hatake extends _BaseScene {
	private Context				_context = null;
	private Background			_back = null;
	private BarTab				_tab = null;
	private TutorialMes			_tmes = null;
	private Mes					_gold = null;
	
	private ArrayList<ScriptDatafood.DATA>	_food = new ArrayList<ScriptDatafood.DATA>();
	private E2dButton[]			_row = null;
	private E2dCharcter[]		_img = null;
	private Mes[]				_mes = null;
	
	/**
	 * Never reset once set, so the tutorial always sees the most recent action.
	 */
	private int					_act = 0;	//1:作り始めた 2:在庫に入れた
	
	public Scene07Hatake(  ){
		//レベルで開いている食べ物
		for( int n = 0; n < Global._script._food.size(); n++ ){
			ScriptDatafood.DATA d = Global._script._food.get( n );
			// The list is fixed here, so a level gained while the scene is open adds no rows until
			// the scene is rebuilt.
			if( d.level <= _PlayerData.instance()._level ){
				_food.add( d );
			}
		}
	}
	//初期化
	@Override
	public void scene_boot( FunctionalView fm, RenderHelper screen ){
		Sound.instance().stop( R.raw.bgm00 );
		Sound.instance().stop( R.raw.bgm01 );
		Sound.instance().stop( R.raw.bgm02 );
		Sound.instance().stop( R.raw.bgm03 );
		Sound.instance().play( R.raw.bgm04, true );
		
		_back = new Background( screen, 8 );
		_tab = new BarTab( screen, 2 );
		_tmes = new TutorialMes( screen );
		_gold = new Mes( screen, 2000, 0xFF422521, 40, Paint.Align.CENTER, 20, 0f );
		_gold.setPos( 320, 60 );
		
		int size = _food.size();
		_row = new E2dButton[ size ];
		_img = new E2dCharcter[ size ];
		_mes = new Mes[ size ];
		for( int n = 0; n < size; n++ ){
			// Rows are 175 pixels apart starting from y 190, e.g. the third row sits at 540.
			int y = 190 + n * 175;
			_row[ n ] = new E2dButton( screen, "hatake_list.png", true, 320, y, 2000, 1.0f );
			_img[ n ] = new E2dCharcter( screen, true );
			// The image name adds a "0" before the food number, e.g. number 3 gives
			// img_store_03.png.
			_img[ n ].path( "img_store_0" + _food.get( n ).number + ".png" ).x( 110 ).y( y ).center( true ).scalex( 0.5f ).scaley( 0.5f ).zorder( 1999 );
			_mes[ n ] = new Mes( screen, 1999, 0xFF422521, 30, Paint.Align.LEFT, 20, 0f );
			_mes[ n ].setPos( 200, y - 36 );
		}
	}
	//解放
	@Override
	public void scene_destroy(){
		_back.destroy();
		_tab.destroy();
		_tmes.destroy();
		_gold.destroy();
		for( int n = 0; n < _row.length; n++ ){
			_row[ n ].destroy();
			_img[ n ].destroy();
			_mes[ n ].destroy();
		}
	}
	@Override
	public void scene_resume( Context c ){
		super.scene_resume( c );
		// The context is held only between resume and pause, and the saves made in update use it.
		_context = c;
		if( c instanceof __Game ){	//__Gameからの呼び出しのみ
			((__Game)c).viewVisible( false, 1, 0, false );
		}
	}
	@Override
	public void scene_pause( Context c ){
		super.scene_pause( c );
		_context = null;
		if( c instanceof __Game ){	//__Gameからの呼び出しのみ
			_PlayerData.instance().save( c );
		}
	}
	//定期処理
	@Override
	public void scene_update( FunctionalView fm, RenderHelper screen, long total ){
		long now = System.currentTimeMillis();
		_PlayerData p = _PlayerData.instance();
		
		//チュートリアル。メッセージを閉じたタップは下に通さない
		_tmes.setStep( p._tutorealType, p._tutorealStep );
		// Read before tutorialUpdate, so the tap that closes the message is also swallowed.
		boolean mes = _tmes.isVisible();
		tutorialUpdate( total );
		if( mes ){
			_touch = 0;
		}
		for( int n = 0; n < _row.length; n++ ){
			ScriptDatafood.DATA d = _food.get( n );
			_PlayerData.FoodState s = p._foodstate[ d.number ];
			// d.time is in minutes, e.g. 5 gives 300000 ms.
			long time = d.time * 60000L;
			_row[ n ].update( total, _touch, _tx, _ty );
			if( _row[ n ].chkTap() ){
				_row[ n ].resetTap( 1 );
				// A _makeTime of 0 marks an idle row. Starting needs enough gold and stock below
				// the food's max; otherwise the tap does nothing.
				if( s._makeTime == 0 ){
					//作り始める
					if( d.price <= p._gold && s._stock < d.max ){
						p._gold -= d.price;
						s._makeTime = now;
						_act = 1;
						p.save( _context );
					}
				}else
				if( time <= now - s._makeTime ){
					//できあがりを在庫へ
					s._stock++;
					s._haveFood = true;
					s._makeTime = 0;
					_act = 2;
					p.save( _context );
				}
			}
			String st = "つくれます";
			if( s._makeTime != 0 ){
				long left = time - ( now - s._makeTime );
				// Rounds up to whole minutes, e.g. 61000 ms left shows 2 minutes. At zero or below
				// it shows the finished text.
				st = ( 0 < left ) ? "あと" + ( left + 59999 ) / 60000 + "分" : "できあがり！";
			}
			_mes[ n ].setMes( d.name + "\n" + d.price + "ゴールド  " + d.time + "分\nざいこ " + s._stock + "/" + d.max + "  " + st );
			_mes[ n ].update( total );
		}
		_gold.setMes( "ゴールド " + p._gold );
		_gold.update( total );
		//タブ
		_BaseScene S = _tab.update( total, _touch, _tx, _ty );
		if( S != null ){
			if( _tmes.isTutorial() == false ){//チュートリアル中は移動しない
				_changeScene = S;
			}
		}
	}
	//料理チュートリアル(type 3)
	private void tutorialUpdate( long total ){
		_PlayerData p = _PlayerData.instance();
		// The step is read before the changes below, so one call moves at most one step; e.g. step
		// 1 goes to 2, and the step 2 check still sees 1.
		int step = p._tutorealStep;
		if( _tmes.update( total, _touch, _tx, _ty ) && 3 == p._tutorealType ){
			//開始メッセージを閉じたら料理を開放
			if( 1 == step ){
				p._open_make_meal = true;
				p._tutorealStep = 2;
			}
			//作り始めたら
			if( 2 == step && 1 == _act ){
				p._tutorealStep = 3;
			}
			//在庫に入れたら
			if( 3 == step && 2 == _act ){
				p._tutorealStep = 4;
			}
			//終了
			if( 4 == step ){
				p._tutorealType = 0;
				p._tutorealStep = 0;
			}
		}
	}
}
