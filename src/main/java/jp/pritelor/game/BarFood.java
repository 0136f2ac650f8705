package jp.pritelor.game;

import android.content.Context;

import lib.system.Texture.RenderHelper;

public class BarFood {
	public BarFood( RenderHelper screen ){
	}
	public void destroy(){
	}
	public void visible( boolean b ){}
	public int update( long total, int t, int tx, int ty ){ return 0; }
}
