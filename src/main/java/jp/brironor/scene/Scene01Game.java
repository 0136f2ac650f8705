/*
 * Main game screen that builds the background, tool buttons, food bar, header, tab bar, story
 * button, hero, friends, coins and room dirt on boot and destroys them on teardown. Each frame it
 * decays hunger, wash and room values by real time, advances the tutorial and reads tool and food
 * input. It then applies the chosen tool state to all characters, updates them, and turns a tab
 * click into a scene change unless a tutorial is running. Resume loads room data; pause saves it
 * along with the player data.
 */
package jp.brironor.scene;

import android.content.Context;
import android.graphics.Typeface;

import com.app.base.Global;
import com.app.base.Sound;
import com.app.base._PlayerData;
import com.app.base.__Game;
import com.raldabex.ScriptDatalevel;
import com.raldabex.ScriptDatatime;
import com.raldabex.ScriptDatatutorial;

import jp.brironor.parts.Background;
import jp.brironor.parts.BarTab;
import jp.pritelor.game.BarFood;
import jp.pritelor.game.BarHeader;
import jp.pritelor.game.CoinManager;
import jp.pritelor.game.HeyaYogore;
import jp.pritelor.game.HumanBase;
import jp.pritelor.game.HumanFriend;
import jp.pritelor.game.HumanHero;
import jp.pritelor.game.TutorialMes;
import jp.pritelor.story.BarStoryStepButton;
import jp.sokubaku.rumi.R;

import lib.screen.ScreenParts;
import lib.system.Texture.RenderHelper;
import lib.system.core.FunctionalView;

/**
 * 메인 화면
 */
public class Scene01Game extends _BaseScene {
	private Context				_context = null;
	private boolean				isOpen = false;
	private Typeface			_type = null;
	
	private Background			_back = null;
	private ScreenParts			_tool = null;
	private BarTab				_tab = null;
	private BarHeader			_header = null;
	private BarFood				_food = null;
	private BarStoryStepButton	_button = null;
	
	private HumanHero			_hero = null;
	private HumanBase[]			_friend = null;
	
	private CoinManager			_coin = null;
	private TutorialMes			_tmes = null;
	private HeyaYogore			_heya = null;
	
	private int				_selectTool = 0;
	private int				_toolFlg = 0;
	private int				_foodSelect = 0;
	
	private int				_hungryWait = 0;
	
	/**
	 * constructor
	 */
	public Scene01Game( Context c ){
		// The font is read from assets at construction because scene_boot passes it to the hero.
		_type = Typeface.createFromAsset( c.getAssets(), "rounded-x-mplus-1p-black.ttf" );
	}
	//초기화
	@Override
	public void scene_boot( FunctionalView fm, RenderHelper screen ){
		//게임 BGM 로딩..
		Sound.instance().stop( R.raw.bgm00 );
		// Only bgm01 plays, looping. The other tracks are stopped so music from an earlier scene
		// does not continue.
		Sound.instance().play( R.raw.bgm01, true );
		Sound.instance().stop( R.raw.bgm02 );
		Sound.instance().stop( R.raw.bgm03 );
		Sound.instance().stop( R.raw.bgm04 );
	
		// Index 3 selects the game background from Background's list.
		_back = new Background( screen, 3 );
		_tool = new ScreenParts( screen, "scene/Scene01Game.csv", 2500, 0, -2, null );
		_food = new BarFood( screen );
		_header = new BarHeader( screen );
		// Tab 1 marks this screen as the current tab, so clicking it again does nothing.
		_tab = new BarTab( screen, 1 );
		_button = new BarStoryStepButton( screen );
		
		_hero = new HumanHero( screen, _type );
		_coin = new CoinManager( screen );
		_tmes = new TutorialMes( screen );
		_heya = new HeyaYogore( screen );
		
		//friend..
		addFriend( screen );
	}
	
