package jp.pritelor.game;

import android.content.Context;

import lib.system.Texture.RenderHelper;

public class TutorialMes {
	public TutorialMes( RenderHelper screen ){
	}
	public void destroy(){
	}
	public void setStep( int type, int step ){}
	public boolean update( long total, int t, int tx, int ty ){ return false; }
	public boolean isVisible(){ return false; }
	public boolean isTutorial(){ return false; }
}
