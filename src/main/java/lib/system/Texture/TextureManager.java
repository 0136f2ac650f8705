/*
 * A process-wide cache of asset bitmaps, keyed by file name, with a reference count for each name.
 * The first createTexture for a name queues a decode on one background thread; later calls only
 * add to the count. getTexture returns null until that decode lands, and the last deleteTexture
 * drops the bitmap. All map access is synchronized on the instance.
 */
package lib.system.Texture;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.system.entry.UtilWithConext;

/**
 * assetsの画像を裏で読み込み、参照数で管理する
 */
public class TextureManager {
	private static TextureManager	_instance = null;

	private final HashMap<String, Integer>	_count = new HashMap<String, Integer>();
	private final HashMap<String, Bitmap>	_bitmap = new HashMap<String, Bitmap>();
	private final ExecutorService			_loader = Executors.newSingleThreadExecutor();
	private int								_loading = 0;

	public static synchronized TextureManager instance(){
		if( _instance == null ){
			_instance = new TextureManager();
		}
		return _instance;
	}
	/**
	 * 読み込み要求(参照数+1)
	 */
	public synchronized void createTexture( final String file ){
		if( file == null || file.length() == 0 ){
			return;
		}
		Integer n = _count.get( file );
		_count.put( file, n == null ? 1 : n + 1 );
		// A name that was already requested is not loaded again; e.g. two creates give count 2 and
		// one decode.
		if( n != null ){
			return;
		}
		_loading++;
		_loader.execute( new Runnable(){
			@Override
			public void run(){
				Bitmap b = null;
				try( InputStream is = UtilWithConext.staticContext().getAssets().open( file ) ){
					b = BitmapFactory.decodeStream( is );
				}catch( Exception e ){
					e.printStackTrace();
				}
				synchronized( TextureManager.this ){
					_loading--;
					// A name released before its decode finished is not stored. A failed decode
					// leaves getTexture null while the count remains.
					if( b != null && _count.containsKey( file ) ){
						_bitmap.put( file, b );
					}
				}
			}
		} );
	}
	/**
	 * 解放(参照数-1、0で破棄)
	 */
	public synchronized void deleteTexture( String file ){
		Integer n = _count.get( file );
		// Names that were never created are ignored.
		if( n == null ){
			return;
		}
		if( 1 < n ){
			_count.put( file, n - 1 );
		}else{
			_count.remove( file );
			_bitmap.remove( file );
		}
	}
	//読み込み済みの画像、まだならnull
	public synchronized Bitmap getTexture( String file ){
		return _bitmap.get( file );
	}
	//読み込み中のものが無い
	public synchronized boolean chkTexSafe(){
		return _loading == 0;
	}
}
