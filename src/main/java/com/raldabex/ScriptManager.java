/*
 * Groups one loaded instance of each of the twelve table classes as public fields. Fields
 * initialise in declaration order when a ScriptManager is created, so constructing it loads
 * chara.csv first and tutorial.csv last, and an exception in any loader stops construction.
 */
package com.raldabex;

public class ScriptManager
{
	public ScriptDatachara _chara=new ScriptDatachara();//キャラ
	public ScriptDatacomic _comic=new ScriptDatacomic();//コミック
	public ScriptDataex _ex=new ScriptDataex();//経験値
	public ScriptDatafood _food=new ScriptDatafood();//食べ物
	public ScriptDatalevel _level=new ScriptDatalevel();//レベル
	public ScriptDatamain_comment _main_comment=new ScriptDatamain_comment();//main_comment
	public ScriptDatamove_eat _move_eat=new ScriptDatamove_eat();//move_eat
	public ScriptDatamove_happy _move_happy=new ScriptDatamove_happy();//move_happy
	public ScriptDatamove_hungry _move_hungry=new ScriptDatamove_hungry();//move_hungry
	public ScriptDatamove_wash _move_wash=new ScriptDatamove_wash();//move_wash
	public ScriptDatatime _time=new ScriptDatatime();//時間帯
	public ScriptDatatutorial _tutorial=new ScriptDatatutorial();//チュートリアル
}
