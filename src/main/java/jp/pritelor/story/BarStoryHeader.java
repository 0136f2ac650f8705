/*
 * Places one header image at the screen's top-left corner at z-order 100; update is empty, so only
 * construction and destroy have any effect.
 */
package jp.pritelor.story;

import lib.system.Texture.E2dCharcter;
import lib.system.Texture.RenderHelper;

public class BarStoryHeader {
	private E2dCharcter _header = null;

	// コンストラクタ
	public BarStoryHeader( RenderHelper screen){
		_header = new E2dCharcter(screen, true);
		_header.path("header_comic_bar.png").x(0).y(0).zorder(100);
	}

	public void destroy(){
		_header.destroy();
	}

	public void update(long now){
	}

}
