/*
 * The player's own character, number 1. It starts at a fixed spot, writes the results of finished
 * actions into the shared _PlayerData, and speaks through a bubble that update keeps above its
 * head. setState applies a level-up at once. apply rewards eating, washing and cleaning with
 * stats, experience and coins, and updateTalk answers taps and hides the bubble after TALK ms.
 * hitEatWall and hitEventWall raise the floor bottom for the hero and its friends, and must be
 * called between two updates to take effect.
 */
package jp.pritelor.game;

import android.graphics.Paint;
import android.graphics.Typeface;

import com.app.base.Global;
import com.app.base._PlayerData;
import com.raldabex.ScriptDatafood;
import com.raldabex.ScriptDatalevel;
import com.raldabex.ScriptDatamain_comment;

import jp.brironor.parts.Mes;

import lib.system.Texture.E2dCharcter;
import lib.system.Texture.RenderHelper;

/**
 * 主人公。アクションの結果をプレイヤーデータに反映し、吹き出しで話す
 */
public class HumanHero extends HumanBase {
	private static final int	EAT_WALL = 720;		//空腹・食事中の床の下端(ごはんバーの上)
	private static final int	EVENT_WALL = 760;	//ストーリー待ちの床の下端(ボタンの上)
	private static final long	TALK = 3000;		//吹き出しの時間(ms)

	private E2dCharcter		_fuki = null;
	private Mes				_mes = null;
	/**
	 * -1 lies before any total, so the first updateTalk hides the bubble.
	 */
	private long			_talkEnd = -1;
	/**
	 * The wall flag from the last update, read by hitEventWall.
	 */
	private boolean			_wall = false;

