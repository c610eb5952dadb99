/*
 * Adapts a java.io.Reader to the Forth input stream one char per read. End of input becomes '\0'
 * and an IOException is wrapped in a ForthException.
 */
package dalsarex.forth.vm;

import java.io.IOException;
import java.io.Reader;

import dalsarex.forth.ForthException;

public class ReaderAdaptor extends AbstractForthInputStream {
	private Reader _r;
	
	public ReaderAdaptor(Reader r) {
		_r = r;
	}
	
	public char readChar() throws ForthException {
		try {
			int b = _r.read();
			if (b == -1)
				return '\0';
			else
				return (char)b;
		}
		catch(IOException ioe) {
			throw new ForthException(ioe);
		}
	}
}
