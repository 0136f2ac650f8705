/*
 * Shows the opening and closing lines of a tutorial. setStep picks a message from the tutorial row
 * for the type and shows it at step 1 and at that type's last step. update closes it on a tap.
 */
package jp.pritelor.game;

import android.graphics.Paint;

import com.app.base.Global;
import com.raldabex.ScriptDatatutorial;

import jp.brironor.parts.Mes;

import lib.system.Texture.E2dCharcter;
import lib.system.Texture.RenderHelper;

/**
 * チュートリアルのメッセージ。最初のステップで開始、最後のステップで終了の会話を出す
 */
public class TutorialMes {
	//type 1:give_meal 2:wash_clean 3:make_meal
	private static final String[]	ID = { "", "give_meal", "wash_clean", "make_meal" };
	/**
	 * Indexed by type; e.g. type 2 ends at step 7.
	 */
	private static final int[]		LAST = { 0, 4, 7, 4 };	//最後のステップ

	private E2dCharcter		_back = null;
	private Mes				_mes = null;
	private int				_type = 0;
	private int				_step = 0;
	private boolean			_show = false;

	public TutorialMes( RenderHelper screen ){
		_back = new E2dCharcter( screen, false );
		_back.path( "tutorial_mes.png" ).x( 320 ).y( 300 ).center( true ).zorder( 900 );
		_mes = new Mes( screen, 899, 0xFF422521, 32, Paint.Align.LEFT, 16, 0f );
		_mes.setPos( 64, 230 );
		_mes.setMes( "" );
	}
	public void destroy(){
		_back.destroy();
		_mes.destroy();
	}
	public void setStep( int type, int step ){
		// A repeated type and step is ignored, so calling this every frame does not reopen a
		// message the player closed.
		if( type == _type && step == _step ){
			return;
		}
		_type = type;
		_step = step;
		String id = null;
		if( 0 < type && type < ID.length ){
			ScriptDatatutorial.DATA d = Global._script._tutorial.search( ID[ type ] );
			if( 1 == step ){
				id = d.startcomment;
			}else
			if( LAST[ type ] == step ){
				id = d.endcomment;
			}
		}
		// Steps between the first and the last, and types outside 1..3, hide the message.
		_show = ( id != null );
		_mes.setMes( _show ? Global._script._main_comment.search( id ).mes : "" );
		_back.visible( _show );
	}
	/**
	 * メッセージが無いか、タップで閉じたらtrue
	 */
	public boolean update( long total, int t, int tx, int ty ){
		_mes.update( total );
		if( _show && 1 == t ){
			_show = false;
			_mes.setMes( "" );
			_back.visible( false );
			return true;
		}
		// Returns true on every frame while nothing is shown.
		return !_show;
	}
	//メッセージ表示中
	public boolean isVisible(){
		return _show;
	}
	//チュートリアル中
	public boolean isTutorial(){
		return _type != 0;
	}
}
