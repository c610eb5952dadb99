/*
 * Pops an object and pushes the text its toString returns, so the Integer 42 becomes the string
 * "42"; a null on top throws NullPointerException.
 */
package dalsarex.forth.vm.primitives.obj;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

public class ParenDot extends AbstractPrimitive {

	@Override
	public void execute(final VmStatus is) throws ForthException {
		final Object obj = is.getDataStack().pop();
		is.getDataStack().push( obj.toString() );
	}

	@Override
	public String getName() {
		return "(.)";
	}

	@Override
	public String getDocumentation() {
		return " ( obj -- string )\n" +
			   "Return the string representation of the passed object";
	}
	
}
