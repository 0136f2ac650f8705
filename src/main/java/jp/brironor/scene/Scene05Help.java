package jp.brironor.scene;

import android.content.Context;

import lib.system.Texture.RenderHelper;
import lib.system.core.FunctionalView;

public class Scene05Help extends _BaseScene {
	public Scene05Help(  ){
	}
	@Override
	public void scene_boot( FunctionalView fm, RenderHelper screen ){
	}
	@Override
	public void scene_destroy(){
	}
	@Override
	public void scene_update( FunctionalView fm, RenderHelper screen, long total ){
	}
}
