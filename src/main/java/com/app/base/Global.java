/*
 * Holds the single shared ScriptManager table, built once by create before any table lookup.
 */
package com.app.base;

import com.raldabex.ScriptManager;

/**
 * アプリ全体のデータ
 */
public class Global {
	public static ScriptManager	_script = null;	//テーブル

	//テーブルを読み込む(スプラッシュで呼ぶ)
	public static void create(){
		_script = new ScriptManager();
	}
}
