/*
 * Reads comic.csv once, at construction, into DATA records holding an id, a name and a level, and
 * looks them up by load position or by id. Each lookup scans the list from the front, so its cost
 * grows with the row count.
 */
package com.raldabex;

import java.util.Vector;

import lib.system.script.ScriptData;
import lib.system.script.ScriptLoader;

public class ScriptDatacomic
{
	//本データ
	public class DATA
	{
		public int number;//コミックidです。
		public String name;//コミック名です。
		public int level;//コミック購入に必要なレベルです。
	}

	//エクセルファイル名
	private final String targetfile = "comic.csv";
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

	//コミックidでデータを検索、指定された指定された数値に一致したデータを返します。
	public DATA search(int index)
	{
		//スクリプト数
		int count = this.data.size();
		//繰り返し
		for(int i = 0;i < count;i++)
		{
			DATA ret = this.data.get(i);
			// The scan follows file order, so with ids 2, 7, 2 in that order, search(2) returns
			// the first of the two rows and searchVector(2) returns both.
			if((ret.number == index))
			{
				return ret;
			}
		}
		//なし
		return null;
	}

	//コミックidでデータを検索、指定された指定された数値に一致したデータを返します。
	public Vector<DATA> searchVector(int index)
	{
		Vector<DATA> dataVector = new Vector<DATA>();
		//スクリプト数
		int count = this.data.size();
		//繰り返し
		for(int i = 0;i < count;i++)
		{
			DATA ret = this.data.get(i);
			if((ret.number == index))
			{
				dataVector.add(ret);
			}
		}
		return dataVector;
	}

	public ScriptDatacomic()
	{
		// The loop skips row 0 of the loader and converts columns 0 and 2 with getInt, column 1
		// with getString.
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
			sdata.number = data.getInt(0);//number
			sdata.name = data.getString(1);//コミック名です。
			sdata.level = data.getInt(2);//コミック購入に必要なレベルです。
			//追加
			this.data.add(sdata);
		}
	}
}
