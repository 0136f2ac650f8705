/*
 * A character that wanders the room floor, with x,y as the point under its feet. The constructor
 * loads its five pose images and drops it at a random spot on the floor. Each update either steps
 * through the motion table chosen by setState, calling apply once the table runs out, or walks; it
 * then moves the sprite and shadow and sets depth from y. Subclasses override apply, and wall()
 * calls made between two updates narrow the floor for the next walk only.
 */
package jp.pritelor.game;

import com.app.base.Global;
import com.raldabex.ScriptDatachara;
import com.raldabex.ScriptManager;

import lib.system.Texture.E2dCharcter;
import lib.system.Texture.RenderHelper;
import lib.system.Texture.TextureManager;

/**
 * 部屋の床を歩くキャラ。x,yは足元
 */
public class HumanBase {
	//床(足元の範囲)
	private static final int	LEFT = 80;
	private static final int	RIGHT = 420;	//洗濯・掃除ボタンの下には行かない
	private static final int	TOP = 560;
	private static final int	BOTTOM = 860;
	private static final long	HOLD = 200;		//モーション一行の時間(ms)

	protected E2dCharcter	_chara = null;
	private E2dCharcter		_shadow = null;
	private int				_number = 0;
	protected float			_x = 0;
	protected float			_y = 0;
	private float			_vx = 0;
	private float			_vy = 0;
	private long			_turn = 0;			//次に向きを変える時間
	private int				_bottom = BOTTOM;	//このフレームの床の下端(壁)
	protected int			_state = 0;
	protected int			_food = 0;
	private long			_start = -1;		//モーションの開始時間
	protected long			_now = 0;

	public HumanBase( RenderHelper screen, int number ){
		_number = number;
		ScriptDatachara.DATA d = Global._script._chara.search( number );
		//ポーズは全部読んでおく(切り替えで消えないように)
		for( int n = 0; n < 5; n++ ){
			TextureManager.instance().createTexture( pose( n ) );
		}
		float s = d.size / 100f;
		_chara = new E2dCharcter( screen, true );
		_chara.path( pose( 0 ) ).center( true ).scalex( s ).scaley( s );
		//影は円を横長に
		_shadow = new E2dCharcter( screen, true );
		// The vertical scale is a third of the horizontal, which flattens the circle; e.g. shadow
		// 120 gives 1.0 by 0.33. Z 4100 keeps it behind every character, since 4000 - y stays
		// below it on the floor.
		_shadow.path( "shadow.png" ).center( true ).zorder( 4100 ).scalex( d.shadow / 120f ).scaley( d.shadow / 360f );
		_x = LEFT + (float)Math.random() * ( RIGHT - LEFT );
		_y = TOP + (float)Math.random() * ( BOTTOM - TOP );
	}
	private String pose( int n ){
		return "chara" + _number + "_" + n + ".png";
	}
	public void destroy(){
		_chara.destroy();
		_shadow.destroy();
		for( int n = 0; n < 5; n++ ){
			TextureManager.instance().deleteTexture( pose( n ) );
		}
	}
	/**
	 * 2:食べる 3:洗濯 4:掃除 5:レベルアップ 6:空腹
	 */
	public void setState( int tool, int food ){
		_state = tool;
		_food = food;
		// -1 makes the next update take its own time as the motion start, so a new state always
		// plays from row 0.
		_start = -1;
	}
	//モーション表のn行目のポーズ、終わりなら-1。空腹は繰り返す
	private int anim( int n ){
		ScriptManager s = Global._script;
		if( 2 == _state ){
			return n < s._move_eat.size() ? s._move_eat.get( n ).anim : -1;
		}
		if( 3 == _state || 4 == _state ){
			return n < s._move_wash.size() ? s._move_wash.get( n ).anim : -1;
		}
		if( 5 == _state ){
			return n < s._move_happy.size() ? s._move_happy.get( n ).anim : -1;
		}
		// Every other state, including 6, loops the hungry table by wrapping the row index.
		return s._move_hungry.get( n % s._move_hungry.size() ).anim;
	}
	/**
	 * 今の状態を返す(0はアイドル)
	 */
	public int update( HumanBase[] friends, long sysTime, long total, int t, int tx, int ty, HeyaYogore heya, CoinManager coin, boolean wall ){
		_now = total;
		int a = 0;
		if( _state != 0 ){
			if( _start < 0 ){
				_start = total;
			}
			// The row index is elapsed time over HOLD; e.g. 650 ms after the start gives row 3.
			a = anim( (int)( ( total - _start ) / HOLD ) );
			//一通り終わったら反映してアイドルへ
			if( a < 0 ){
				apply( sysTime, total, heya, coin );
				_state = 0;
				a = 0;
			}
		}
		//アイドルと空腹の時は歩く
		if( 0 == _state || 6 == _state ){
			walk( total );
		}
		// This is reset after walking, so a wall() call lasts for one walk only and must be
		// repeated each frame.
		_bottom = BOTTOM;
		//下にいるほど手前
		_chara.path( pose( a ) ).x( (int)_x ).y( (int)_y - _chara.height() / 2 ).zorder( 4000 - (int)_y );
		_shadow.x( (int)_x ).y( (int)_y );
		return _state;
	}
	private void walk( long total ){
		if( _turn < total ){
			// A new heading comes every 2 to 4 s, with vx in [-2,2) and vy in [-1,1) pixels per
			// update.
			_turn = total + 2000 + (long)( Math.random() * 2000 );
			_vx = (float)Math.random() * 4 - 2;
			_vy = (float)Math.random() * 2 - 1;
		}
		//壁に着いたら引き返す
		if( _x < LEFT ){ _vx = Math.abs( _vx ); }
		if( RIGHT < _x ){ _vx = -Math.abs( _vx ); }
		if( _y < TOP ){ _vy = Math.abs( _vy ); }
		// This sets a fixed upward speed instead of flipping the sign, so the character also
		// climbs back when a raised bottom leaves it far below.
		if( _bottom < _y ){ _vy = -1.5f; }
		_x += _vx;
		_y += _vy;
	}
	//このフレームだけ床の下端を上げる
	void wall( int bottom ){
		// min keeps the highest bottom when several walls are applied in one frame.
		_bottom = Math.min( _bottom, bottom );
	}
	//アクションが終わった時の反映
	protected void apply( long sysTime, long total, HeyaYogore heya, CoinManager coin ){
	}
}
