/*
 * Plays raw sound resources by id, keeping one MediaPlayer per id in a sparse map so that repeat
 * calls reuse it. stop releases and forgets the player, so the next play for that id creates a
 * fresh one.
 */
package com.app.base;

import android.media.MediaPlayer;
import android.util.SparseArray;

import lib.system.entry.UtilWithConext;

/**
 * R.rawの音(ループするBGMと効果音)
 */
public class Sound {
	private static Sound	_instance = null;
	private final SparseArray<MediaPlayer>	_player = new SparseArray<MediaPlayer>();

	public static Sound instance(){
		if( _instance == null ){
			_instance = new Sound();
		}
		return _instance;
	}
	public void play( int id, boolean loop ){
		MediaPlayer m = _player.get( id );
		if( m != null ){
			//ループ中はそのまま、効果音は頭から
			if( loop && m.isPlaying() ){
				return;
			}
			m.seekTo( 0 );
		}else{
			// If the resource cannot be opened, nothing is cached and the method returns silently,
			// so the next play tries again.
			m = MediaPlayer.create( UtilWithConext.staticContext(), id );
			if( m == null ){
				return;
			}
			_player.put( id, m );
		}
		m.setLooping( loop );
		m.start();
	}
	public void stop( int id ){
		MediaPlayer m = _player.get( id );
		if( m != null ){
			m.stop();
			m.release();
			_player.remove( id );
		}
	}
	public boolean isPlaying( int id ){
		MediaPlayer m = _player.get( id );
		return m != null && m.isPlaying();
	}
}
