/*
 * Splits character input into Forth words. Subclasses supply readChar, which signals end of input
 * with '\0'; readWord skips leading blanks and collects characters up to the next separator.
 */
package dalsarex.forth.vm;

import dalsarex.forth.ForthException;

/**
 * Input stream class including extra methods
 *
 */
public abstract class AbstractForthInputStream implements ForthInputStream {
	private static boolean charIsIgnorable(char c) {
		if (Character.isSpaceChar(c) || c=='\n' || c == '\r')
			return true;
		else
			return false;
	}
	
	/**
	 * Read a forth word from the input stream
	 */
	public String readWord() throws ForthException {
		StringBuffer sb = new StringBuffer();
		
		char c;
		do {
			c = readChar();
			// End of input before any word yields "", the end-of-stream result.
			if (c == '\0')
				return "";
		} while (charIsIgnorable(c));
		
		sb.append(c);
		for(;;) {
			char c1 = readChar();
			// The separator is consumed, not kept.
			if (c1 == '\n' || c1 == '\r' || c1 == ' ' || c1 == '\0')
				break;
			else
				sb.append(c1);
		}
		
		return sb.toString();
	}
}
