/*
 * Pops right, then left, and pushes left minus right, so 10 3 gives 7; results past the int range
 * wrap as Java int arithmetic does.
 */
package dalsarex.forth.vm.primitives.math;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

public class Minus extends AbstractPrimitive {

	@Override
	public void execute(final VmStatus is) throws ForthException {
		final Integer right = (Integer)is.getDataStack().pop();
		final Integer left = (Integer)is.getDataStack().pop();
		is.getDataStack().push( left - right );
		
	}
	
	@Override
	public String getName() {
		return "-";
	}

}
