/*
 * Shows a square icon ad whose image is fetched from a numbered URL on a background thread, and
 * which opens a numbered page in a viewer when tapped. start() launches the load. LoadAsync posts
 * the decoded image back to the main thread and enables clicks there, so taps before a successful
 * load do nothing.
 */
package lib.system.ad;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import lib.system.entry.UtilWithConext;

@SuppressLint("ViewConstructor")
public class ViewIconAdButton extends ImageView implements View.OnClickListener {

	private static final String	PATH	= "http://ads.example/apps/sample_app/img/homeicon";
	private static final String GOTO	= "http://ads.example/apps/sample_app/homeicon";
	private static final int	SIZE	=  100;
	
	//-----------------------------		引数
	private int				_number	= 0;
	private boolean			_canPress	= false;
	
	//---------------------------------------------------------------------------------- コンストラクタ
	public ViewIconAdButton(final int n, final float rg)
	{
		super(UtilWithConext.staticContext());

		_number	= n;

		// The side is SIZE scaled by rg, so rg = 1.5 gives a 150-pixel square.
		setLayoutParams(new ViewGroup.LayoutParams((int)(SIZE*rg), (int)(SIZE*rg)));
		setOnClickListener(this);
	}

	//---------------------------------------------------------------------------------- 終了処理
	public void destroy()
	{
		setImageDrawable(null);
		setOnClickListener(null);
	}
	
	//-----------------------------		アイコンクリックされた
	@Override
	public void onClick(View v)
	{
		if(_canPress)
		{
			try
			{
				// The page is GOTO, then the button number, then ".html"; an exception from
				// startActivity, such as no app being able to view it, is only printed.
				final Uri		uri		= Uri.parse(GOTO + _number + ".html");
				final Intent	intent	= new Intent(Intent.ACTION_VIEW, uri);
				getContext().startActivity(intent);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	//---------------------------------------------------------------------------------- スタート
	public void start()
	{		
		//-----------------------------		アイコンロード
		final Thread	th	= new Thread(new LoadAsync(PATH + _number + ".png"), "ViewIconAdButton");
		// Each start() call spawns another thread and fetch; the image URL is PATH, then the
		// number, then ".png".
		th.start();
	}
	
	//---------------------------------------------------------------------------------- サーバーからロード
	class LoadAsync	implements Runnable
	{
		private	String	_url	= "";
		
		/*********************** コンストラクタ **********************/
		public LoadAsync(final String url)
		{
			_url	= url;
		}
		
		/***************************** スレッド *************************/
		@Override
		public void run()
		{
			Drawable	resultBmp;
	        InputStream		is	=null;

			try
			{
				//-----------------------------		Web上の画像データの読み込み
				URL url = new URL(_url);
				URLConnection con = url.openConnection();
				// Connecting and reading each wait up to 30 seconds; a timeout is an IOException
				// and leaves the button without an image.
				con.setReadTimeout(30000);
				con.setConnectTimeout(30000);
				con.connect();
				
				is = con.getInputStream();
				// createFromStream returns null for data it can't decode, which also counts as a
				// failed load.
				resultBmp = Drawable.createFromStream(is, "");
				is.close();
			}
			catch(MalformedURLException e){	resultBmp = null;}
			catch(IOException e)			{	resultBmp = null;}

			try
			{
				if(is != null)			is.close();
			}
			catch(IOException e){	resultBmp = null;}

			//-----------------------------		ロードが正常に終了した場合
			if(resultBmp!=null)
			{
				final Drawable	drawable	= resultBmp;
				// Views may only be changed on the main thread, so the image and the click flag
				// are set in a Runnable posted to its looper.
				Handler mainThread = new Handler(getContext().getMainLooper());
	        	mainThread.post(new Runnable(){
	    			public void run(){
						setImageDrawable(drawable);
						_canPress	= true;
	    			}
	    		});
			}
		}
	}
}
