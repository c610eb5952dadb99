/*
 * Pops the divisor, then the dividend, and pushes their Java int quotient, truncated toward zero:
 * 7 2 gives 3 and -7 2 gives -3.
 */
package dalsarex.forth.vm.primitives.math;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

public class Divide extends AbstractPrimitive {

	@Override
	public void execute(final VmStatus is) throws ForthException {
		final Integer right = (Integer)is.getDataStack().pop();
		final Integer left = (Integer)is.getDataStack().pop();
		// A zero divisor throws ArithmeticException.
		is.getDataStack().push( left / right );
		
	}
	
	@Override
	public String getName() {
		return "/";
	}
}
