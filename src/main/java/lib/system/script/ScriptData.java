/*
 * One CSV row. getString trims each cell and returns an empty string past the last column, and
 * getInt turns missing or non-numeric cells into 0.
 */
package lib.system.script;

/**
 * CSVの一行
 */
public class ScriptData {
	private final String[]	_col;

	public ScriptData( String[] col ){
		_col = col;
	}
	public String getString( int n ){
		if( n < _col.length ){
			return _col[ n ].trim();
		}
		return "";
	}
	//空欄と数値でないものは0
	public int getInt( int n ){
		try{
			return Integer.parseInt( getString( n ) );
		}catch( NumberFormatException e ){
			return 0;
		}
	}
}
