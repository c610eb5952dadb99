package dalsarex.forth.vm;

import java.io.IOException;
import java.io.InputStream;

import dalsarex.forth.ForthException;

public class InputStreamAdaptor extends AbstractForthInputStream {
	private InputStream _is;
	
	/** Creates an adaptor from normal input stream to forth input stream */
	public InputStreamAdaptor(InputStream is) {
		_is = is;
	}
	
	public char readChar() throws ForthException {
		try {
			// Each byte becomes one char with no charset decoding; end of stream maps to '\0',
			// which readWord treats as end of input.
			int b = _is.read();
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
