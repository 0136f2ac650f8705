package jp.pritelor.game;

import lib.system.Texture.RenderHelper;

public class HumanBase {
	public HumanBase( RenderHelper screen, int number ){
	}
	public void setState( int tool, int food ){
	}
	public int update( HumanBase[] friends, long sysTime, long total, int t, int tx, int ty, HeyaYogore heya, CoinManager coin, boolean wall ){
		return 0;
	}
	public void destroy(){
	}
}
