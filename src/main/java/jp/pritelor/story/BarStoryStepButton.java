/*
 * Wraps one image button centred horizontally at x 320, 260 pixels above the screen's bottom edge,
 * and turns its taps into a return code for the caller's frame loop.
 */
package jp.pritelor.story;

import lib.system.Texture.E2dButton;
import lib.system.Texture.RenderHelper;
import lib.system.entry.UtilPos;

public class BarStoryStepButton {
	private E2dButton _button = null;

	public BarStoryStepButton( RenderHelper screen){
		int Y = UtilPos.gameScreenH()-260;

		_button = new E2dButton(screen, "btn_newstory.png", true, 320, Y, 10, 1.0f);
		_button.visible(true);
	}

	public void destroy(){
		_button.destroy();
	}

	public void setEnable( boolean f ){
		_button.enable(f);
	}


	public int update(long gt, int t, int tx, int ty){
		int ret = 0;
		_button.update(gt, t, tx, ty);
		// Returns 1 on a frame where chkTap reports a tap, after calling resetTap(1); every other
		// frame returns 0.
		if(_button.chkTap()){
			_button.resetTap(1);
			ret = 1;
		}

		return ret;
	}

}
