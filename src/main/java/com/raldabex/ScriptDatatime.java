/*
 * Loads time.csv into DATA records keyed by a string id in column 0, with integers v5 to v1 in
 * columns 1 to 5, a string in column 6 and integers in columns 7 and 8. Records are found by load
 * position or by exact id match, and the list is fixed once the constructor returns.
 */
package com.raldabex;

import java.util.Vector;

import lib.system.script.ScriptData;
import lib.system.script.ScriptLoader;

public class ScriptDatatime
{
	//本データ
	public class DATA
	{
		public String id;//時間帯idです。
		public int v5;//星５です。
		public int v4;//星４です。
		public int v3;//星３です。
		public int v2;//星２です。
		public int v1;//星１です。
		public String val1;//星５にかかる変数です。
		public int val2;//星５に必要な量です。
		public int val3;//ゴールドの量です。
	}

	//エクセルファイル名
	private final String targetfile = "time.csv";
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

	//時間帯idでデータを検索、指定された指定された文字列に一致したデータを返します。
	public DATA search(String index)
	{
		//スクリプト数
		int count = this.data.size();
		//繰り返し
		for(int i = 0;i < count;i++)
		{
			DATA ret = this.data.get(i);
			// Matches ids exactly with String.equals; search returns the first match, or null when
			// none exists, for example when called with null.
			if(ret.id.equals(index))
			{
				return ret;
			}
		}
		//なし
		return null;
	}

	//時間帯idでデータを検索、指定された指定された文字列に一致したデータを返します。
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

	public ScriptDatatime()
	{
		// Skipping row 0, the loop maps nine columns; a row count of 1 from the loader leaves this
		// list empty.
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
			sdata.id = data.getString(0);//時間帯idです。
			sdata.v5 = data.getInt(1);//星５です。
			sdata.v4 = data.getInt(2);//星４です。
			sdata.v3 = data.getInt(3);//星３です。
			sdata.v2 = data.getInt(4);//星２です。
			sdata.v1 = data.getInt(5);//星１です。
			sdata.val1 = data.getString(6);//星５にかかる変数です。
			sdata.val2 = data.getInt(7);//星５に必要な量です。
			sdata.val3 = data.getInt(8);//ゴールドの量です。
			//追加
			this.data.add(sdata);
		}
	}
}
