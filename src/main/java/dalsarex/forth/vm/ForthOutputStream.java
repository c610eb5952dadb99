package dalsarex.forth.vm;

/**
 * Defines the requirements for an output stream object
 * 
 */
public interface ForthOutputStream {
	/**
	 * Takes any object; how it is shown is left to the implementation.
	 */
	public void putObject(Object obj);
}
