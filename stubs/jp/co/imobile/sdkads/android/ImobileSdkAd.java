/*
 * Stand-in for the i-mobile ad SDK (not served by any registry). It shows no ad: it keeps the
 * registered and started spots, and answers an inline showAd that has a listener with onFailed,
 * as there is no ad service here.
 */
package jp.co.imobile.sdkads.android;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.HashSet;

public class ImobileSdkAd {
	private static final HashMap<String, String>				_spots = new HashMap<String, String>();
	private static final HashSet<String>						_started = new HashSet<String>();
	private static final HashMap<String, ImobileSdkAdListener>	_listeners = new HashMap<String, ImobileSdkAdListener>();

	public static void registerSpotFullScreen( Activity a, String publisherId, String mediaId, String spotId ){
		_spots.put( spotId, publisherId + "/" + mediaId );
	}
	public static void registerSpotInline( Activity a, String publisherId, String mediaId, String spotId ){
		_spots.put( spotId, publisherId + "/" + mediaId );
	}
	public static void start( String spotId ){
		if( _spots.containsKey( spotId ) ){
			_started.add( spotId );
		}
	}
	public static void setImobileSdkAdListener( String spotId, ImobileSdkAdListener l ){
		_listeners.put( spotId, l );
	}
	/**
	 * A full-screen spot shows nothing here and calls no listener, where the SDK would display the
	 * ad.
	 */
	public static void showAd( Activity a, String spotId ){
	}
	public static void showAd( Activity a, String spotId, ViewGroup v ){
		ImobileSdkAdListener l = _listeners.get( spotId );
		if( l != null ){
			l.onFailed( FailNotificationReason.NETWORK_NOT_READY );
		}
	}
	public static void showAd( Activity a, String spotId, ViewGroup v, ImobileIconParams p ){
		showAd( a, spotId, v );
	}
	public static void activityDestory(){
		_started.clear();
		_listeners.clear();
	}
}
