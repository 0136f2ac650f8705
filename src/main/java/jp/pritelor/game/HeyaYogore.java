package jp.pritelor.game;

import android.content.Context;

import lib.system.Texture.RenderHelper;

public class HeyaYogore {
	public HeyaYogore( RenderHelper screen ){
	}
	public void destroy(){
	}
	public void update( long sysTime, long total, boolean tutorial ){}
	public void load( Context c ){}
	public void save( Context c ){}
}
