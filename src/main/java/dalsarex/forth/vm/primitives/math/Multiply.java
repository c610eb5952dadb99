/*
 * Pops two integers and pushes their product, so 6 7 gives 42; a product past the int range wraps
 * as Java int arithmetic does.
 */
package dalsarex.forth.vm.primitives.math;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

public class Multiply extends AbstractPrimitive {

	@Override
	public void execute(final VmStatus is) throws ForthException {
		final Integer right = (Integer)is.getDataStack().pop();
		final Integer left = (Integer)is.getDataStack().pop();
		is.getDataStack().push( left * right );
		
	}
	
	@Override
	public String getName() {
		return "*";
	}

}
