/*
 * A frame with two horizontal rows of COUNT icon ad buttons, one at the top and one at the bottom;
 * each button is started right after it is added.
 */
package lib.system.ad;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import lib.system.entry.UtilPos;
import lib.system.entry.UtilWithConext;

/**
 * アイコン広告(上下に一列ずつ)
 */
@SuppressLint("ViewConstructor")
public class ViewIconAdFrame1 extends FrameLayout {
	private static final int	COUNT	= 4;	//一列のアイコン数

	private final ViewIconAdButton[]	_button	= new ViewIconAdButton[ COUNT * 2 ];

	public ViewIconAdFrame1()
	{
		super( UtilWithConext.staticContext() );
		final float	rg	= UtilPos.rg();
		for( int r = 0; r < 2; r++ )
		{
			final LinearLayout l = new LinearLayout( getContext() );
			l.setOrientation( LinearLayout.HORIZONTAL );
			l.setGravity( Gravity.CENTER_HORIZONTAL );
			l.setLayoutParams( new FrameLayout.LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
					, ( r == 0 ) ? Gravity.TOP : Gravity.BOTTOM ) );
			for( int n = 0; n < COUNT; n++ )
			{
				// Buttons are numbered from 1 across both rows; e.g. r 1, n 2 is number 7, stored
				// at index 6.
				final ViewIconAdButton b = new ViewIconAdButton( r * COUNT + n + 1, rg );
				_button[ r * COUNT + n ] = b;
				l.addView( b );
				b.start();
			}
			addView( l );
		}
	}

	public void destroy()
	{
		for( ViewIconAdButton b : _button )	b.destroy();
		removeAllViews();
	}
}
