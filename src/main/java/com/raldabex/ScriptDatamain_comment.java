/*
 * Reads main_comment.csv into DATA records of four strings and finds them by position or by the
 * string id in column 0. Records are added only in the constructor and never removed, so indexes
 * from get stay valid for the object's life.
 */
package com.raldabex;

import java.util.Vector;

import lib.system.script.ScriptData;
import lib.system.script.ScriptLoader;

public class ScriptDatamain_comment
{
	//本データ
	public class DATA
	{
		public String id;//旬.jpegです。
		public String mes;//それに伴うメッセージです。
		public String val;//成功時、心とお腹が満腹時のメッセージです。
		public String yam;//失敗時のメッセージです。
	}

	//エクセルファイル名
	private final String targetfile = "main_comment.csv";
	//スクリプトデータ配列
	private final Vector<DATA> data = new Vector<DATA>();

	//スクリプト数取得
	public int size()
	{
		return this.data.size();
	}

	//番号を指定してデータ取得
	public DATA get(int index)
	{
		return this.data.get(index);
	}

	//旬.jpegでデータを検索、指定された指定された文字列に一致したデータを返します。
	public DATA search(String index)
	{
		//スクリプト数
		int count = this.data.size();
		//繰り返し
		for(int i = 0;i < count;i++)
		{
			DATA ret = this.data.get(i);
			// Only an exact String.equals match counts; trailing spaces or a different case in the
			// id make the lookup miss and return null.
			if(ret.id.equals(index))
			{
				return ret;
			}
		}
		//なし
		return null;
	}

	//旬.jpegでデータを検索、指定された指定された文字列に一致したデータを返します。
	public Vector<DATA> searchVector(String index)
	{
		Vector<DATA> dataVector = new Vector<DATA>();
		//スクリプト数
		int count = this.data.size();
		//繰り返し
		for(int i = 0;i < count;i++)
		{
			DATA ret = this.data.get(i);
			if(ret.id.equals(index))
			{
				dataVector.add(ret);
			}
		}
		return dataVector;
	}

	public ScriptDatamain_comment()
	{
		// Every column, 0 through 3, is read with getString, and row 0 of the loader is skipped.
		ScriptLoader loader = new ScriptLoader(this.targetfile);
		//スクリプト数
		int count = loader.getScriptCnt();
		//行
		for(int i = 1;i < count;i++)
		{
			//データ取得
			ScriptData data = loader.getData(i);
			//生成
			DATA sdata = new DATA();
			//代入
			sdata.id = data.getString(0);//旬.jpegです。
			sdata.mes = data.getString(1);//それに伴うメッセージです。
			sdata.val = data.getString(2);//成功時、心とお腹が満腹時のメッセージです。
			sdata.yam = data.getString(3);//失敗時のメッセージです。
			//追加
			this.data.add(sdata);
		}
	}
}
