/*
 * Reads tutorial.csv into DATA records of a string id, an integer step and two strings, and
 * retrieves them by load position or by id. The constructor does all the loading, so lookups only
 * read the list it built.
 */
package com.raldabex;

import java.util.Vector;

import lib.system.script.ScriptData;
import lib.system.script.ScriptLoader;

public class ScriptDatatutorial
{
	//本データ
	public class DATA
	{
		public String id;//識別IDです。
		public int step;//そのステップになるタイミングです。
		public String startcomment;//始まる時の会話ナンバーです。
		public String endcomment;//終わる時の会話ナンバーです。
	}

	//エクセルファイル名
	private final String targetfile = "tutorial.csv";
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

	//識別IDでデータを検索、指定された指定された文字列に一致したデータを返します。
	public DATA search(String index)
	{
		//スクリプト数
		int count = this.data.size();
		//繰り返し
		for(int i = 0;i < count;i++)
		{
			DATA ret = this.data.get(i);
			// With ids loaded as "a", "b", "a", search("a") returns the record from the first of
			// those rows and searchVector("a") returns both, in that order.
			if(ret.id.equals(index))
			{
				return ret;
			}
		}
		//なし
		return null;
	}

	//識別IDでデータを検索、指定された指定された文字列に一致したデータを返します。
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

	public ScriptDatatutorial()
	{
		// Column 1 is read with getInt and the others with getString; row 0 of the loader is
		// skipped.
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
			sdata.id = data.getString(0);//識別IDです。
			sdata.step = data.getInt(1);//そのステップになるタイミングです。
			sdata.startcomment = data.getString(2);//始まる時の会話ナンバーです。
			sdata.endcomment = data.getString(3);//終わる時の会話ナンバーです。
			//追加
			this.data.add(sdata);
		}
	}
}
