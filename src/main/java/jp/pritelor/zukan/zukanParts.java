/*
 * Shows one slot of the food or friend list: a frame, an image, a number label and a name. setFood
 * or setFriend fills the slot from one data entry, using the player's flag for that number to pick
 * either the real image and name or a placeholder with "???"; null blanks the slot. update places
 * all parts around the given point each frame, and chktap accepts taps only on shown, flagged
 * slots.
 */
package jp.pritelor.zukan;

import android.graphics.Paint;
import android.graphics.Typeface;

import com.app.base._PlayerData;
import com.raldabex.ScriptDatachara;
import com.raldabex.ScriptDatafood;

import jp.brironor.parts.Mes;

import lib.system.Texture.E2dCharcter;
import lib.system.Texture.RenderHelper;

public class zukanParts {
	private boolean _cansee = false;
	private boolean _visible = false;

	private E2dCharcter _back = null;
	private E2dCharcter _char = null;
	private Mes _no = null;
	private Mes _name = null;

	public zukanParts( RenderHelper screen){
		_back = new E2dCharcter(screen,  true);
		_char = new E2dCharcter(screen,  true);
		_back.path("btn_zukanlist.png").center(true).zorder(2000);
		_char.path("img_store_02.png").center(true).zorder(1999);
		_no = new Mes(screen, 1998, -1, 25, Paint.Align.CENTER, 50, 0f, Typeface.DEFAULT_BOLD);
		_no.setMes("");
		_name = new Mes(screen, 1998, -1, 30, Paint.Align.CENTER, 50, 0f);
		_name.setMes("");
	}

	public void destroy(){
		_back.destroy();
		_char.destroy();
		_no.destroy();
		_name.destroy();
	}

	public void setFood( ScriptDatafood.DATA SD){
		if(null != SD){
			_visible = true;
			_back.path("btn_zukanlist.png");
			// SD.number indexes _foodstate directly, so it must be within that array.
			boolean is_get = _PlayerData.instance()._foodstate[SD.number]._haveFood;
			if(true == is_get){
				_cansee = true;
				// The number label is set in both branches; only the name and image differ for
				// entries the player lacks.
				_no.setMes(SD.number + "つ目");
				_name.setMes(SD.name);
				// The file name is "img_store_0" followed by the number, so number 3 gives
				// img_store_03.png.
				_char.path("img_store_0" + SD.number + ".png").scalex(0.4f).scaley(0.4f);
			} else {
				_cansee = false;
				_no.setMes(SD.number + "つ目");
				_name.setMes("???");
				_char.path("icon_nazo.png").scalex(0.2f).scaley(0.2f);
			}
		} else {
			_visible = false;
			_no.setMes("");
			_name.setMes("");
			_char.path("");
			_back.path("");
		}
	}

	public void setFriend( ScriptDatachara.DATA SD){
		if(null != SD){
			_visible = true;
			_back.path("btn_zukanlist.png");
			// SD.number indexes _friend directly, so it must be within that array.
			boolean is_get = _PlayerData.instance()._friend[SD.number];
			if(true == is_get){
				_cansee = true;
				_no.setMes(SD.number + "人目");
				_name.setMes(SD.name);
				_char.path("zukan" + SD.number + ".png").scalex(0.3f).scaley(0.3f);
			} else {
				_cansee = false;
				_no.setMes(SD.number + "人目");
				_name.setMes("???");
				_char.path("icon_nazo.png").scalex(0.2f).scaley(0.2f);
			}
		} else {
			_visible = false;
			_no.setMes("");
			_name.setMes("");
			_char.path("");
			_back.path("");
		}
	}

	public void update(long gt, int x, int y){
		_back.x(x).y(y);
		_char.x(x).y(y);
		// The number label sits 120 pixels above the centre and the name 120 below.
		_no.setPos(x, y-120);
		_no.update(gt);
		_name.setPos(x, y+120);
		_name.update(gt);
	}

	public boolean chktap(int t, int x, int y){
		if(true == _visible){
			if( 1 == t ){
				int tx = x - _back.x();
				int ty = y - _back.y();
				// Same 200-by-200 hit box around the frame as the comic slot, but no sound is
				// played here.
				if( (-100 <= tx) && (tx < 100) && (-100 <= ty) && (ty < 100) ){
					if(true == _cansee){
						return true;
					}
				}
			}
		}
		return false;
	}

}
