/*
 * Shows one slot of a comic list: a frame, a thumbnail, a title and a name, filled from one
 * ScriptDatacomic entry or blanked for null. setComic records whether the slot is shown and
 * whether the player's _comic flag for that number is set. update must run each frame to move all
 * four parts to the slot's position. chktap accepts taps only on shown, flagged slots and plays a
 * sound for them.
 */
package jp.pritelor.zukan;

import android.graphics.Paint;

import com.app.base.Sound;
import com.app.base._PlayerData;
import com.raldabex.ScriptDatacomic;

import jp.brironor.parts.Mes;
import jp.sokubaku.rumi.R;

import lib.system.Texture.E2dCharcter;
import lib.system.Texture.RenderHelper;

public class zukanComicParts {
	private boolean _cansee = false;
	private boolean _visible = false;

	private E2dCharcter _back = null;
	private E2dCharcter _char = null;
	private Mes _title = null;
	private Mes _name = null;

	public zukanComicParts( RenderHelper screen){
		_back = new E2dCharcter(screen,  true);
		_char = new E2dCharcter(screen,  true);
		_back.path("").center(true).zorder(2000);
		_char.path("").center(true).zorder(1999).scalex(0.6f).scaley(0.6f);
		_title = new Mes(screen, 1998, 0xFFFAF2E2, 25, Paint.Align.CENTER, 50, 0f);
		_title.setMes("");
		_name = new Mes(screen, 1998, 0xFFFAF2E2, 23, Paint.Align.CENTER, 50, 0f);
		_name.setMes("");
	}

	public void destroy(){
		_back.destroy();
		_char.destroy();
		_title.destroy();
		_name.destroy();
	}

	public void setComic( ScriptDatacomic.DATA SD){
		if(null != SD){
			_visible = true;
			_title.setMes("第" + SD.number + "話");
			_back.path("btn_comiclist.png");
			// SD.number indexes the player's _comic array directly, so it must lie within that
			// array's bounds.
			boolean is_get = _PlayerData.instance()._comic[SD.number];
			if(true == is_get){
				_cansee = true;
				_name.setMes(SD.name);
				_char.path("comic" + SD.number + "_1_thumb.png").scalex(0.75f).scaley(0.75f);
			} else {
				_cansee = false;
				_name.setMes("???");
				_char.path("comic_hatena.png").scalex(0.99f).scaley(0.99f);
			}
		} else {
			_visible = false;
			_title.setMes("");
			_name.setMes("");
			_char.path("");
			_back.path("");
		}
	}

	public void update(long gt, int x, int y){
		_back.x(x).y(y);
		// The thumbnail sits 3 pixels above the frame centre, the name 113 below and the title 110
		// above; a slot at (320, 400) puts the name at y 513 and the title at y 290.
		_char.x(x).y(y-3);
		_name.setPos(x, y+113);
		_name.update(gt);
		_title.setPos(x, y-110);
		_title.update(gt);
	}

	public boolean chktap(int t, int x, int y){
		if(true == _visible){
			if( 1 == t ){
				int tx = x - _back.x();
				int ty = y - _back.y();
				// The hit box is a 200-by-200 square around the frame's position, inclusive on the
				// left and top: tx passes from -100 through 99.
				if( (-100 <= tx) && (tx < 100) && (-100 <= ty) && (ty < 100) ){
					if(true == _cansee){
						Sound.instance().play( R.raw.se_btn_food, false);
						return true;
					}
				}
			}
		}
		return false;
	}

}
