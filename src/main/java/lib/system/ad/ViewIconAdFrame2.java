/*
 * Two icon ad buttons, each 100 game units square scaled by rg, pinned to the bottom left and
 * bottom right corners.
 */
package lib.system.ad;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.widget.FrameLayout;

import lib.system.entry.UtilPos;
import lib.system.entry.UtilWithConext;

/**
 * アイコン広告(左右に一つずつ)。paddingは左右と下からの距離
 */
@SuppressLint("ViewConstructor")
public class ViewIconAdFrame2 extends FrameLayout {
	private final ViewIconAdButton	_l;
	private final ViewIconAdButton	_r;

	public ViewIconAdFrame2()
	{
		super( UtilWithConext.staticContext() );
		final float	rg	= UtilPos.rg();
		_l = new ViewIconAdButton( 1, rg );
		_r = new ViewIconAdButton( 2, rg );
		addView( _l, new FrameLayout.LayoutParams( (int)( 100 * rg ), (int)( 100 * rg ), Gravity.BOTTOM | Gravity.LEFT ) );
		addView( _r, new FrameLayout.LayoutParams( (int)( 100 * rg ), (int)( 100 * rg ), Gravity.BOTTOM | Gravity.RIGHT ) );
		_l.start();
		_r.start();
	}

	public void changePadding( final int x, final int y )
	{
		// Insets both sides by x and the bottom by y, moving the buttons inward and up; the top
		// inset stays 0.
		setPadding( x, 0, x, y );
	}

	public void destroy()
	{
		_l.destroy();
		_r.destroy();
		removeAllViews();
	}
}
