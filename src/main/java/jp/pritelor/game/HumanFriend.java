/*
 * Walks and animates like the hero but changes no player data when an action ends.
 */
package jp.pritelor.game;

import lib.system.Texture.RenderHelper;

/**
 * 友だち。主人公と同じ動きをするが何も反映しない
 */
public class HumanFriend extends HumanBase {
	public HumanFriend( RenderHelper screen, int number ){
		super( screen, number );
	}
}
