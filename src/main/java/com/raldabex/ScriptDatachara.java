/*
 * Loads chara.csv through ScriptLoader into a list of DATA records when constructed, and then
 * serves them by list position or by the integer in column 0. The list is filled only in the
 * constructor, so size, get, search and searchVector all read the same contents.
 */
package com.raldabex;

import java.util.Vector;

import lib.system.script.ScriptData;
import lib.system.script.ScriptLoader;

public class ScriptDatachara
{
	//本データ
	public class DATA
	{
		public int number;//キャラの種類です。
		public String name;//キャラの種類名です。
		public String info;//キャラの種類説明です。
		public int size;//キャラのサイズです。
		public int shadow;//キャラの影です。
	}

	//エクセルファイル名
	private final String targetfile = "chara.csv";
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
		// The index is a position in load order, not the column 0 number; outside 0 to size()-1
		// the Vector throws ArrayIndexOutOfBoundsException.
		return this.data.get(index);
	}

	//キャラの種類でデータを検索、指定された指定された数値に一致したデータを返します。
	public DATA search(int index)
	{
		//スクリプト数
		int count = this.data.size();
		//繰り返し
		for(int i = 0;i < count;i++)
		{
			DATA ret = this.data.get(i);
			// The scan runs in file order, so when several rows share a number the earliest one
			// wins.
			if((ret.number == index))
			{
				return ret;
			}
		}
		//なし
		return null;
	}

	//キャラの種類でデータを検索、指定された指定された数値に一致したデータを返します。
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
		// Holds every matching row in file order, and is empty rather than null when nothing
		// matches.
		return dataVector;
	}

	public ScriptDatachara()
	{
		// Rows start at index 1, so the loader's row 0 never becomes a record; a count of 0 or 1
		// leaves the list empty.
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
			sdata.name = data.getString(1);//キャラの種類名です。
			sdata.info = data.getString(2);//キャラの種類説明です。
			sdata.size = data.getInt(3);//キャラのサイズです。
			sdata.shadow = data.getInt(4);//キャラの影です。
			//追加
			this.data.add(sdata);
		}
	}
}
