/*
 * Fixed layout settings read by MessagePacket; b becomes the characters-per-line limit.
 */
package lib.system.core;

/**
 * 文章の組み方
 */
public class MessageRule {
	public final int		_lineChars;		//一行の最大文字数
	public final float		_lineSpace;		//行の高さ(文字サイズに対する倍率)
	public final float		_charScale;		//文字の横幅の倍率

	public MessageRule( int b, float lineSpace, float charScale ){
		_lineChars = b;
		_lineSpace = lineSpace;
		_charScale = charScale;
	}
}