	@Override
	public void scene_destroy(){
		_back.destroy();
		_tool.destroy();
		_food.destroy();
		_header.destroy();
		_tab.destroy();
		_button.destroy();
		_hero.destroy();
		_coin.destroy();
		_tmes.destroy();
		_heya.destroy();
		destroyFriend();
	}
	@Override
	public void scene_resume( Context c ){
		super.scene_resume( c );
		// The context is held only between resume and pause. toolSelect skips the layout toggling
		// while it is null.
		_context = c;
		if( _context instanceof __Game ){	//__Game로부터 호출할때만
			//레이아웃 표시/미표시
			((__Game)_context).viewVisible( false, 1, 0, false );
			// isOpen is reset to match the closed layout just set, so the next differing
			// toolRunning value switches it again.
			isOpen = false;
		}
		// Room dirt state is reloaded on each resume, pairing with the save in scene_pause.
		_heya.load( c );
	}
	@Override
	public void scene_pause( Context c ){
		super.scene_pause( c );
		_context = null;
		if( c instanceof __Game ){	//__Game로부터 호출할때만
			__Game act = (__Game)c;
			// Player data and room state are saved only when the context is the game activity.
			_PlayerData.instance().save( act );
			_heya.save( c );
		}
	}
	//정기 처리
	@Override
	public void scene_update( FunctionalView fm, RenderHelper screen, long total ){
		long sysTime = System.currentTimeMillis();
		
		int chk = chkStoryStep();
		_PlayerData p = _PlayerData.instance();
		// This flag reaches toolSelect as wall and also goes to every character update. While it
		// is true, the story button is enabled and the food, wash and clean inputs are locked.
		boolean b = ( p._storyStepLast <= chk );	//true일 때 다음 스토리 진행 할 수 있습니다.
		
		// Decay runs before the tutorial, so the tutorial can overwrite the just-decayed values
		// with its fixed ones in the same frame.
		stateUpdate( sysTime );
		tutorialUpdate( sysTime, total );
		
		//튜토리얼 표시일때 입력제한
		if( _tmes.isVisible() == true ){
			// Clearing the touch here removes the tap for everything later this frame: header,
			// tools, hero and tabs.
			_touch = 0;
		}
		//ヘッダーバー更新
		{
			int tgt = _hero.levelGage();
			_header.update( total, _touch, _tx, _ty, tgt );
		}
		_coin.update( total );
		// The last argument is true only during the meal tutorial, type 1.
		_heya.update( sysTime, total, 1 == _PlayerData.instance()._tutorealType );//튜토리얼만
		
		//ツールの入力
		toolSelect( total, b );
		//操作キャラ以外のツール操作反映
		updateToolAction( total );
		//おなかすいた移動壁
		_hero.hitEatWall( _friend );
		//イベント壁
		_hero.hitEventWall( _friend );
		//主人公の更新
		int mod = _hero.update( _friend, sysTime, total, _touch, _tx, _ty, _heya, _coin, b );
		// When the hero update returns 0, the hero's talk handles the tap and the tool flag goes
		// back to 0. toolSelect treats 0 as idle and allows input again.
		if( mod == 0 ){
			_hero.updateTalk( total, _touch, _tx, _ty );
			_toolFlg = 0;
		}
		//友達
		if( _friend != null ){
			for( HumanBase d : _friend ){
				if( d != null ){
					// Friends get zero touch values, so only the hero reacts to taps.
					d.update( _friend, sysTime, total, 0, 0, 0, _heya, _coin, b );
				}
			}
		}
		//タブ
		_BaseScene S = _tab.update( total, _touch, _tx, _ty );
		if( S != null ){
			// During a tutorial the tab click is dropped and the scene stays.
			if( _tmes.isTutorial() == false ){//튜토리어 진행 중에는 이동 안됨.
				_changeScene = S;
			}
		}
		
	}
	//対象のキャラの状態をツールごとに変化させる
	private void updateToolAction( long total ){
		//レベルアップしたり満腹度が0以下になると状態を変化させる
		{
			// Tool codes used here: 0 idle, 2 food, 3 wash, 4 clean, 5 level up, 6 hungry. A
			// level-up requests 5 even while a tool runs; it only takes effect from idle or
			// hungry.
			if( _hero.chkLvup() == true ){
				_selectTool = 5;	//プレイヤーのレベルアップ
			}
			if( _toolFlg == 0 ){
				//空腹度が0以下
				if( _PlayerData.instance()._onaka == 0 ){
					// With hunger at 0 and the hero idle, the wait counts down each frame.
					// Starting from 0 it reaches -1 on the first frame, so state 6 is requested at
					// once, then again every 501 frames while hunger stays at 0.
					_hungryWait--;
					if( _hungryWait < 0 ){
						_hungryWait = 500;
						_selectTool = 6;	//空腹
					}
				}
				// Wash, clean and food requests are cancelled with a spoken line when the matching
				// value is already at its maximum of 5.
				if( 3 == _selectTool ){
					//洗濯の度合いが最大
					if( 5 <= _PlayerData.instance()._yogore ){
						_hero.talk( total, "wash_no_need" );
						_selectTool = 0;
					}
				}
				if( 4 == _selectTool ){
					//掃除の度合いが最大
					if( 5 <= _PlayerData.instance()._heya ){
						_hero.talk( total, "clean_no_need" );
						_selectTool = 0;
					}
				}
				if( 2 == _selectTool ){
					//おなかいっぱい
					if( 5.0f <= _PlayerData.instance()._onaka ){
						_hero.talk( total, "full" );
						_selectTool = 0;
					}
				}
			}
		}
		// A request takes effect only from idle, or from hungry to a non-idle request; otherwise
		// it is dropped. For example, flag 3 with request 5 stays 3. The request is cleared either
		// way, so it lasts one frame.
		if( _selectTool != _toolFlg ){
			boolean b = false;
			//アイドルからの変化
			b = b || ( _toolFlg == 0 );
			//空腹からの変化
			b = b || ( (6 == _toolFlg) && (_selectTool != 0) );
			if( b ){
				_toolFlg = _selectTool;
				//主人公の状態変化
				_hero.setState( _toolFlg, _foodSelect );
				//サブキャラ変化
				if( _friend != null ){
					for( HumanBase d : _friend ){
						if( d != null ){
							d.setState( _toolFlg, _foodSelect );
						}
					}
				}
			}
			_selectTool = 0;
		}
	}
	//関連するステータス状況
	private void stateUpdate( long sysTime ){
		int size = 0;
		_PlayerData p = _PlayerData.instance();
		long post = 0;
		ScriptDatatime.DATA d = null;
		
		// Entries with id "hungry", "wash" or "clean" give, in fields v1 to v5, the minutes each
		// level lasts.
		size = Global._script._time.size();
		for( int n = 0; n < size; n++ ){
			//DataBase List
			d = Global._script._time.get( n );
			//おなか
			if( d.id.equals( "hungry" ) == true ){
				//経過時間
				post = sysTime - p._realTimeOnaka;
				//満腹度取得
				int last = (int)p._onaka;
				//vを取得
				long v = 0;
				// Hunger is truncated, so 2.5 reads as level 2. At level 0, v stays 0, any elapsed
				// time triggers a drop, and the clamp below puts the value back to 0 with the
				// timer set to now.
				if( last == 5 ){ v = d.v5; }
				if( last == 4 ){ v = d.v4; }
				if( last == 3 ){ v = d.v3; }
				if( last == 2 ){ v = d.v2; }
				if( last == 1 ){ v = d.v1; }
				// Once more milliseconds than that have passed since the stored time, the level
				// drops by one and the timer moves forward by exactly v, so leftover time carries
				// over. For example, hunger 3 with v3 = 30 gives 1,800,000 ms. After 1,900,000 ms
				// hunger becomes 2, with 100,000 ms already counted toward the next step. At most
				// one step per entry happens per frame.
				v *= 60000;
				if( v < post ){
					//更新
					p._realTimeOnaka += v;
					p._onaka -= 1.0f;
					//マイナス防止
					if( p._onaka < 0.0f ){
						p._onaka = 0.0f;
						p._realTimeOnaka = sysTime;	//補正
					}
				}
			}
			//洗濯
			if( d.id.equals( "wash" ) == true ){
				//経過時間
				post = sysTime - p._realTimeYogore;
				//汚れ度取得
				int last = p._yogore;
				//vを取得
				long v = 0;
				if( last == 5 ){ v = d.v5; }
				if( last == 4 ){ v = d.v4; }
				if( last == 3 ){ v = d.v3; }
				if( last == 2 ){ v = d.v2; }
				if( last == 1 ){ v = d.v1; }
				v *= 60000;
				// Same stepping as hunger, using the wash timer and the integer dirt level.
				if( v < post ){
					//更新
					p._realTimeYogore += v;
					p._yogore--;
					//マイナス防止
					if( p._yogore < 0 ){
						p._yogore = 0;
						p._realTimeYogore = sysTime;	//補正
					}
				}
			}
			//掃除
			if( d.id.equals( "clean" ) == true ){
				//経過時間
				post = sysTime - p._realTimeHeya;
				//部屋の状態取得
				int last = p._heya;
				//vを取得
				long v = 0;
				if( last == 5 ){ v = d.v5; }
				if( last == 4 ){ v = d.v4; }
				if( last == 3 ){ v = d.v3; }
				if( last == 2 ){ v = d.v2; }
				if( last == 1 ){ v = d.v1; }
				v *= 60000;
				// Same stepping again, using the room timer and room level.
				if( v < post ){
					//更新
					p._realTimeHeya += v;
					p._heya--;
					//マイナス防止
					if( p._heya < 0 ){
						p._heya = 0;
						p._realTimeHeya = sysTime;	//補正
					}
				}
			}
		}
		//信頼度(12時間ごとに減少)
		{
			//経過時間
			post = sysTime - p._realTimeSinrai;
			//信頼度取得
			int last = p._sinrai;
			//vを取得
			long v = 1000*60*60*12;//１２時間
			// Trust drops by 7 for each full 12 hours, one step per frame. The drop is skipped
			// when the advanced timer equals 0.
			if( v < post ){
				//更新
				p._realTimeSinrai += v;
				if( 0 != p._realTimeSinrai ){
					p._sinrai = last - 7;
					//マイナス防止
					if( p._sinrai < 0 ){
						// Clamping to 0 also resets the timer to now, discarding the leftover
						// time.
						p._sinrai = 0;
						p._realTimeSinrai = sysTime;	//補正
					}
				}
			}
		}
	}
	private void tutorialUpdate( long sysTime, long total ){
		_PlayerData p = _PlayerData.instance();
		
		int type = p._tutorealType;
		int step = p._tutorealStep;
		
		// The message gets the type and step read before any change, so a step advanced below
		// shows on the next frame.
		_tmes.setStep( type, step );
		boolean b = _tmes.update( total, _touch, _tx, _ty );
		// Steps advance only on frames where the tutorial message update returns true.
		if( b == true ){
			//ご飯の時
			if( 1 == type ){
				// While the meal tutorial runs, all timers are pinned to now and room and wash are
				// held at 5, so nothing decays. Step 1 empties hunger, step 2 waits for the food
				// tool, step 3 waits for the level to pass the "give_meal" step, and step 4 ends
				// the tutorial.
				p._realTimeOnaka = sysTime;
				p._realTimeHeya = sysTime;
				p._realTimeYogore = sysTime;
				
				p._heya = 5;
				p._yogore = 5;
				//ごはんを教える
				if( 1 == step ){
					p._onaka = 0;
					p._tutorealStep = 2;
				}
				//ごはんの画面へ移動
				if( 2 == step ){
					if( 2 == _toolFlg ){
						p._tutorealStep = 3;
					}
				}
				//ごはんを上げる
				if( 3 == step ){
					//ごはんあげるをクリアしたら
					ScriptDatatutorial.DATA d = Global._script._tutorial.search( "give_meal" );
					// The level must exceed the step here, while the washing tutorial accepts a
					// level equal to it.
					if( d.step < p._level ){
						//次へ
						p._tutorealStep = 4;
					}
				}
				//終了
				if( 4 == step ){
					p._tutorealStep = 0;
					p._tutorealType = 0;
				}
			}
			//お掃除の時
			if( 2 == type ){
				// The washing tutorial holds hunger at 1 and timers at now. Step 1 sets room and
				// wash to 0. Steps 2 and 4 wait for tool 3 or 4 to start, and steps 3 and 5 wait
				// for it to return to idle. Step 6 waits for the "wash_clean" level, and step 7
				// ends the tutorial.
				p._realTimeOnaka = sysTime;
				p._realTimeHeya = sysTime;
				p._realTimeYogore = sysTime;
				
				p._onaka = 1.0f;
				//汚れている事を教える
				if( 1 == step ){
					p._heya = 0;
					p._yogore = 0;
					p._tutorealStep = 2;
				}
				//洗濯の画面へ移動
				if( 2 == step ){
					if( 3 == _toolFlg ){
						p._tutorealStep = 3;
					}
				}
				//洗濯をする
				if( 3 == step ){
					if( _toolFlg == 0 ){
						p._tutorealStep = 4;
					}
				}
				//お掃除の画面へ
				if( 4 == step ){
					if( 4 == _toolFlg ){
						p._tutorealStep = 5;
					}
				}
				//お掃除をする
				if( 5 == step ){
					if( _toolFlg == 0 ){
						p._tutorealStep = 6;
					}
				}
				//お掃除が完了したら
				if( 6 == step ){
					//お掃除をクリアしたら
					ScriptDatatutorial.DATA d = Global._script._tutorial.search( "wash_clean" );
					if( d.step <= p._level ){
						//次へ
						p._tutorealStep = 7;
					}
				}
				//終了
				if( 7 == step ){
					p._tutorealStep = 0;
					p._tutorealType = 0;
				}
			}
		}
	}
	private void toolSelect( long total, boolean wall ){
		_PlayerData p = _PlayerData.instance();
		boolean idleOrHungry = false;
		boolean notWall = false;
		boolean canOperate = false;
		boolean notMealTutorial = false;
		boolean showTools = false;
		boolean cleanTutorial = false;
		boolean washTouch = false;
		boolean cleanTouch = false;
		boolean toolRunning = false;
		
		//스토리 진행 버튼
		_button.setEnable( wall );
		// Any non-zero result from the story button queues the flow selector, which chooses the
		// next manga or tutorial scene.
		int select = _button.update( total, _touch, _tx, _ty );
		if( select != 0 ){
			_changeScene = new Scene00FlowSelecter();
		}
		
		//アイドル、もしくは空腹状態のみ操作出来る。壁モード中は操作しない
		idleOrHungry = ( _toolFlg == 0 ) || ( 6 == _toolFlg );
		//壁モード中はボタンを押せなくなる
		notWall = !wall;
		//汎用判定1
		canOperate = notWall && idleOrHungry;
		//ご飯チュートリアル以外
		notMealTutorial = (1 != p._tutorealType);
		//洗濯・掃除ボタン表示フラグ
		//レベル１では出さない
		showTools = (notWall && idleOrHungry) && notMealTutorial && ( 2 <= _PlayerData.instance()._level );
		//お掃除チュートリアル中フラグ
		cleanTutorial = (2 == p._tutorealType);	//type=1はご飯の時
		//洗濯ボタンタッチフラグ
		washTouch = (2 == p._tutorealType && 2 == p._tutorealStep);
		//掃除ボタンタッチフラグ
		cleanTouch = (2 == p._tutorealType && 4 == p._tutorealStep);
		// toolRunning is true when no wall is up but the hero is in a tool state other than idle
		// or hungry. Its changes switch the layout between modes 0 and 3.
		toolRunning = !canOperate && !wall;
		//パーツの表示変更
		_food.visible( canOperate );
		_tool.visible( showTools );
		//入力チェック
		String name = _tool.update( total, _touch, _tx, _ty );
		select = _food.update( total, _touch, _tx, _ty );
		//入力補正
		if( wall == false ){
			//洗濯
			if( washTouch ){
				// In the washing tutorial only the wash button at step 2 or the clean button at
				// step 4 counts, and other input is ignored. Outside it, wash, clean and food are
				// all accepted, and food wins when it arrives in the same frame.
				if( name.equals( "btn_02.png" ) ){
					_selectTool = 3;
				}
			}else
			//お掃除
			if( cleanTouch ){
				if( name.equals( "btn_03.png" ) ){
					_selectTool = 4;
				}
			}else
			//通常時
			if( cleanTutorial == false ){
				//洗濯
				if( name.equals( "btn_02.png" ) ){
					_selectTool = 3;
				}
				//お掃除
				if( name.equals( "btn_03.png" ) ){
					_selectTool = 4;
				}
				//食い物
				if( select != 0 ){
					_selectTool = 2;
					_foodSelect = select;
				}
			}
		}
		//開閉チェック
		if( _context != null ){
			// viewVisible is called only when toolRunning changes, not on every update.
			if( isOpen != toolRunning ){
				isOpen = toolRunning;
				//開閉
				if( isOpen == true ){
					if( _context instanceof __Game ){
						((__Game)_context).viewVisible( false, 1, 3, false );
					}
				}else{
					if( _context instanceof __Game ){
						((__Game)_context).viewVisible( false, 1, 0, false );
					}
				}
			}
		}
		
	}
	private void addFriend( RenderHelper screen ){

		//Level convert..
		int l = _PlayerData.instance()._level;
		// The level entry's friend string is split on "+", so "2+5" gives friends 2 and 5. If no
		// entry matches, the friend array stays null.
		ScriptDatalevel.DATA d = Global._script._level.search( l );
		if( d != null ){
			//+ 기호로 분할하여 배열 생성
			String[] buf;
			String buff = d.friend;
			try{
				buf = buff.split( "\\+" );
			}catch( Exception e ){
				buf = new String[]{ buff };
			}
			//配列確保
			_friend = new HumanBase[ buf.length ];
			//共通項目の初期化
			for( int n = 0; n < buf.length; n++ ){
				//友だちにするキャラのＩＤ
				String s = buf[ n ];
				int number = 0;				//デフォルト値
				try{
					number = Integer.parseInt( s );
				}catch( Exception e ){
				}
				//フレンドを増やす
				if( 2 <= number ){
					//Friend id add..
					_PlayerData.instance()._friend[ number ] = true;
					//キャラクター作成
					_friend[ n ] = new HumanFriend( screen, number );
				}
			}
		}
	}
	private void destroyFriend(){
		if( _friend != null ){
			for( HumanBase d : _friend ){
				if( d != null ){
					d.destroy();
				}
			}
			// Nulling the array makes a repeated call do nothing.
			_friend = null;
		}
	}
	
}
