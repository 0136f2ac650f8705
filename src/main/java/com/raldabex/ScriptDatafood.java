/*
 * Builds a list of DATA records from food.csv at construction, one per loader row after row 0,
 * with twelve columns mapped in order onto the record's fields. Callers then fetch a record by
 * position with get, or by the integer id in column 0 with search, which returns the first match
 * or null, and searchVector, which returns every match.
 */
package com.raldabex;

import java.util.Vector;

import lib.system.script.ScriptData;
import lib.system.script.ScriptLoader;

public class ScriptDatafood
{
	//本データ
	public class DATA
	{
		public int number;//食べ物のidです。
		public String name;//食べ物の名前です。
		public String info;//食べ物の情報です。
		public int ex;//獲得経験値です。
		public int price;//ごはん購入時の必要ゴールドです。
		public int time;//ごはん実習時の時間です。
		public int level;//必要レベルです。
		public int onaka;//腹のへり度です。
		public int max;//ごはんの最大数です。
		public String mes1;//ごはんの感想1です。
		public String mes2;//ごはんの感想2です。
		public String mes3;//ごはんの感想3です。
	}

	//エクセルファイル名
	private final String targetfile = "food.csv";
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
		// Positions run from 0 in load order; with three loaded rows, get(2) is the last and
		// get(3) throws ArrayIndexOutOfBoundsException.
		return this.data.get(index);
	}

	//食べ物のidでデータを検索、指定された指定された数値に一致したデータを返します。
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

	//食べ物のidでデータを検索、指定された指定された数値に一致したデータを返します。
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

	public ScriptDatafood()
	{
		// The column indexes below must match the CSV layout: inserting a column in the file
		// shifts every later field, such as mes1 reading column 9.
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
			sdata.name = data.getString(1);//食べ物の名前です。
			sdata.info = data.getString(2);//食べ物の情報です。
			sdata.ex = data.getInt(3);//獲得経験値です。
			sdata.price = data.getInt(4);//ごはん購入時の必要ゴールドです。
			sdata.time = data.getInt(5);//ごはん実習時の時間です。
			sdata.level = data.getInt(6);//必要レベルです。
			sdata.onaka = data.getInt(7);//腹のへり度です。
			sdata.max = data.getInt(8);//ごはんの最大数です。
			sdata.mes1 = data.getString(9);//ごはんの感想1です。
			sdata.mes2 = data.getString(10);//ごはんの感想2です。
			sdata.mes3 = data.getString(11);//ごはんの感想3です。
			//追加
			this.data.add(sdata);
		}
	}
}
