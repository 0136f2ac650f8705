/*
 * Holds the rows of move_happy.csv as DATA records pairing a number with an anim value, loaded
 * once in the constructor and read by position or by number afterwards.
 */
package com.raldabex;

import java.util.Vector;

import lib.system.script.ScriptData;
import lib.system.script.ScriptLoader;

public class ScriptDatamove_happy
{
	//本データ
	public class DATA
	{
		public int number;//幸せの感想のモーションナンバーです。
		public int anim;//アニメです。
	}

	//エクセルファイル名
	private final String targetfile = "move_happy.csv";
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
		// Index counts loaded records from 0, so get(0) is the record from loader row 1, since row
		// 0 is not loaded.
		return this.data.get(index);
	}

	//幸せの感想のモーションナンバーでデータを検索、指定された指定された数値に一致したデータを返します。
	public DATA search(int index)
	{
		//スクリプト数
		int count = this.data.size();
		//繰り返し
		for(int i = 0;i < count;i++)
		{
			DATA ret = this.data.get(i);
			if((ret.number == index))
			{
				return ret;
			}
		}
		//なし
		return null;
	}

	//幸せの感想のモーションナンバーでデータを検索、指定された指定された数値に一致したデータを返します。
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
				// Collects every record with this number in file order; with numbers 4, 4, 9,
				// searchVector(4) has two elements and searchVector(1) is empty.
				dataVector.add(ret);
			}
		}
		return dataVector;
	}

	public ScriptDatamove_happy()
	{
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
			sdata.number = data.getInt(0);//幸せの感想のモーションナンバーです。
			sdata.anim = data.getInt(1);//アニメです。
			//追加
			this.data.add(sdata);
		}
	}
}
