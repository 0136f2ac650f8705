package jp.pritelor.game;

import lib.system.Texture.RenderHelper;

public class HumanFriend extends HumanBase {
	public HumanFriend( RenderHelper screen, int number ){
		super( screen, number );
	}
}
