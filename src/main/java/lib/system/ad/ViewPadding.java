/*
 * An empty view used as a spacer inside a LinearLayout. It is 1 px wide and h high until change
 * sets both sizes.
 */
package lib.system.ad;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;

import lib.system.entry.UtilWithConext;

/**
 * 大きさだけの空のView
 */
@SuppressLint("ViewConstructor")
public class ViewPadding extends View {
	public ViewPadding( final int h )
	{
		super( UtilWithConext.staticContext() );
		setLayoutParams( new LinearLayout.LayoutParams( 1, h ) );
	}

	public void change( final int w, final int h )
	{
		setLayoutParams( new LinearLayout.LayoutParams( w, h ) );
	}
}
