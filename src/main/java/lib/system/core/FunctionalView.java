/*
 * Runs the game loop on the main thread. While resumed, a runnable reposts itself every FRAME ms,
 * and each frame hands the latest touch to the scene, updates it, swaps in any scene it asks for,
 * and invalidates. onDraw maps the 640x1136 game area onto the view through UtilPos, and touches
 * are mapped back to game coordinates.
 */
package lib.system.core;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import lib.system.Texture.RenderHelper;
import lib.system.entry.UtilPos;
import lib.system.view.Iscene;

/**
 * ゲームのView。フレーム処理(更新・シーン切り替え・描画)とタッチを受け持つ
 */
public class FunctionalView extends View {
	public static final long	FRAME = 33;		//1フレームのミリ秒

	private final RenderHelper	_screen = new RenderHelper();
	private final Handler		_handler = new Handler( Looper.getMainLooper() );
	private final long			_start = SystemClock.uptimeMillis();
	private Iscene				_scene = null;
	private boolean				_running = false;
	private int					_touch = 0;
	private int					_tx = 0;
	private int					_ty = 0;

	private final Runnable		_frame = new Runnable(){
		@Override
		public void run(){
			if( _running ){
				frame();
				// It reposts only while running; pause clears the flag and removes the pending
				// post.
				_handler.postDelayed( this, FRAME );
			}
		}
	};

	public FunctionalView( Context c, Iscene first ){
		super( c );
		_scene = first;
		_scene.scene_boot( this, _screen );
	}
	public Iscene scene(){
		return _scene;
	}
	public void resume( Context c ){
		_scene.scene_resume( c );
		// A second resume does not post a second loop.
		if( !_running ){
			_running = true;
			_handler.postDelayed( _frame, FRAME );
		}
	}
	public void pause( Context c ){
		_running = false;
		_handler.removeCallbacks( _frame );
		_scene.scene_pause( c );
	}
	public void destroy(){
		_scene.scene_destroy();
	}
	//一フレーム
	private void frame(){
		long total = SystemClock.uptimeMillis() - _start;
		_scene._touch = _touch;
		_scene._tx = _tx;
		_scene._ty = _ty;
		// The touch is cleared once handed over, so a tap is seen by one frame only.
		_touch = 0;
		_scene.scene_update( this, _screen, total );
		//シーン切り替え
		Iscene next = _scene._changeScene;
		if( next != null ){
			Context c = getContext();
			// The old scene is paused and destroyed before the new one boots and resumes.
			_scene.scene_pause( c );
			_scene.scene_destroy();
			_scene = next;
			_scene.scene_boot( this, _screen );
			_scene.scene_resume( c );
		}
		invalidate();
	}
	@Override
	protected void onSizeChanged( int w, int h, int ow, int oh ){
		super.onSizeChanged( w, h, ow, oh );
		UtilPos.setViewSize( w, h );
	}
	@Override
	protected void onDraw( Canvas c ){
		float rg = UtilPos.rg();
		c.save();
		// Translate, then scale, so game (0,0) lands at (ox,oy); the clip hides anything outside
		// the game area.
		c.translate( UtilPos.ox(), UtilPos.oy() );
		c.scale( rg, rg );
		c.clipRect( 0, 0, UtilPos.gameScreenW(), UtilPos.gameScreenH() );
		_screen.draw( c );
		c.restore();
	}
	//指が触れた点をゲーム座標で次のフレームに渡す
	@Override
	public boolean onTouchEvent( MotionEvent e ){
		if( e.getActionMasked() == MotionEvent.ACTION_DOWN ){
			float rg = UtilPos.rg();
			_touch = 1;
			// This is the inverse of onDraw; e.g. a 1080x1920 view gives rg 1.6875, ox 0 and oy
			// 1.5, so a touch at (540,960) becomes (320,568).
			_tx = (int)( ( e.getX() - UtilPos.ox() ) / rg );
			_ty = (int)( ( e.getY() - UtilPos.oy() ) / rg );
		}
		return true;
	}
}