	public HumanHero( RenderHelper screen, Typeface type ){
		super( screen, 1 );
		_x = 320;
		_y = 680;
		_fuki = new E2dCharcter( screen, false );
		_fuki.path( "fukidashi.png" ).center( true ).zorder( 960 );
		_mes = new Mes( screen, 959, 0xFF422521, 28, Paint.Align.CENTER, 10, 0f, type );
		_mes.setMes( "" );
	}
	@Override
	public void destroy(){
		super.destroy();
		_fuki.destroy();
		_mes.destroy();
	}
	@Override
	public void setState( int tool, int food ){
		super.setState( tool, food );
		//レベルアップは始めに上げる(chkLvupがすぐ戻るように)
		if( 5 == tool ){
			_PlayerData p = _PlayerData.instance();
			// The current level's requirement is paid out of ex, so the rest carries over; e.g. ex
			// 130 with a requirement of 100 leaves 30 at the new level. _now is the total of the
			// last update.
			p._ex -= Global._script._level.search( p._level ).ex;
			p._level++;
			talk( _now, "levelup" );
		}
		if( 6 == tool ){
			talk( _now, "hungry" );
		}
	}
	@Override
	public int update( HumanBase[] friends, long sysTime, long total, int t, int tx, int ty, HeyaYogore heya, CoinManager coin, boolean wall ){
		_wall = wall;
		int ret = super.update( friends, sysTime, total, t, tx, ty, heya, coin, wall );
		//吹き出しは頭の上
		int x = Math.max( 170, Math.min( 470, (int)_x ) );
		int y = (int)_y - _chara.height() - 60;
		_fuki.x( x ).y( y );
		_mes.setPos( x, y );
		_mes.update( total );
		return ret;
	}
	@Override
	protected void apply( long sysTime, long total, HeyaYogore heya, CoinManager coin ){
		_PlayerData p = _PlayerData.instance();
		String id = null;	//time.csvの行(コインの量)
		int ex = 0;
		//ごはん
		if( 2 == _state ){
			ScriptDatafood.DATA d = Global._script._food.search( _food );
			// Fullness caps at 5.0; e.g. 3.5 plus 2 gives 5.0, and reaching the cap records
			// sysTime.
			p._onaka = Math.min( 5.0f, p._onaka + d.onaka );
			if( 5.0f <= p._onaka ){
				p._realTimeOnaka = sysTime;
			}
			p._foodstate[ _food ]._stock--;
			String[] m = { d.mes1, d.mes2, d.mes3 };
			// One of the food row's three messages is picked at random.
			say( total, m[ (int)( Math.random() * 3 ) ] );
			id = "hungry";
			ex = d.ex;
		}
		//洗濯
		if( 3 == _state ){
			p._yogore = 5;
			p._realTimeYogore = sysTime;
			id = "wash";
			ex = Global._script._ex.search( id ).ex;
		}
		//掃除
		if( 4 == _state ){
			p._heya = 5;
			p._realTimeHeya = sysTime;
			heya.clear();
			id = "clean";
			ex = Global._script._ex.search( id ).ex;
		}
		// Only eating, washing and cleaning give ex and coins; a level-up leaves id null and
		// changes nothing here.
		if( id != null ){
			p._ex += ex;
			// Coins appear at the middle of the body, in the amount from the time table row named
			// by id.
			coin.add( (int)_x, (int)_y - _chara.height() / 2, Global._script._time.search( id ).val3 );
		}
	}
	/**
	 * 次のレベルの経験値に届いていて、次のレベルがある
	 */
	public boolean chkLvup(){
		_PlayerData p = _PlayerData.instance();
		ScriptDatalevel.DATA d = Global._script._level.search( p._level );
		// This is false at the last level even with enough ex, because no next row exists.
		return d.ex <= p._ex && Global._script._level.search( p._level + 1 ) != null;
	}
	/**
	 * 次のレベルまでの割合(0-100)
	 */
	public int levelGage(){
		_PlayerData p = _PlayerData.instance();
		if( Global._script._level.search( p._level + 1 ) == null ){
			return 100;
		}
		// The result is an integer percent of the current requirement, capped at 100; e.g. ex 45
		// of 60 gives 75.
		return Math.min( 100, p._ex * 100 / Global._script._level.search( p._level ).ex );
	}
	public void talk( long total, String id ){
		say( total, Global._script._main_comment.search( id ).mes );
	}
	private void say( long total, String s ){
		_mes.setMes( s );
		_fuki.visible( true );
		_talkEnd = total + TALK;
	}
	/**
	 * アイドル中。タップされたら状態に合わせて話し、時間が来たら吹き出しを消す
	 */
	public void updateTalk( long total, int t, int tx, int ty ){
		// A tap counts when it lies within half the width of the feet x and between the top of the
		// head and the feet.
		if( 1 == t && Math.abs( tx - _x ) < _chara.width() / 2 && _y - _chara.height() < ty && ty < _y ){
			_PlayerData p = _PlayerData.instance();
			ScriptDatamain_comment.DATA d = Global._script._main_comment.search( "tap" );
			String s = d.mes;
			if( 5 <= p._onaka && 5 <= p._yogore && 5 <= p._heya ){
				s = d.val;
			}
			// This is checked after the all-full case, so any stat at 0 or below picks the yam
			// message.
			if( p._onaka <= 0 || p._yogore <= 0 || p._heya <= 0 ){
				s = d.yam;
			}
			say( total, s );
		}
		// A tap in this same call has just moved _talkEnd ahead, so its bubble is not hidden at
		// once.
		if( _talkEnd < total ){
			_fuki.visible( false );
			_mes.setMes( "" );
		}
	}
	//空腹・食事中は床の上の方だけ
	public void hitEatWall( HumanBase[] friends ){
		// Only while eating or hungry.
		if( 2 == _state || 6 == _state ){
			wall( friends, EAT_WALL );
		}
	}
	//ストーリー待ち(前回の更新の壁フラグ)はボタンに近づかない
	public void hitEventWall( HumanBase[] friends ){
		if( _wall ){
			wall( friends, EVENT_WALL );
		}
	}
	private void wall( HumanBase[] friends, int bottom ){
		wall( bottom );
		// A null array and null entries are skipped.
		if( friends != null ){
			for( HumanBase d : friends ){
				if( d != null ){
					d.wall( bottom );
				}
			}
		}
	}
}
