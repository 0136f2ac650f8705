/*
 * Loads ex.csv into DATA records that pair a string id with an integer, and finds records by load
 * position or by exact, case-sensitive string match on the id.
 */
package com.raldabex;

import java.util.Vector;

import lib.system.script.ScriptData;
import lib.system.script.ScriptLoader;

public class ScriptDataex
{
	//本データ
	public class DATA
	{
		public String id;//獲得方法idです。
		public int ex;//得られる経験値です。
	}

	//エクセルファイル名
	private final String targetfile = "ex.csv";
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

	//獲得方法idでデータを検索、指定された指定された文字列に一致したデータを返します。
	public DATA search(String index)
	{
		//スクリプト数
		int count = this.data.size();
		//繰り返し
		for(int i = 0;i < count;i++)
		{
			DATA ret = this.data.get(i);
			// String.equals is case-sensitive and false for a null argument, so search(null)
			// returns null and "A" never matches "a".
			if(ret.id.equals(index))
			{
				return ret;
			}
		}
		//なし
		return null;
	}

	//獲得方法idでデータを検索、指定された指定された文字列に一致したデータを返します。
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
		// Empty when no id matches, never null; duplicates appear in the order the rows were
		// loaded.
		return dataVector;
	}

	public ScriptDataex()
	{
		// Only loader rows 1 and up are converted into records.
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
			sdata.id = data.getString(0);//獲得方法idです。
			sdata.ex = data.getInt(1);//得られる経験値です。
			//追加
			this.data.add(sdata);
		}
	}
}
