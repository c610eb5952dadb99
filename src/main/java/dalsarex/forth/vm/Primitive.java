package dalsarex.forth.vm;

import dalsarex.forth.ForthException;

/**
 * Defines the interface required for a vm primitive
 */
public interface Primitive {
	/**
	 * Gets the whole VM status, so it can read or change any of its parts.
	 */
	public void execute(VmStatus is) throws ForthException;
	public String getName();
	public String getDocumentation();
	public boolean isImmediate();
}
