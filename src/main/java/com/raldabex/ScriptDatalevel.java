/*
 * Loads level.csv into DATA records keyed by an integer level in column 0, with two more integers
 * and a string from columns 1 to 3, and returns them by position or by level. Lookups scan the
 * list from the start each time.
 */
package com.raldabex;

import java.util.Vector;

import lib.system.script.ScriptData;
import lib.system.script.ScriptLoader;

public class ScriptDatalevel
{
	//本データ
	public class DATA
	{
		public int number;//レベルです。
		public int ex;//次のレベルに必要な経験値です。
		public String friend;//次のレベルに必要な履歴です。
		public int yami;//病気量です。
	}

	//エクセルファイル名
	private final String targetfile = "level.csv";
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

	//レベルでデータを検索、指定された指定された数値に一致したデータを返します。
	public DATA search(int index)
	{
		//スクリプト数
		int count = this.data.size();
		//繰り返し
		for(int i = 0;i < count;i++)
		{
			DATA ret = this.data.get(i);
			// With rows for levels 1, 2 and 3, search(4) finds no match and returns null, so
			// callers must check before reading fields.
			if((ret.number == index))
			{
				return ret;
			}
		}
		//なし
		return null;
	}

	//レベルでデータを検索、指定された指定された数値に一致したデータを返します。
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

	public ScriptDatalevel()
	{
		// Row 0 from the loader is never read because the loop begins at 1.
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
			sdata.number = data.getInt(0);//レベルです。
			sdata.ex = data.getInt(1);//次のレベルに必要な経験値です。
			sdata.friend = data.getString(2);//次のレベルに必要な履歴です。
			sdata.yami = data.getInt(3);//病気量です。
			//追加
			this.data.add(sdata);
		}
	}
}
