/*
 * Reads a CSV asset through the static context line by line, drops blank lines and keeps every
 * other line, header included, as one ScriptData in file order; rows are then read back by index.
 */
package lib.system.script;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import lib.system.entry.UtilWithConext;

/**
 * assetsのCSV(UTF-8)を読み込む。0行目はヘッダー
 */
public class ScriptLoader {
	private final ArrayList<ScriptData>	_data = new ArrayList<ScriptData>();

	public ScriptLoader( String file ){
		try( BufferedReader r = new BufferedReader( new InputStreamReader(
				UtilWithConext.staticContext().getAssets().open( file ), StandardCharsets.UTF_8 ) ) ){
			String line;
			while( ( line = r.readLine() ) != null ){
				if( line.trim().length() != 0 ){
					// The limit of -1 keeps trailing empty cells, so "a,," gives three cells
					// rather than one.
					_data.add( new ScriptData( line.split( ",", -1 ) ) );
				}
			}
		}catch( IOException e ){
			// A missing or unreadable asset fails the constructor itself with an unchecked
			// exception naming the file.
			throw new RuntimeException( "ScriptLoader_error " + file, e );
		}
	}
	public int getScriptCnt(){
		return _data.size();
	}
	public ScriptData getData( int n ){
		return _data.get( n );
	}
}
