/*
 * Draws a page bar at y 895 with back and next buttons, a centre image and a page counter. Each
 * frame, update passes the touch to both buttons and returns 1 for a back tap, 2 for a next tap,
 * else 0.
 */
package jp.pritelor.zukan;

import android.graphics.Paint;

import jp.brironor.parts.Mes;

import lib.system.Texture.E2dButton;
import lib.system.Texture.E2dCharcter;
import lib.system.Texture.RenderHelper;

public class BarCont {
	private E2dButton _l = null;
	private E2dButton _r = null;
	private E2dCharcter _center = null;
	private Mes _mes = null;

	public BarCont( RenderHelper screen){
		_l = new E2dButton(screen, "btn_back.png", true, 80, 895, 1000, 1.0f);
		_r = new E2dButton(screen, "btn_next.png", true, 560, 895, 1000, 1.0f);
		_center = new E2dCharcter(screen,  true);
		_center.path("bt_center.png").x(320).y(895).zorder(1000).center(true);
		_mes = new Mes(screen, 999, -1, 45, Paint.Align.CENTER, 100, 0f);
		_mes.setPos(320, 895);
	}

	public void destroy(){
		_l.destroy();
		_r.destroy();
		_center.destroy();
		_mes.destroy();
	}

	public int update(long gt, int t, int tx, int ty, int nowpage, int maxpage){
		int ret = 0;
		_l.update(gt, t, tx, ty);
		_r.update(gt, t, tx, ty);
		_mes.update(gt);

		// Back is checked first, so if both buttons report a tap in the same frame, the result is
		// 1.
		if(_l.chkTap()){
			_l.resetTap(1);
			ret = 1;
		} else
		if(_r.chkTap()){
			_r.resetTap(1);
			ret = 2;
		} else {
			// nowpage is zero-based, so nowpage 0 with maxpage 3 shows "1/3"; frames with a tap
			// skip this refresh.
			_mes.setMes( (nowpage+1) + "/" + (maxpage));
		}
		return ret;
	}

}
