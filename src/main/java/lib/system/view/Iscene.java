/*
 * Declares the hooks a scene supplies (boot, a per-frame update given a running total, destroy)
 * plus resume and pause, which do nothing unless overridden; public fields carry touch state and
 * the requested next scene.
 */
package lib.system.view;

import android.content.Context;

import lib.system.Texture.RenderHelper;
import lib.system.core.FunctionalView;

/**
 * シーンの基底
 */
public abstract class Iscene {
	public int			_touch = 0;			//タッチした瞬間のフレームだけ1
	public int			_tx = 0;
	public int			_ty = 0;
	public Iscene		_changeScene = null;	//次のシーン

	public abstract void scene_boot( FunctionalView fm, RenderHelper screen );
	public abstract void scene_destroy();
	public abstract void scene_update( FunctionalView fm, RenderHelper screen, long total );
	public void scene_resume( Context c ){
	}
	public void scene_pause( Context c ){
	}
}
