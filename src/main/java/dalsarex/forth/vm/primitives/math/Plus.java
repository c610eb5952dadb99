/*
 * Pops two integers and pushes their sum, so 2 3 gives 5; a sum past the int range wraps as Java
 * int arithmetic does.
 */
package dalsarex.forth.vm.primitives.math;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

public class Plus extends AbstractPrimitive {

	@Override
	public void execute(final VmStatus is) throws ForthException {
		final Integer right = (Integer)is.getDataStack().pop();
		final Integer left = (Integer)is.getDataStack().pop();
		is.getDataStack().push( left + right );
		
	}
	
	@Override
	public String getName() {
		return "+";
	}
}
