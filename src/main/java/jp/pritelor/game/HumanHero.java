package jp.pritelor.game;

import android.graphics.Typeface;

import lib.system.Texture.RenderHelper;

public class HumanHero extends HumanBase {
	public HumanHero( RenderHelper screen, Typeface type ){
		super( screen, 1 );
	}
	public boolean chkLvup(){ return false; }
	public int levelGage(){ return 0; }
	public void talk( long total, String id ){}
	public void updateTalk( long total, int t, int tx, int ty ){}
	public void hitEatWall( HumanBase[] friends ){}
	public void hitEventWall( HumanBase[] friends ){}
}
