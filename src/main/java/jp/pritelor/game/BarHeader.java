package jp.pritelor.game;

import android.content.Context;

import lib.system.Texture.RenderHelper;

public class BarHeader {
	public BarHeader( RenderHelper screen ){
	}
	public void destroy(){
	}
	public void update( long total, int t, int tx, int ty, int tgt ){}
}
