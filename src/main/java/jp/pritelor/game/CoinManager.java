package jp.pritelor.game;

import android.content.Context;

import lib.system.Texture.RenderHelper;

public class CoinManager {
	public CoinManager( RenderHelper screen ){
	}
	public void destroy(){
	}
	public void update( long total ){}
}
