/*
 * Shows a detail popup for one food or friend entry: a dim full-screen layer, a background, the
 * entry's image, its name, its info text and a close button. setFood or setFriend fills the
 * content and marks the popup open, and close marks it shut. update applies the change by
 * comparing _popup with _lastPopup, then reports close-button taps.
 */
package jp.pritelor.zukan;

import android.graphics.Paint;

import com.raldabex.ScriptDatachara;
import com.raldabex.ScriptDatafood;

import jp.brironor.parts.Mes;

import lib.system.Texture.E2dButton;
import lib.system.Texture.E2dCharcter;
import lib.system.Texture.RenderHelper;
import lib.system.entry.UtilPos;

public class zukanPopup {
	private boolean _popup = false;
	/**
	 * The open state last applied by update; it differs from _popup only between a set or close
	 * call and the next update.
	 */
	private boolean _lastPopup = false;
	private E2dCharcter _black = null;
	private E2dCharcter _back = null;
	private E2dCharcter _char = null;
	private Mes _name = null;
	private Mes _mes = null;
	private E2dButton _button = null;


	public zukanPopup( RenderHelper screen){
		_back = new E2dCharcter(screen,  false);
		_char = new E2dCharcter(screen,  false);
	// お名前の色
	final int _color_name = 0xFF422521;
		_name = new Mes(screen, 995, _color_name, 50, Paint.Align.CENTER, 19, 0f);

	// 説明の色
	final int _color_text = 0xFF422521;
		_mes = new Mes(screen, 995, _color_text, 33, Paint.Align.LEFT, 15, 0f);
		_button = new E2dButton(screen,  "btn_close.png", true, 320, 815, 1000, 1.0f);
		_button.visible(false);
		_button.enable(false);

		_black = new E2dCharcter(screen,  false);
	}

	public void destroy(){
		_black.destroy();
		_back.destroy();
		_char.destroy();
		_mes.destroy();
		_name.destroy();
		_button.destroy();
	}

	public void setFood( ScriptDatafood.DATA SD){
		_popup = true;
		_char.path("img_store_0" + SD.number + ".png");
		_back.path("bg_pop.png");
		_back.center(true).x(320).y(450);
		_name.setMes("" + SD.name);
		_name.setPos(320, 220);
		_mes.setMes( SD.info);
		_mes.setPos(70, 625);

	}

	public void setFriend( ScriptDatachara.DATA SD){
		_popup = true;
		_char.path("zukan" + SD.number + ".png").scalex(0.7f).scaley(0.7f);
		_back.path("zukan_pop.png");
		_back.center(true).x(320).y(400);
		_name.setMes("" + SD.name);
		_name.setPos(320, 60);
		_mes.setMes(SD.info);
		_mes.setPos(70, 675);
	}

	public void close(){
		_popup = false;
	}

	public boolean update(long gt, int t, int x, int y){
		boolean ret = false;

		// Visibility changes only on a transition, so calling setFood again while open swaps the
		// content without repeating this setup.
		if(_lastPopup != _popup){
			_lastPopup = _popup;
			if(true == _popup){
				_black.path( "black.png");
				_black.x(0).y(0).w(UtilPos.gameScreenW()).h(UtilPos.gameScreenH());
				_black.alpha(160).zorder(1001);
				_black.visible(true);

				_back.visible(true).zorder(1000);
				_char.center(true).x(320).y(395).visible(true).zorder(999);
				_button.visible(true);
				_button.enable(true);
			}
			if(false == _popup){
				_black.visible(false);
				_back.visible(false);
				_char.visible(false);
				// Closing clears both texts, so the next set call must supply them again.
				_mes.setMes("");
				_name.setMes("");
				_button.visible(false);
				_button.enable(false);
			}
		}
		_mes.update(gt);
		_name.update(gt);
		_button.update(gt, t, x, y);
		// Uses _lastPopup, which was just brought in line with _popup above, so taps count only
		// while the popup is shown.
		if(_lastPopup){
			if(_button.chkTap()){
				_button.resetTap(1);
				ret = true;
			}
		}

		return ret;
	}

	/**
	 * Reports the requested state, which update may not have applied yet.
	 */
	public boolean isOpen(){
		return _popup;
	}
}
