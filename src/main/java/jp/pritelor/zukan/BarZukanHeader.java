/*
 * Builds a header image at z-order 1050 with two tab buttons just below it at 1049; stage chooses
 * which tab uses its highlighted image. update feeds the touch to both tabs and returns 1 for a
 * left tap, 2 for a right tap, else 0, checking the left tab first.
 */
package jp.pritelor.zukan;

import lib.system.Texture.E2dButton;
import lib.system.Texture.E2dCharcter;
import lib.system.Texture.RenderHelper;

public class BarZukanHeader {
	private E2dCharcter _header = null;
	private E2dButton _l = null;
	private E2dButton _r = null;

	public BarZukanHeader( RenderHelper screen, int stage){
		_header = new E2dCharcter(screen, true);
		_header.path("header_bar.png").x(0).y(0).zorder(1050);
		// Tabs are created only for stage 1 or 2, and both destroy and update call methods on the
		// two tabs.
		if(1 == stage){
			_l = new E2dButton(screen, "zukan_tab1_highlighted.png", true, 155, 35, 1049, 1.0f);
			_r = new E2dButton(screen, "zukan_tab2.png", true, 485, 35, 1049, 1.0f);
		} else
		if(2 == stage){
			_l = new E2dButton(screen, "zukan_tab1.png", true, 155, 35, 1049, 1.0f);
			_r = new E2dButton(screen, "zukan_tab2_highlighted.png", true, 485, 35, 1049, 1.0f);
		} else {
			new RuntimeException();
		}
	}

	public void destroy(){
		_header.destroy();
		_l.destroy();
		_r.destroy();
	}

	public int update(long gt, int t, int tx, int ty){
		int ret = 0;
		_l.update(gt, t, tx, ty);
		_r.update(gt, t, tx, ty);

		if(_l.chkTap()){
			_l.resetTap(1);
			ret = 1;
		} else
		if(_r.chkTap()){
			_r.resetTap(1);
			ret = 2;
		}
		return ret;
	}

}
