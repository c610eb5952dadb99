package dalsarex.forth.vm;

import dalsarex.forth.ForthException;

/** This interface defines the requirements for an input object
 *
 */
public interface ForthInputStream {
	/**
	 * Read the next word from the input stream
	 * @return Next input word, or "" if end of stream
	 * @throws ForthException Error reading
	 */
	public String readWord() throws ForthException; 
	
	/**
	 * Read the next character from the input stream
	 * @return Next character
	 * @throws ForthException Error reading
	 */
	public char readChar() throws ForthException;
}
