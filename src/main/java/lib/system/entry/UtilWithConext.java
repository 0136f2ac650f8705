/*
 * Static holder for a Context; setContext must run before staticContext is used.
 */
package lib.system.entry;

import android.content.Context;

/**
 * アプリ全体で使うContext
 */
public class UtilWithConext {
	private static Context	_context = null;

	public static void setContext( Context c ){
		_context = c;
	}
	public static Context staticContext(){
		return _context;
	}
}
