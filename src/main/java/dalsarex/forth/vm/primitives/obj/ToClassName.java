/*
 * Pops an object and pushes the binary name of its runtime class, so an Integer gives
 * "java.lang.Integer"; a null on top throws NullPointerException.
 */
package dalsarex.forth.vm.primitives.obj;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

public class ToClassName extends AbstractPrimitive {

	@Override
	public void execute(final VmStatus is) throws ForthException {
		final Object obj = is.getDataStack().pop();
		is.getDataStack().push( obj.getClass().getName() );
	}

	@Override
	public String getName() {
		return ">classname";
	}

	@Override
	public String getDocumentation() {
		return " ( obj -- classname )\n" +
			   "Return the classname, as string, of the passed object";
	}

	
}
