/*
 * Pops divisor, then dividend, and pushes Java's remainder, whose sign follows the dividend: 7 3
 * gives 1, -7 3 gives -1; a zero divisor throws ArithmeticException.
 */
package dalsarex.forth.vm.primitives.math;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

public class Mod extends AbstractPrimitive {

	@Override
	public void execute(final VmStatus is) throws ForthException {
		final Integer right = (Integer)is.getDataStack().pop();
		final Integer left = (Integer)is.getDataStack().pop();
		is.getDataStack().push( left % right );
		
	}
	
	@Override
	public String getName() {
		return "mod";
	}

}
